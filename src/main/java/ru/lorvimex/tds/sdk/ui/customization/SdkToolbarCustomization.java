/*
 * Holds the toolbar's background color, button text and header text, on top of the inherited text
 * settings. Only the background color is parsed before it is stored; both texts are kept as given,
 * null included.
 */
package ru.lorvimex.tds.sdk.ui.customization;

import com.emvco3ds.sdk.spec.InvalidInputException;
import com.emvco3ds.sdk.spec.ToolbarCustomization;

import java.io.Serializable;

/**
 * EMV 3DS SDK configuration of the Toolbar.
 */

public class SdkToolbarCustomization extends SdkTextCustomization implements ToolbarCustomization, Serializable {

    /**
     * HexColor, six-digit hexadecimal notation
     */
    public String backgroundColor;

    /**
     * Button Text
     */
    public String buttonText;

    /**
     * Heading Text
     */
    public String headerText;

    /**
     * Default constructor
     */
    public SdkToolbarCustomization() {

    }

    @Override
    public String getBackgroundColor() {
        // Returns null when unset, unlike the button's getter, which returns ""; emptiness checks
        // treat both as unset.
        return backgroundColor;
    }

    @Override
    public String getButtonText() {
        return buttonText;
    }

    @Override
    public String getHeaderText() {
        return headerText;
    }

    @Override
    public void setBackgroundColor(String backgroundColor) throws InvalidInputException {
        // A bad color throws here and the previous value is kept.
        this.checkColor(backgroundColor);
        this.backgroundColor = backgroundColor;
    }

    @Override
    public void setButtonText(String buttonText) throws InvalidInputException {
        this.buttonText = buttonText;
    }

    @Override
    public void setHeaderText(String headerText) throws InvalidInputException {
        this.headerText = headerText;
    }
}
