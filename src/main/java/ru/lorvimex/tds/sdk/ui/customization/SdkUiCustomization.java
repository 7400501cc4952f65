/*
 * Gathers the per-element UI customizations into one object and fills them with defaults when it
 * is built. The toolbar, label, text box and progress-bar settings are final objects created with
 * the instance. Their setters never replace them; they copy only the fields of the incoming object
 * that are set, so the remaining defaults stay. Button settings sit in a map keyed by button-type
 * name, which is built lazily and filled through the same merge. The label, text box and button
 * setters that take spec interfaces cast to this package's classes; the toolbar setter reads the
 * interface directly.
 */
package ru.lorvimex.tds.sdk.ui.customization;

import android.text.TextUtils;

import com.emvco3ds.sdk.spec.ButtonCustomization;
import com.emvco3ds.sdk.spec.InvalidInputException;
import com.emvco3ds.sdk.spec.LabelCustomization;
import com.emvco3ds.sdk.spec.TextBoxCustomization;
import com.emvco3ds.sdk.spec.ToolbarCustomization;
import com.emvco3ds.sdk.spec.UiCustomization;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * EMV 3DS SDK configuration, used to customize the UI.
 */

public class SdkUiCustomization implements UiCustomization, Serializable {

    /**
     * Stored as given by its setter, with no color parse, unlike the element-level background
     * colors.
     */
    public String backgroundColor;
    /**
     * Null until the first button setting is stored. Keys are enum names such as "SUBMIT" or any
     * string passed to the string overload. The setters always store their own object, never the
     * caller's.
     */
    public Map<String, SdkButtonCustomization> buttonCustomizations;
    /**
     * Final and created with this object; the setters below merge into it rather than replace it,
     * so references handed out by the getters stay current.
     */
    public final SdkToolbarCustomization toolbarCustomization = new SdkToolbarCustomization();
    public final SdkLabelCustomization labelCustomization = new SdkLabelCustomization();
    public final SdkTextBoxCustomization textBoxCustomization = new SdkTextBoxCustomization();
    public final SdkProgressBarCustomization progressBarCustomization = new SdkProgressBarCustomization();

