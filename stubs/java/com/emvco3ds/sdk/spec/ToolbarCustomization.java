// Stand-in for the EMVCo 3DS SDK specification's toolbar customization (not served here): only the
// members that the 3DS2 SDK in ru.lorvimex.tds.sdk implements.
package com.emvco3ds.sdk.spec;

public interface ToolbarCustomization extends Customization {
    String getBackgroundColor();

    String getButtonText();

    String getHeaderText();

    void setBackgroundColor(String backgroundColor) throws InvalidInputException;

    void setButtonText(String buttonText) throws InvalidInputException;

    void setHeaderText(String headerText) throws InvalidInputException;
}
