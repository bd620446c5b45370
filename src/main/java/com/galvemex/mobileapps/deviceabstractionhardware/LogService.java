package com.galvemex.mobileapps.deviceabstractionhardware;

/** Interface of logging service to be implemented by consumer. */
public abstract class LogService {
    /**
     * Sends an error message to the log.
     *
     * @param tag     Tag representing the log category.
     * @param message The message you would like logged.
     */
    public abstract void error(String tag, String message);

    /**
     * Sends a warning message to the log.
     *
     * @param tag     Tag representing the log category.
     * @param message The message you would like logged.
     */
    public abstract void warning(String tag, String message);

    /**
     * Sends an info message to the log.
     *
     * @param tag     Tag representing the log category.
     * @param message The message you would like logged.
     */
    public abstract void info(String tag, String message);

    /**
     * Sends a debug message to the log.
     *
     * @param tag     Tag representing the log category.
     * @param message The message you would like logged.
     */
    public abstract void debug(String tag, String message);
}
