package ru.lorvimex.tds.sdk.log;

/**
 * Sink for SDK log output, supplied by the host through Logger.setLoggerFacade.
 */
public interface LoggerFacade {

    /**
     * Logging facade method
     * @param level Message's log level
     * @param message Message
     * @param throwable Throwable (may be null)
     */
    void log(LogLevel level, String message, Throwable throwable);

}
