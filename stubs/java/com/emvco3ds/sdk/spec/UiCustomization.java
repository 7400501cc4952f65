// Stand-in for the EMVCo 3DS SDK specification's UI customization (not served here): only the
// members that the 3DS2 SDK in ru.lorvimex.tds.sdk implements and uses.
package com.emvco3ds.sdk.spec;

public interface UiCustomization {

    enum ButtonType {
        SUBMIT,
        CONTINUE,
        NEXT,
        CANCEL,
        RESEND
    }

    ButtonCustomization getButtonCustomization(ButtonType buttonType);

    ButtonCustomization getButtonCustomization(String buttonType) throws InvalidInputException;

    LabelCustomization getLabelCustomization();

    TextBoxCustomization getTextBoxCustomization();

    ToolbarCustomization getToolbarCustomization();

    void setButtonCustomization(ButtonCustomization buttonCustomization, ButtonType buttonType) throws InvalidInputException;

    void setButtonCustomization(ButtonCustomization buttonCustomization, String buttonType) throws InvalidInputException;

    void setLabelCustomization(LabelCustomization labelCustomization) throws InvalidInputException;

    void setTextBoxCustomization(TextBoxCustomization textBoxCustomization) throws InvalidInputException;

    void setToolbarCustomization(ToolbarCustomization toolbarCustomization) throws InvalidInputException;
}
