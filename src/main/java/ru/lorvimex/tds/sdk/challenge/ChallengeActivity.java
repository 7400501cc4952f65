/*
 * Base screen for a 3-D Secure challenge: onCreate finds the transaction's ChallengeDataCallback
 * by the "sdkTransactionId" extra, listens for a local transaction-closed broadcast and reads an
 * optional SdkUiCustomization, and onDestroy undoes that registration. Subclasses build the
 * content and use the shared helpers that style buttons, text and the action bar from that
 * customization. A blurred progress overlay is shown through ProgressDialogHolder, and its
 * shown/hidden state is saved under "showProgressView" so onResume can show it again after the
 * activity is recreated. Back press, the toolbar cancel button and its menu item all go through
 * cancelChallenge, which tells the callback before finishing, while close() only finishes.
 */
package ru.lorvimex.tds.sdk.challenge;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.emvco3ds.sdk.spec.UiCustomization;

import jp.wasabeef.blurry.Blurry;

import ru.lorvimex.tds.sdk.R;
import ru.lorvimex.tds.sdk.transaction2.ChallengeView;
import ru.lorvimex.tds.sdk.transaction2.TransactionClosedReceiver;
import ru.lorvimex.tds.sdk.callback.ChallengeDataCallback;
import ru.lorvimex.tds.sdk.callback.ChallengeDataRegistry;
import ru.lorvimex.tds.sdk.progress.ProgressDialogHolder;
import ru.lorvimex.tds.sdk.log.LogLevel;
import ru.lorvimex.tds.sdk.log.Logger;
import ru.lorvimex.tds.sdk.ui.customization.SdkButtonCustomization;
import ru.lorvimex.tds.sdk.ui.customization.SdkTextCustomization;
import ru.lorvimex.tds.sdk.ui.customization.SdkToolbarCustomization;
import ru.lorvimex.tds.sdk.ui.customization.SdkUiCustomization;
import ru.lorvimex.tds.sdk.ui.view.SdkButton;

public abstract class ChallengeActivity extends AppCompatActivity implements ChallengeView {

    /**
     * Resolved in onCreate from ChallengeDataRegistry; cancelChallenge and subclasses call it, so
     * it is used without a null check afterwards.
     */
    public ChallengeDataCallback challengeDataCallback;
    public SdkUiCustomization uiCustomization;
    /**
     * True once showProgress runs; saved in onSaveInstanceState and restored in onCreate, so
     * onResume re-shows the overlay after recreation.
     */
    public boolean progressShown;
    public TransactionClosedReceiver transactionReceiver;
    public ProgressDialogHolder progressDialogHolder;

    /**
     * Result is truncated, not rounded: 3dp at density 1.5 gives 4.5, returned as 4 px.
     */
    public int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.progressDialogHolder = new ProgressDialogHolder();
        if (savedInstanceState != null) {
            // Key must match the one written in onSaveInstanceState.
            progressShown = savedInstanceState.getBoolean("showProgressView");
        }

