// Stand-in for the EMVCo 3DS SDK specification's challenge parameters (not served here): only the
// members that the 3DS2 SDK in ru.lorvimex.tds.sdk implements.
package com.emvco3ds.sdk.spec;

public interface ChallengeParameters {
    String get3DSServerTransactionID();

    String getAcsRefNumber();

    String getAcsSignedContent();

    String getAcsTransactionID();

    String getThreeDSRequestorAppURL();

    void set3DSServerTransactionID(String value);

    void setAcsRefNumber(String value);

    void setAcsSignedContent(String value);

    void setAcsTransactionID(String value);

    void setThreeDSRequestorAppURL(String value);
}
