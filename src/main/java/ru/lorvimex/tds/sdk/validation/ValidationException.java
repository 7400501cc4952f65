package ru.lorvimex.tds.sdk.validation;

/**
 * Checked exception for a failed validation; holds the name of the offending parameter.
 */
public class ValidationException extends Exception {

    /**
     * Null only when the constructor was given null; nothing here checks it.
     */
    public final String paramName;

    public ValidationException(String msg, String paramName) {
        super(msg);

        this.paramName = paramName;
    }

}
