// Stand-in for the EMVCo 3DS SDK specification's InvalidInputException (not served here), as the 3DS2 SDK in
// ru.lorvimex.tds.sdk uses it: an unchecked exception.
package com.emvco3ds.sdk.spec;

public class InvalidInputException extends RuntimeException {

    public InvalidInputException(String message) {
        super(message);
    }

    public InvalidInputException(String message, Throwable cause) {
        super(message, cause);
    }

    public InvalidInputException(Throwable cause) {
        super(cause);
    }
}
