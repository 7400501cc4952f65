/*
 * Shows a challenge whose steps come as HTML text in the intent extras, inside a web view.
 * onCreate decodes the main page and the optional refresh page from URL-safe Base64. It also wires
 * a ChallengeWebViewClient whose callback passes the page's response data to the challenge
 * callback. dataSubmitted lets only the first submission through. Both it and refreshUi are saved
 * in onSaveInstanceState and restored on recreation. onPause and onResume together choose the page
 * to show: the refresh page when the activity returns from a pause that was not a configuration
 * change, the main page otherwise.
 */
package ru.lorvimex.tds.sdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import androidx.appcompat.widget.Toolbar;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.lorvimex.tds.sdk.R;
import ru.lorvimex.tds.sdk.model.ResendFlag;
import ru.lorvimex.tds.sdk.challenge.ChallengeActivity;
import ru.lorvimex.tds.sdk.log.LogLevel;
import ru.lorvimex.tds.sdk.log.Logger;
import ru.lorvimex.tds.sdk.ui.view.SdkWebView;
import ru.lorvimex.tds.sdk.webview.ChallengeWebViewClient;

/**
 * Shows HTML challenge page
 */
public class HtmlChallengeActivity extends ChallengeActivity {

    public SdkWebView webView;
    public String challengeHtml;
    public String refreshHtml;
    /**
     * Written in onPause and read in onResume to choose between the refresh page and the main
     * page.
     */
    public boolean refreshUi = false;
    /**
     * The first compareAndSet from false to true wins. Later submissions are logged and dropped.
     */
    public final AtomicBoolean dataSubmitted = new AtomicBoolean(false);

    /**
     * @inheritDoc
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.challenge_html_activity);

        // Restoring both flags keeps a recreated activity from submitting a second time and keeps
        // the page choice made before recreation.
        if (savedInstanceState != null) {
            this.refreshUi = savedInstanceState.getBoolean("refreshUi");
            this.dataSubmitted.set(savedInstanceState.getBoolean("dataSubmitted"));
        }

        final Toolbar tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);

        applyToolbarCustomization();

        this.webView = findViewById(R.id.webView);

        final ChallengeWebViewClient webViewClient = new ChallengeWebViewClient(
                (base64ResponseData) -> HtmlChallengeActivity.this.runOnUiThread(() -> {
                    if (HtmlChallengeActivity.this.dataSubmitted.compareAndSet(false, true)) {
                        showProgress();

                        challengeDataCallback.continueChallenge(
                                HtmlChallengeActivity.this, base64ResponseData, ResendFlag.NO, false);
                    } else {
                        Logger.log(LogLevel.WARNING, "Attempt to submit multiple challenge html data detected. " +
                                "Data ignored because another data already submitted.");
                    }
                })
        );

        this.webView.setSdkWebViewClient(webViewClient);

        final Intent intent = getIntent();

        final String mainHtmlStr = intent.getStringExtra("acsHtml");
        final String refreshHtmlStr = intent.getStringExtra("acsHTMLRefresh");

        if (mainHtmlStr != null) {

            try {
                // Decoding uses the URL-safe alphabet without padding. If the
                // UnsupportedEncodingException branch runs, challengeHtml stays null.
                this.challengeHtml = new String(
                        Base64.decode(
                                mainHtmlStr.getBytes(StandardCharsets.UTF_8.name()), Base64.URL_SAFE | Base64.NO_PADDING),
                        StandardCharsets.UTF_8.name());
            } catch (final UnsupportedEncodingException e) {
                Logger.log(LogLevel.ERROR, e); // this should never happen
            }

            // onResume, which runs after onCreate, loads the same page again in its else branch.
            this.webView.loadDataWithBaseURL(
                    null, this.challengeHtml, "text/html", StandardCharsets.UTF_8.name(), null);

        } else {
            Logger.log(LogLevel.ERROR, "No HTML data to display. Finishing activity...");
            // finish() does not end onCreate; the refresh page below is still decoded.
            finish();
        }

        if (refreshHtmlStr != null) {
            this.refreshHtml = null;

            try {
                this.refreshHtml = new String(
                        Base64.decode(
                                refreshHtmlStr.getBytes(StandardCharsets.UTF_8.name()), Base64.URL_SAFE | Base64.NO_PADDING),
                        StandardCharsets.UTF_8.name());
            } catch (final UnsupportedEncodingException e) {
                Logger.log(LogLevel.ERROR, e);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // isChangingConfigurations is true for a recreation such as rotation, so refreshUi stays
        // false and the main page reloads. Any other pause sets it true.
        this.refreshUi = !isChangingConfigurations(); //paused not because of a configuration change
    }

    @Override
    public void onResume() {
        super.onResume();

        // With no refresh page, the main page is reloaded even after a pause that set refreshUi.
        if (this.refreshUi && this.refreshHtml != null) { //case: resume after app background
            this.webView.loadDataWithBaseURL(null, this.refreshHtml, "text/html",
                    StandardCharsets.UTF_8.name(), null);

        } else { //case: first show or configuration change
            this.webView.loadDataWithBaseURL(null, this.challengeHtml, "text/html",
                    StandardCharsets.UTF_8.name(), null);
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {

        super.onSaveInstanceState(outState);

        outState.putBoolean("refreshUi", this.refreshUi);
        outState.putBoolean("dataSubmitted", this.dataSubmitted.get());
    }

}
