// Stand-in for a piece of the 3DS2 SDK under ru.lorvimex.tds.sdk that the tree does not hold
// (its device package): a device data item that this Android version does not offer.
package ru.lorvimex.tds.sdk.device;

public class UnavailableParamException extends Exception {

    public UnavailableParamException(String message) {
        super(message);
    }
}
