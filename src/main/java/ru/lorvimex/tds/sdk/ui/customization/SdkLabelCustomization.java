/*
 * Adds a separate heading style (color, font name and size) to the inherited body-text settings of
 * a label. The heading color is parsed before it is stored; name and size are kept as given.
 */
package ru.lorvimex.tds.sdk.ui.customization;

import com.emvco3ds.sdk.spec.InvalidInputException;
import com.emvco3ds.sdk.spec.LabelCustomization;

import java.io.Serializable;

/**
 * EMV 3DS SDK Label customization.
 */

public class SdkLabelCustomization extends SdkTextCustomization implements LabelCustomization, Serializable {

    /**
     * HexColor, six-digit hexadecimal notation
     */
    public String headingTextColor;

    /**
     * Heading Text Font Name
     */
    public String headingTextFontName;

    /**
     * Heading Text Font Size
     */
    public int headingTextFontSize;

    public SdkLabelCustomization() {
    }

    @Override
    public String getHeadingTextColor() {
        return headingTextColor;
    }

    @Override
    public String getHeadingTextFontName() {
        return headingTextFontName;
    }

    @Override
    public int getHeadingTextFontSize() {
        return headingTextFontSize;
    }

    /**
     * A null or blank name, a null color and a size of 0 or 1 together mean unset; for example
     * size 1 with no name or color still counts as empty, while size 2 does not.
     */
    public boolean isHeadingTextCustomizationEmpty() {
        return
                (this.headingTextFontName == null || this.headingTextFontName.trim().isEmpty()) &&
                        this.headingTextColor == null &&
                        this.headingTextFontSize <= 1;
    }

    @Override
    public void setHeadingTextColor(String headingTextColor) throws InvalidInputException{
        // Parsing first means an invalid color throws and leaves the previous heading color in
        // place.
        checkColor(headingTextColor);
        this.headingTextColor = headingTextColor;
    }

    @Override
    public void setHeadingTextFontName(String headingTextFontName) throws InvalidInputException {
        this.headingTextFontName = headingTextFontName;
    }

    @Override
    public void setHeadingTextFontSize(int headingTextFontSize) throws InvalidInputException {
        this.headingTextFontSize = headingTextFontSize;
    }
}