        final Intent intent = getIntent();
        String sdkId = intent.getStringExtra("sdkTransactionId");
        if (sdkId == null || sdkId.trim().isEmpty()) {
            Logger.log(LogLevel.ERROR, "Parameter 'sdkTransactionId' not specified. Finishing activity.");
            finish();
        }
        this.challengeDataCallback = ChallengeDataRegistry.get(sdkId);
        if (this.challengeDataCallback == null) {
            Logger.log(LogLevel.ERROR, "Cannot find registered challenge data callback for transaction (sdkId:" + sdkId + "). Finishing activity.");
            finish();
        }
        // Registered here and unregistered in onDestroy; the two must stay paired on the same
        // LocalBroadcastManager instance.
        transactionReceiver = new TransactionClosedReceiver(sdkId, this);
        LocalBroadcastManager.getInstance(this).registerReceiver(transactionReceiver, new IntentFilter("ru.lorvimex.tds.sdk.transaction.TRANSACTION_CLOSED_ACTION"));
        // This can be null if the extra is absent.
        uiCustomization = (SdkUiCustomization) intent.getSerializableExtra("uiCustomization");
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps an open progress dialog from outliving the activity's window.
        if (progressDialogHolder.dialog != null) {
            progressDialogHolder.dialog.dismiss();
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(transactionReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (progressShown) {
            // The background is captured again because the bitmap from before recreation is not
            // kept.
            progressDialogHolder.show(this, captureBlurredBackground(this), progressColor());
        }
        // FLAG_SECURE keeps the challenge content out of screenshots and off non-secure displays
        // each time the activity resumes.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    /**
     * Blurs a capture of this activity's scrollView (radius 20, downsampled by 2); the argument
     * only supplies the Blurry context. Any failure is logged and null is returned, which callers
     * pass on to the progress dialog.
     */
    public final Bitmap captureBlurredBackground(final Activity activity) {
        try {
            return Blurry.with(activity)
                    .radius(20)
                    .sampling(2)
                    .capture(findViewById(R.id.scrollView))
                    .get();
        } catch(Exception e) {
            Logger.log(LogLevel.WARNING, "Unable to take screenshot of activity.");
        }
        return null;
    }

    public void applyButtonCustomization(SdkButton button, SdkButtonCustomization customization) {
        // A null or empty customization leaves the button's layout and background untouched.
        if (null == customization || customization.isEmpty()) {
            return;
        }
        // Background priority: theme colorPrimary, then the grey fallback if that lookup throws,
        // then an explicit customization color, which overrides both.
        int backgroundColor;
        try {
            TypedValue typedValue = new TypedValue();
            getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
            backgroundColor = typedValue.data;
        } catch (Exception e) {
            Logger.log(LogLevel.WARNING, "Error getting colorPrimary value", e);
            backgroundColor = Color.parseColor("#8F8F8F");
        }
        if (customization.getBackgroundColor() != null) {
            backgroundColor = Color.parseColor(customization.getBackgroundColor());
        }
        // A height of 0 keeps the layout's own height; other values are taken as dp.
        if (customization.getHeight() != 0) {
            button.getLayoutParams().height = button.dpToPx(customization.getHeight());
        }
        button.normalBackground = new PaintDrawable(backgroundColor);
        // Pressed-state color is assembled channel by channel from the normal background color
        int pressedColor = button.adjustColorComponent(backgroundColor, 5, 0)
                | button.adjustColorComponent(backgroundColor, 5, 8)
                | button.adjustColorComponent(backgroundColor, 5, 16)
                | button.adjustColorComponent(backgroundColor, 0, 24);
        button.pressedBackground = new PaintDrawable(pressedColor);
        // Radius is applied to both drawables so the pressed state keeps the same shape.
        if (customization.getCornerRadius() > 0) {
            button.normalBackground.setCornerRadius(button.dpToPx(customization.getCornerRadius()));
            button.pressedBackground.setCornerRadius(button.dpToPx(customization.getCornerRadius()));
        }
        // Only the normal drawable is set here; the pressed drawable is stored on the button.
        button.setBackground(button.normalBackground);
    }

    public void applyTextCustomization(TextView textView, SdkTextCustomization customization) {
        // Each attribute applies only when set; a font size of 0 or less keeps the view's size,
        // given in sp.
        if (textView != null && customization != null && !customization.isTextCustomizationEmpty()) {
            if (customization.getTextColor() != null) {
                textView.setTextColor(Color.parseColor(customization.getTextColor()));
            }
            if (customization.getTextFontSize() > 0) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, customization.getTextFontSize());
            }
            if (customization.getTextFontName() != null) {
                // Font style is passed even when 0, which is Typeface.NORMAL.
                Typeface typeface = Typeface.create(customization.getTextFontName(), customization.getTextFontStyle());
                textView.setTypeface(typeface);
            }
        }
    }

