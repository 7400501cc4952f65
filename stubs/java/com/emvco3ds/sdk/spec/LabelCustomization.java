// Stand-in for the EMVCo 3DS SDK specification's label customization (not served here): only the
// members that the 3DS2 SDK in ru.lorvimex.tds.sdk implements.
package com.emvco3ds.sdk.spec;

public interface LabelCustomization extends Customization {
    String getHeadingTextColor();

    String getHeadingTextFontName();

    int getHeadingTextFontSize();

    void setHeadingTextColor(String headingTextColor) throws InvalidInputException;

    void setHeadingTextFontName(String headingTextFontName) throws InvalidInputException;

    void setHeadingTextFontSize(int headingTextFontSize) throws InvalidInputException;
}
