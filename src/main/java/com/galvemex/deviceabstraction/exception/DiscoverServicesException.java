package com.galvemex.deviceabstraction.exception;

/**
 * Unchecked; raised when service discovery fails, with details in the message.
 */
public class DiscoverServicesException extends RuntimeException {
    /**
     * Creates DiscoverServicesException
     *
     * @param message Error message with further details
     */
    public DiscoverServicesException(String message) {
        super(message);
    }
}
