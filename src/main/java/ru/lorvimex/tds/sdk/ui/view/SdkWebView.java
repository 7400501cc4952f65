/*
 * Web view fixed at construction with JavaScript, content access and caching turned off. Its
 * standard client and JavaScript-interface setters do nothing and getSettings returns null, so
 * setSdkWebViewClient with a ChallengeWebViewClient is the only way to attach a client.
 */
package ru.lorvimex.tds.sdk.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ru.lorvimex.tds.sdk.webview.ChallengeWebViewClient;

public final class SdkWebView extends WebView {

    public SdkWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Settings are reached through super because the override below returns null.
        super.getSettings().setJavaScriptEnabled(false);
        super.getSettings().setAllowContentAccess(false);
        super.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    @Override
    public void setWebViewClient(final WebViewClient client) {
        // Disabled
    }

    @Override
    public void addJavascriptInterface(final Object object, String name) {
        // Disabled
    }

    @Override
    public WebSettings getSettings() {
        return null;    // Settings are not exposed to callers
    }

    public void setSdkWebViewClient(final ChallengeWebViewClient client) {
        super.setWebViewClient(client);
    }
}
