package com.galvemex.mobilecore;

/**
 * Logging service that is used to output logs in standard environments. Loggers should respect at least the standard levels by using corresponding
 * representation of a "Log" class.
 */
public interface LogService {
    /**
     * Log error messages.
     */
    void error(final String tag, final String message);


    /**
     * Log warnings.
     */
    void warning(final String tag, final String message);

    /**
     * Log info messages.
     */
    void info(final String tag, final String message);

    /**
     * Log debug messages.
     */
    void debug(final String tag, final String message);
}
