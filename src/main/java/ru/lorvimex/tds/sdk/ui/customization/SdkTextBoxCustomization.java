/*
 * Describes the input box: border color, width and corner radius, background color, height, an
 * input type code and a line flag, on top of the inherited text settings. Both color setters parse
 * the value before storing it; the numeric setters store any value, zero and negatives included.
 */
package ru.lorvimex.tds.sdk.ui.customization;

import com.emvco3ds.sdk.spec.InvalidInputException;
import com.emvco3ds.sdk.spec.TextBoxCustomization;

import java.io.Serializable;

/**
 * EMV 3DS SDK type of the TextBox for customization.
 *
 */

public class SdkTextBoxCustomization extends SdkTextCustomization implements TextBoxCustomization, Serializable {

    /**
     * HexColor, six-digit hexadecimal notation
     */
    public String backgroundColor;

    public int height = 0;

    /**
     * HexColor, six-digit hexadecimal notation
     */
    public String borderColor;

    /**
     * Width of the border. The value measured in points.
     */
    public int borderWidth;

    /**
     * Set text box attributes to support rounded corners. The corners radius measured in points
     */
    public int cornerRadius;

    /**
     * Starts false; the owning UI object's merge can only turn it on, never back off.
     */
    public boolean disableLine = false;

    /**
     * Defaults to 1, and the UI object's merge copies it unconditionally, so this default
     * overwrites any earlier value when a fresh box object is merged in.
     */
    public int inputType = 1;

    /**
     * Default constructor
     */
    public SdkTextBoxCustomization() {
    }

    /**
     * Unlike the border color getter, this returns null when unset.
     */
    public String getBackgroundColor() {
        return backgroundColor;
    }

    @Override
    public String getBorderColor() {
        // Null reads as "", so emptiness checks see no border color.
        return borderColor == null ? "" : borderColor;
    }

    @Override
    public int getBorderWidth() {
        return borderWidth;
    }

    @Override
    public int getCornerRadius() {
        return cornerRadius;
    }

    public boolean getDisableLine() {
        return disableLine;
    }

    public int getHeight() {
        return height;
    }

    public int getInputType() {
        return inputType;
    }

    public void setBackgroundColor(String backgroundColor) throws InvalidInputException {
        this.checkColor(backgroundColor);
        this.backgroundColor = backgroundColor;
    }

    @Override
    public void setBorderColor(String borderColor) throws InvalidInputException {
        checkColor(borderColor);
        this.borderColor = borderColor;
    }

    @Override
    public void setBorderWidth(int borderWidth) throws InvalidInputException {
        this.borderWidth = borderWidth;
    }

    @Override
    public void setCornerRadius(int cornerRadius) throws InvalidInputException {
        this.cornerRadius = cornerRadius;
    }

    public void setDisableLine(boolean disableLine) {
        this.disableLine = disableLine;
    }

    public void setHeight(int height) throws InvalidInputException {
        this.height = height;
    }

    public void setInputType(int inputType) throws InvalidInputException {
        this.inputType = inputType;
    }
}
