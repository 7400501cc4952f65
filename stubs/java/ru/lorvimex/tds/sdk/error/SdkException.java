// Stand-in for a piece of the 3DS2 SDK under ru.lorvimex.tds.sdk that the tree does not hold
// (its error package): a protocol error with its EMVCo code and the element it concerns.
package ru.lorvimex.tds.sdk.error;

public class SdkException extends Exception {
    public final ErrorCode errorCode;
    public final String errorDetail;

    public SdkException(ErrorCode errorCode, String message, String errorDetail) {
        super(message);
        this.errorCode = errorCode;
        this.errorDetail = errorDetail;
    }
}
