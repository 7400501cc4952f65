// Stand-in for Yandex Mobile Ads (not served here): the listener MobileAds.initialize calls.
package com.yandex.mobile.ads.common;

public interface InitializationListener {
    void onInitializationCompleted();
}