    /**
     * Wraps the whole text in one TextAppearanceSpan instead of changing a view, so it works for
     * an action-bar title. Returns null when text or customization is missing or empty. A
     * customization style of 0 falls back to defaultStyle.
     */
    public CharSequence styleText(CharSequence text, SdkTextCustomization customization, int defaultStyle) {
        if (text != null && customization != null && !customization.isTextCustomizationEmpty()) {
            ColorStateList color = null;
            if (customization.getTextColor() != null) {
                color = ColorStateList.valueOf(Color.parseColor(customization.getTextColor()));
            }
            String fontFamily = null;
            if (customization.getTextFontName() != null) {
                fontFamily = customization.getTextFontName();
            }
            int fontStyle;
            if (customization.getTextFontStyle() != 0) {
                fontStyle = customization.getTextFontStyle();
            } else {
                fontStyle = defaultStyle;
            }
            int fontSize = -1;
            // Sizes of 1 or less stay -1 and are not applied by the span. Otherwise sp becomes px:
            // 16 at scaledDensity 2.0 gives 32.
            if (customization.getTextFontSize() > 1) {
                fontSize = (int) (customization.getTextFontSize() * getResources().getDisplayMetrics().scaledDensity);
            }
            SpannableString span = new SpannableString(text);
            span.setSpan(new TextAppearanceSpan(fontFamily, fontStyle, fontSize, color, null), 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            return span;
        } else {
            return null;
        }
    }

    public void applyToolbarCustomization() {
        // Null until a subclass installs a toolbar with setSupportActionBar, in which case nothing
        // is customized.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null && uiCustomization != null && uiCustomization.getToolbarCustomization() != null) {
            SdkToolbarCustomization tc = uiCustomization.getToolbarCustomization();
            if (tc.getHeaderText() != null) {
                actionBar.setTitle(tc.getHeaderText());
            }
            if (tc.getBackgroundColor() != null) {
                int color = Color.parseColor(tc.getBackgroundColor());
                actionBar.setBackgroundDrawable(new PaintDrawable(color));
            }
            // Runs after setTitle so the header text, or the existing title, is what gets styled
            // bold by default.
            if (!tc.isTextCustomizationEmpty()) {
                actionBar.setTitle(styleText(actionBar.getTitle(), tc, Typeface.BOLD));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back always cancels the challenge instead of only closing the screen.
        cancelChallenge();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.challenge_menu, menu);
        MenuItem itemCancel = menu.findItem(R.id.cancelTitleButton);
        if (itemCancel != null) {
            // The cancel item's action view is inflated as an SdkButton; its clicks cancel
            // directly, so onOptionsItemSelected covers only the plain menu-item path.
            SdkButton button = (SdkButton) itemCancel.getActionView();
            button.setOnClickListener(v -> cancelChallenge());
            if (uiCustomization != null && uiCustomization.getToolbarCustomization() != null) {
                SdkToolbarCustomization toolbarCustomization = uiCustomization.getToolbarCustomization();
                if (toolbarCustomization.getButtonText() != null) {
                    button.setText(toolbarCustomization.getButtonText());
                }
                applyButtonCustomization(button, uiCustomization.getButtonCustomization(UiCustomization.ButtonType.CANCEL));
                // The same CANCEL customization object serves both button and text styling.
                applyTextCustomization(button, uiCustomization.getButtonCustomization(UiCustomization.ButtonType.CANCEL));
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.cancelTitleButton) {
            cancelChallenge();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The callback is told first so the transaction sees the cancellation before the screen goes
     * away.
     */
    public final void cancelChallenge() {
        challengeDataCallback.cancel();
        finish();
    }

    @Override
    public void close() {
        finish();
    }

    public void showProgress() {
        progressShown = true;
        // Locks the current orientation (either direction of it, by sensor) so the screen does not
        // rotate while the overlay is up.
        setRequestedOrientation(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        progressDialogHolder.show(this, captureBlurredBackground(this), progressColor());
    }

    public final String progressColor() {
        // Null when no progress-bar customization or color is given, including an empty string.
        return uiCustomization != null && uiCustomization.getProgressBarCustomization() != null && !TextUtils.isEmpty(uiCustomization.getProgressBarCustomization().getColor()) ? uiCustomization.getProgressBarCustomization().getColor() : null;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("showProgressView", progressShown);
    }

}
