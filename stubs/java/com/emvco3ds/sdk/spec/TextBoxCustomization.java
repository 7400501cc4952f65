// Stand-in for the EMVCo 3DS SDK specification's text box customization (not served here): only the
// members that the 3DS2 SDK in ru.lorvimex.tds.sdk implements.
package com.emvco3ds.sdk.spec;

public interface TextBoxCustomization extends Customization {
    String getBorderColor();

    int getBorderWidth();

    int getCornerRadius();

    void setBorderColor(String borderColor) throws InvalidInputException;

    void setBorderWidth(int borderWidth) throws InvalidInputException;

    void setCornerRadius(int cornerRadius) throws InvalidInputException;
}
