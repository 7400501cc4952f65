package ru.lorvimex.tds.sdk.ui.customization;

import java.io.Serializable;

/**
 * Holds only the progress bar color; unlike the other customizations it does no color check on
 * set.
 */
public class SdkProgressBarCustomization implements Serializable {

    /**
     * HexColor, six-digit hexadecimal notation
     */
    public String color;

    /**
     * @return six-digit hexadecimal notation, startWith #
     */
    public String getColor() {
        return color;
    }

    /**
     * @param color six-digit hexadecimal notation, startWith #
     */
    public void setColor(String color) {
        this.color = color;
    }

}
