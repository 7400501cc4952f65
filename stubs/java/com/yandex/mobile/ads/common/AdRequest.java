// Stand-in for Yandex Mobile Ads (not served here): an ad request, built by its Builder.
package com.yandex.mobile.ads.common;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
