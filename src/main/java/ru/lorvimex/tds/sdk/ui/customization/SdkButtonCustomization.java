/*
 * Holds one button's look on top of the inherited text settings: a background color, a corner
 * radius and a height. The background color goes through the inherited color parse before it is
 * stored, while radius and height are stored as given.
 */
package ru.lorvimex.tds.sdk.ui.customization;

import com.emvco3ds.sdk.spec.ButtonCustomization;
import com.emvco3ds.sdk.spec.InvalidInputException;

import java.io.Serializable;

/**
 * EMV 3DS SDK Button customization.
 */

public class SdkButtonCustomization extends SdkTextCustomization implements ButtonCustomization, Serializable {

    /**
     * HexColor, six-digit hexadecimal notation
     */
    public String backgroundColor;

    /**
     * Set button attributes to support rounded corners. The corners radius measured in points.
     */
    public int cornerRadius;


    public int height = 0;

    /**
     * Default constructor
     */
    public SdkButtonCustomization() {

    }

    @Override
    public String getBackgroundColor() {
        // An unset color reads as an empty string, so callers testing with an emptiness check
        // treat null and "" alike.
        return (backgroundColor == null) ? "" : backgroundColor;
    }

    @Override
    public int getCornerRadius() {
        return cornerRadius;
    }

    public int getHeight() {
        return height;
    }

    public boolean isEmpty() {
        // Only background and radius count here; text fields and height are ignored, so a button
        // with only a height still reads as empty.
        return  backgroundColor == null && cornerRadius <= 0;
    }

    @Override
    public void setBackgroundColor(String backgroundColor) throws InvalidInputException {
        this.checkColor(backgroundColor);
        this.backgroundColor = backgroundColor;
    }

    @Override
    public void setCornerRadius(int cornerRadius) throws InvalidInputException {
        this.cornerRadius = cornerRadius;
    }

    public void setHeight(int height) throws InvalidInputException {
        this.height = height;
    }
}
