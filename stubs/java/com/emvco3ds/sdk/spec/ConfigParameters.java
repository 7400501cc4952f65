// Stand-in for the EMVCo 3DS SDK specification's configuration parameters (not served here): only
// the members that the 3DS2 SDK in ru.lorvimex.tds.sdk implements.
package com.emvco3ds.sdk.spec;

public interface ConfigParameters {
    void addParam(String group, String paramName, String paramVal) throws InvalidInputException;

    String getParamValue(String group, String paramName) throws InvalidInputException;

    String removeParam(String group, String paramName) throws InvalidInputException;
}
