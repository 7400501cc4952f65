/*
 * Static logging entry point that forwards every call to a replaceable LoggerFacade. The default
 * facade discards all messages, so nothing is written until setLoggerFacade installs a real one.
 * The shorter overloads pass null for the missing message or throwable.
 */
package ru.lorvimex.tds.sdk.log;

public final class Logger {

    /**
     * Volatile, so a facade set on one thread is seen by logging calls on other threads.
     */
    public static volatile LoggerFacade facade = new LoggerFacade() {

        @Override
        public void log(LogLevel level, String message, Throwable throwable) {
        }

    };

    public static LoggerFacade getLoggerFacade() {
        return facade;
    }

    public static void log(LogLevel level, String message) {
        log(level, message, null);
    }

    public static void log(LogLevel level, String message, Throwable throwable) {
        // Setting the facade to null silences logging instead of causing a failure.
        if (facade != null) {
            facade.log(level, message, throwable);
        }
    }

    public static void log(LogLevel level, Throwable throwable) {
        log(level, null, throwable);
    }

    public static void setLoggerFacade(LoggerFacade loggerFacade) {
        facade = loggerFacade;
    }

}
