// Stand-in for the EMVCo 3DS SDK specification's text customization (not served here): only the
// members that the 3DS2 SDK in ru.lorvimex.tds.sdk implements.
package com.emvco3ds.sdk.spec;

public interface Customization {
    String getTextColor();

    String getTextFontName();

    int getTextFontSize();

    void setTextColor(String textColor) throws InvalidInputException;

    void setTextFontName(String textFontName) throws InvalidInputException;

    void setTextFontSize(int textFontSize) throws InvalidInputException;
}
