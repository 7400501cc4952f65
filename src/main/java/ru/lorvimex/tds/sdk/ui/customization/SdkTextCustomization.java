/*
 * Carries the text settings shared by the button, label, text box and toolbar classes, plus the
 * color check they all run before storing a color. Colors are validated through Android's color
 * parser; font name, size and style are stored without checks. The empty test lets callers tell
 * whether any text setting was given.
 */
package ru.lorvimex.tds.sdk.ui.customization;

import android.graphics.Color;

import com.emvco3ds.sdk.spec.Customization;
import com.emvco3ds.sdk.spec.InvalidInputException;

import java.io.Serializable;

/**
 * EMV 3DS SDK Text Customization
 */

public class SdkTextCustomization implements Customization, Serializable {

    /**
     * HexColor, six-digit hexadecimal notation
     */
    public String textColor;

    /**
     * Text Font Name
     */
    public String textFontName;

    /**
     * Text Font Size
     */
    public int textFontSize;

    /**
     * Text Font Style
     */
    public int textFontStyle = 0;

    /**
     * Default Constructor
     */
    public SdkTextCustomization() {

    }

    /**
     * @param color HexColor, six-digit hexadecimal notation
     * @throws InvalidInputException If the color was not correct, the InvalidInputException is thrown.
     */
    public void checkColor(String color) throws InvalidInputException {
        // Any exception from the parser becomes an InvalidInputException carrying the bad value.
        // The parser also accepts forms other than six-digit hex, such as eight-digit hex with
        // alpha and some color names, so those pass too.
        try {
            Color.parseColor(color);
        } catch (Exception e) {
            throw new InvalidInputException("Invalid color format: " + color);
        }
    }

    @Override
    public String getTextColor() {
        return textColor;
    }

    @Override
    public String getTextFontName() {
        return textFontName;
    }

    @Override
    public int getTextFontSize() {
        return textFontSize;
    }

    public int getTextFontStyle() {
        return textFontStyle;
    }

    /**
     * A blank or null font name, a null color and a size of at most 1 together mean empty; font
     * style is not part of the test.
     */
    public boolean isTextCustomizationEmpty() {
        return
                (this.textFontName == null || this.textFontName.trim().isEmpty()) &&
                        this.textColor == null &&
                        this.textFontSize <= 1;
    }

    @Override
    public void setTextColor(String textColor) throws InvalidInputException {
        // An invalid color throws before the assignment, so the old value stays.
        checkColor(textColor);
        this.textColor = textColor;
    }

    @Override
    public void setTextFontName(String textFontName) throws InvalidInputException {
        this.textFontName = textFontName;
    }

    @Override
    public void setTextFontSize(int textFontSize) throws InvalidInputException {
        this.textFontSize = textFontSize;
    }

    public void setTextFontStyle(int textFontStyle) throws InvalidInputException {
        this.textFontStyle = textFontStyle;
    }
}
