package com.galvemex.deviceabstraction.exception;

/**
 * Unchecked; reports that enabling notifications failed, with details in the message.
 */
public class EnableNotificationException extends RuntimeException {

    /**
     * Creates EnableNotificationException
     *
     * @param message Error message with further details
     */
    public EnableNotificationException(String message) {
        super(message);
    }
}
