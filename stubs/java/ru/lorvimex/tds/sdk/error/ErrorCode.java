// Stand-in for a piece of the 3DS2 SDK under ru.lorvimex.tds.sdk that the tree does not hold
// (its error package): the EMVCo 3DS protocol error codes that the tree's SDK files use.
package ru.lorvimex.tds.sdk.error;

public enum ErrorCode {
    RECEIVED_MESSAGE_INVALID("101"),
    REQUIRED_DATA_MISSING("201"),
    DATA_FORMAT_INVALID("203"),
    TRANSACTION_ID_NOT_RECOGNIZED("301"),
    DATA_DECRYPTION_FAILURE("302");

    public final String code;

    ErrorCode(String code) {
        this.code = code;
    }
}
