/*
 * Mutable holder for the five values of the spec's challenge parameters interface. Each getter
 * returns the field its setter last wrote, with no validation, so unset values stay null. The
 * fields are public and can also be assigned without the setters.
 */
package ru.lorvimex.tds.sdk.transaction;

/**
 * Holds the parameters used to perform a challenge.
 */
public final class ChallengeParameters implements com.emvco3ds.sdk.spec.ChallengeParameters {

    /**
     * Backs get3DSServerTransactionID and set3DSServerTransactionID; the field name differs in
     * capitalization from the accessor names.
     */
    public String threeDSServerTransactionId;
    public String acsTransactionId;
    public String acsRefNumber;
    public String acsSignedContent;
    /**
     * Backs getThreeDSRequestorAppURL and setThreeDSRequestorAppURL.
     */
    public String threeDSRequestorAppUrl;

    @Override
    public String get3DSServerTransactionID() {
        return this.threeDSServerTransactionId;
    }

    @Override
    public String getAcsRefNumber() {
        return this.acsRefNumber;
    }

    @Override
    public String getAcsSignedContent() {
        return this.acsSignedContent;
    }

    @Override
    public String getAcsTransactionID() {
        return this.acsTransactionId;
    }

    @Override
    public String getThreeDSRequestorAppURL() {
        return this.threeDSRequestorAppUrl;
    }

    @Override
    public void set3DSServerTransactionID(final String value) {
        this.threeDSServerTransactionId = value;
    }

    @Override
    public void setAcsRefNumber(final String value) {
        this.acsRefNumber = value;
    }

    @Override
    public void setAcsSignedContent(final String value) {
        this.acsSignedContent = value;
    }

    @Override
    public void setAcsTransactionID(final String value) {
        this.acsTransactionId = value;
    }

    @Override
    public void setThreeDSRequestorAppURL(final String value) {
        this.threeDSRequestorAppUrl = value;
    }
}