    /**
     * Builds the defaults through the normal setters, so each default color goes through the color
     * parse and the button defaults go through the same merge that callers use.
     */
    public SdkUiCustomization() {

        //Set Default Customization.

        // EditText Box
        textBoxCustomization.setTextFontSize(22);
        // An empty font name is stored here, but the merge skips empty names, so it changes only
        // if a caller supplies a non-empty one.
        textBoxCustomization.setTextFontName("");
        textBoxCustomization.setCornerRadius(8);
        textBoxCustomization.setBorderWidth(2);
        textBoxCustomization.setBorderColor("#565A76");

        // Labels
        labelCustomization.setTextColor("#000000");
        labelCustomization.setTextFontSize(14);
        labelCustomization.setTextFontName("");
        labelCustomization.setHeadingTextColor("#000000");
        labelCustomization.setHeadingTextFontSize(22);
        labelCustomization.setHeadingTextFontName("");

        // Buttons
        UiCustomization.ButtonType[] buttonTypes = {
                UiCustomization.ButtonType.SUBMIT,
                UiCustomization.ButtonType.CONTINUE,
                UiCustomization.ButtonType.NEXT,
                UiCustomization.ButtonType.CANCEL,
                UiCustomization.ButtonType.RESEND
        };

        // Each button type gets a fresh object that is then merged into the map. No entry exists
        // yet, so the merge creates a blank one and copies only the non-empty, non-zero fields of
        // this default.
        for (UiCustomization.ButtonType buttonType : buttonTypes) {
            SdkButtonCustomization customization = new SdkButtonCustomization();
            // Cancel uses black for both background and text, size 14 and radius 3; the other four
            // types get white text, size 16 and radius 8.
            if (buttonType == UiCustomization.ButtonType.CANCEL) {
                customization.setBackgroundColor("#000000");
                customization.setTextColor("#000000");
                customization.setTextFontSize(14);
                customization.setTextFontName("");
                customization.setCornerRadius(3);
            } else {
                customization.setTextColor("#FFFFFF");
                customization.setTextFontSize(16);
                customization.setTextFontName("");
                customization.setCornerRadius(8);
                if (buttonType == UiCustomization.ButtonType.RESEND || buttonType == UiCustomization.ButtonType.NEXT) {
                    customization.setBackgroundColor("#7F7F7F");
                    customization.setBackgroundColor("#007987");
                } else if (buttonType == UiCustomization.ButtonType.CONTINUE || buttonType == UiCustomization.ButtonType.SUBMIT) {
                    customization.setBackgroundColor("#4684C2");
                    customization.setBackgroundColor("#EF8200");
                }
            }
            // Casting to the spec interface selects the interface overload, which casts straight
            // back and reaches the string-keyed merge under the enum's name, e.g. "CANCEL". Height
            // is 0, so it is not copied.
            this.setButtonCustomization((ButtonCustomization) customization, buttonType);
        }
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    @Override
    public SdkButtonCustomization getButtonCustomization(UiCustomization.ButtonType buttonType) {
        // A null type yields null; otherwise the lookup uses the enum's name, so NEXT finds the
        // entry stored under "NEXT".
        return buttonType != null ? getButtonCustomization(buttonType.name()) : null;
    }

    @Override
    public SdkButtonCustomization getButtonCustomization(String buttonType) throws InvalidInputException {
        // Returns null if no button was ever stored or the key is absent; otherwise it returns the
        // live map entry, so changing it changes this configuration.
        return this.buttonCustomizations != null ? buttonCustomizations.get(buttonType) : null;
    }

    @Override
    public SdkLabelCustomization getLabelCustomization() {
        return labelCustomization;
    }

    public SdkProgressBarCustomization getProgressBarCustomization() {
        return progressBarCustomization;
    }

    @Override
    public SdkTextBoxCustomization getTextBoxCustomization() {
        return textBoxCustomization;
    }

    @Override
    public SdkToolbarCustomization getToolbarCustomization() {
        return toolbarCustomization;
    }

    /**
     * Any string, null included, is kept without a color parse.
     */
    public void setBackgroundColor(String backgroundColor) throws InvalidInputException {
        this.backgroundColor = backgroundColor;
    }

    /*
     * @buttonCustomization : The arg buttonType is null, we do nothing.
     */
    @Override
    public void setButtonCustomization(ButtonCustomization buttonCustomization, UiCustomization.ButtonType buttonType) throws InvalidInputException {
        // Because of the cast, a non-null argument of any other ButtonCustomization implementation
        // throws ClassCastException before the null checks run.
        this.setButtonCustomization((SdkButtonCustomization) buttonCustomization, buttonType);
    }

    @Override
    public void setButtonCustomization(ButtonCustomization buttonCustomization, String buttonType) throws InvalidInputException {
        this.setButtonCustomization((SdkButtonCustomization) buttonCustomization, buttonType);
    }

    /*
     * @buttonCustomization : The arg buttonType is null, we do nothing.
     */
    public void setButtonCustomization(SdkButtonCustomization buttonCustomization, UiCustomization.ButtonType buttonType) throws InvalidInputException {
        // A null type or a null object is ignored without error.
        if (buttonType != null && buttonCustomization != null) {
            setButtonCustomization(buttonCustomization, buttonType.name());
        }
    }

    /*
     * @buttonCustomization : The arg buttonType is null, we do nothing.
     */
    public void setButtonCustomization(SdkButtonCustomization buttonCustomization, String buttonType) throws InvalidInputException {
        if (buttonType != null && buttonCustomization != null) {
            if ( buttonCustomizations == null) {
                buttonCustomizations = new HashMap<>();
            }
            SdkButtonCustomization butCustomization = null;
            // An existing entry is reused so the merge overlays it. A missing key gets a blank
            // entry, stored before any field is copied, so the entry stays in the map even if a
            // later copy throws.
            if (buttonCustomizations.containsKey(buttonType)) {
                butCustomization = buttonCustomizations.get(buttonType);
            } else {
                butCustomization = new SdkButtonCustomization();
                // 初始化Customization
                buttonCustomizations.put(buttonType, butCustomization);
            }

            if (butCustomization != null) {
                // Fields are copied only when set: strings when TextUtils.isEmpty is false,
                // numbers when non-zero, so a merge never clears a value or resets a number to 0.
                // Example: a SUBMIT object carrying only cornerRadius 12 replaces the default 8
                // and keeps text color #FFFFFF and size 16.
                if (!TextUtils.isEmpty(buttonCustomization.getTextColor())) {
                    // Copying through the setters parses colors again, so a bad color written
                    // directly into the public field throws here, after earlier fields have
                    // already been copied.
                    butCustomization.setTextColor(buttonCustomization.getTextColor());
                }
                if (!TextUtils.isEmpty(buttonCustomization.getTextFontName())) {
                    butCustomization.setTextFontName(buttonCustomization.getTextFontName());
                }
                if (buttonCustomization.getTextFontSize() != 0) {
                    butCustomization.setTextFontSize(buttonCustomization.getTextFontSize());
                }
                if (buttonCustomization.getTextFontStyle() != 0) {
                    butCustomization.setTextFontStyle(buttonCustomization.getTextFontStyle());
                }
                if (buttonCustomization.getHeight() != 0) {
                    butCustomization.setHeight(buttonCustomization.getHeight());
                }

                // The getter turns a null background into "", so isEmpty skips both null and
                // empty.
                if (!TextUtils.isEmpty(buttonCustomization.getBackgroundColor())) {
                    butCustomization.setBackgroundColor(buttonCustomization.getBackgroundColor());
                }
                if (buttonCustomization.getCornerRadius() != 0) {
                    butCustomization.setCornerRadius(buttonCustomization.getCornerRadius());
                }
            }

        }
    }

    @Override
    public void setLabelCustomization(LabelCustomization labelCustomization) throws InvalidInputException {
        this.setLabelCustomization((SdkLabelCustomization) labelCustomization);
    }

    public void setLabelCustomization(SdkLabelCustomization labelCustomization) throws InvalidInputException {
        // Null is ignored; otherwise the heading fields and then the body-text fields are copied
        // by the same set-only rule used for buttons.
        if (labelCustomization != null) {
            if (!TextUtils.isEmpty(labelCustomization.getHeadingTextColor())) {
                this.labelCustomization.setHeadingTextColor(labelCustomization.getHeadingTextColor());
            }
            if (!TextUtils.isEmpty(labelCustomization.getHeadingTextFontName())) {
                this.labelCustomization.setHeadingTextFontName(labelCustomization.getHeadingTextFontName());
            }
            // A zero size is skipped, so the default heading size 22 stays unless a non-zero size,
            // negative included, is given.
            if (labelCustomization.getHeadingTextFontSize() != 0) {
                this.labelCustomization.setHeadingTextFontSize(labelCustomization.getHeadingTextFontSize());
            }


            if (labelCustomization.getTextFontStyle() != 0) {
                this.labelCustomization.setTextFontStyle(labelCustomization.getTextFontStyle());
            }
            if (!TextUtils.isEmpty(labelCustomization.getTextColor())) {
                this.labelCustomization.setTextColor(labelCustomization.getTextColor());
            }
            if (!TextUtils.isEmpty(labelCustomization.getTextFontName())) {
                this.labelCustomization.setTextFontName(labelCustomization.getTextFontName());
            }
            if (labelCustomization.getTextFontSize() != 0) {
                this.labelCustomization.setTextFontSize(labelCustomization.getTextFontSize());
            }
        }
    }

    public void setProgressBarCustomization(SdkProgressBarCustomization progressBarCustomization) {
        // The argument must be non-null, since its getter is called directly; the color is stored
        // without a parse and only when non-empty.
        if (!TextUtils.isEmpty(progressBarCustomization.getColor())) {
            this.progressBarCustomization.setColor(progressBarCustomization.getColor());
        }
    }

    @Override
    public void setTextBoxCustomization(TextBoxCustomization textBoxCustomization) throws InvalidInputException {
        this.setTextBoxCustomization((SdkTextBoxCustomization) textBoxCustomization);
    }

    public void setTextBoxCustomization(SdkTextBoxCustomization textBoxCustomization) throws InvalidInputException {
        // Null is ignored; otherwise each set field of the incoming box is copied, and the
        // target's setters parse the colors again.
        if (textBoxCustomization != null) {
            if (!TextUtils.isEmpty(textBoxCustomization.getBorderColor())) {
                this.textBoxCustomization.setBorderColor(textBoxCustomization.getBorderColor());
            }
            if (0 != textBoxCustomization.getBorderWidth()) {
                this.textBoxCustomization.setBorderWidth(textBoxCustomization.getBorderWidth());
            }
            if (0 != textBoxCustomization.getCornerRadius()) {
                this.textBoxCustomization.setCornerRadius(textBoxCustomization.getCornerRadius());
            }
            if ( 0 != textBoxCustomization.getHeight()) {
                this.textBoxCustomization.setHeight(textBoxCustomization.getHeight());
            }
            // Copied unconditionally, so a new box object carries its default 1 over any earlier
            // value.
            this.textBoxCustomization.setInputType(textBoxCustomization.getInputType());
            if (!TextUtils.isEmpty(textBoxCustomization.getTextColor())) {
                this.textBoxCustomization.setTextColor(textBoxCustomization.getTextColor());
            }
            // This getter returns null when unset, which isEmpty also treats as unset.
            if (!TextUtils.isEmpty(textBoxCustomization.getBackgroundColor())) {
                this.textBoxCustomization.setBackgroundColor(textBoxCustomization.getBackgroundColor());
            }
            if (!TextUtils.isEmpty(textBoxCustomization.getTextFontName())) {
                this.textBoxCustomization.setTextFontName(textBoxCustomization.getTextFontName());
            }
            if (textBoxCustomization.getTextFontSize() != 0) {
                this.textBoxCustomization.setTextFontSize(textBoxCustomization.getTextFontSize());
            }
            // Only true is copied, so a merge cannot switch the flag back to false.
            if (textBoxCustomization.getDisableLine() != false) {
                this.textBoxCustomization.setDisableLine(textBoxCustomization.getDisableLine());
            }
        }
    }

    @Override
    public void setToolbarCustomization(ToolbarCustomization toolbarCustomization) throws InvalidInputException {
        // Any ToolbarCustomization implementation works here. Null is ignored, and only set
        // strings and a non-zero font size are copied.
        if (toolbarCustomization != null) {
            if (!TextUtils.isEmpty(toolbarCustomization.getBackgroundColor())) {
                this.toolbarCustomization.setBackgroundColor(toolbarCustomization.getBackgroundColor());
            }
            if (!TextUtils.isEmpty(toolbarCustomization.getButtonText())) {
                this.toolbarCustomization.setButtonText(toolbarCustomization.getButtonText());
            }
            if (!TextUtils.isEmpty(toolbarCustomization.getHeaderText())) {
                this.toolbarCustomization.setHeaderText(toolbarCustomization.getHeaderText());
            }
            if (!TextUtils.isEmpty(toolbarCustomization.getTextColor())) {
                this.toolbarCustomization.setTextColor(toolbarCustomization.getTextColor());
            }
            if (!TextUtils.isEmpty(toolbarCustomization.getTextFontName())) {
                this.toolbarCustomization.setTextFontName(toolbarCustomization.getTextFontName());
            }
            if (0 != toolbarCustomization.getTextFontSize()) {
                this.toolbarCustomization.setTextFontSize(toolbarCustomization.getTextFontSize());
            }
        }
    }
}
