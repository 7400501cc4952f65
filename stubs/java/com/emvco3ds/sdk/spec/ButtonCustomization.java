// Stand-in for the EMVCo 3DS SDK specification's button customization (not served here): only the
// members that the 3DS2 SDK in ru.lorvimex.tds.sdk implements.
package com.emvco3ds.sdk.spec;

public interface ButtonCustomization extends Customization {
    String getBackgroundColor();

    int getCornerRadius();

    void setBackgroundColor(String backgroundColor) throws InvalidInputException;

    void setCornerRadius(int cornerRadius) throws InvalidInputException;
}
