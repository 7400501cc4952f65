package ru.lorvimex.tds.sdk.log;

/**
 * Severity levels passed to LoggerFacade, ordered from most to least severe.
 */
public enum LogLevel {
    /**
     * Error message
     */
    ERROR,
    /**
     * Warning message
     */
    WARNING,
    /**
     * Informational message, normal message
     */
    INFO,
    /**
     * Debugging message
     */
    DEBUG;
}
