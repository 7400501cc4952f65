/*
 * WebViewClient for the challenge page that passes the query of any request to the fixed challenge
 * URL to a ChallengeListener and answers other loads itself. shouldInterceptRequest lets data:
 * URLs through to the WebView. It answers every other request, including the challenge URL, with
 * an empty text/html body, so no page content is fetched through this client.
 */
package ru.lorvimex.tds.sdk.webview;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayInputStream;

public final class ChallengeWebViewClient extends WebViewClient {

    public final ChallengeListener listener;

    public interface ChallengeListener {

        /**
         * Called with the query string of an intercepted challenge URL; must be thread-safe
         * @param query URL query string
         */
        void onQueryReceived(String query);

    }

    public ChallengeWebViewClient(ChallengeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Only an exact, case-insensitive match uses the default handling; any other URL returns
        // false and the WebView loads it, though its request is then served empty by
        // shouldInterceptRequest.
        if ("HTTPS://EMV3DS/challenge".equalsIgnoreCase(url)) {
            return super.shouldOverrideUrlLoading(view, url);
        } else {
            return false;
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // A prefix match, so a URL with a query still matches; for example, ".../challenge?a=1"
        // reports "a=1". With a null listener the query is simply not reported.
        if (request.getUrl().toString().toLowerCase().startsWith("HTTPS://EMV3DS/challenge".toLowerCase()) &&
            listener != null) {
            listener.onQueryReceived(request.getUrl().getQuery());
        }
        // Returning null lets the WebView load data: URLs normally, so inline page content still
        // renders.
        if ("data".equals(request.getUrl().getScheme())) {
            return null;
        }
        return new WebResourceResponse("text/html", "utf-8", new ByteArrayInputStream(new byte[0]));
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        // do nothing
    }

}
