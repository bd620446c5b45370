/*
 * Unchecked exception that only carries a message string to its catcher.
 */
package com.galvemex.mobilecore.exception;

public class DiscoverServicesException extends RuntimeException {

    public DiscoverServicesException(String message) {
        super(message);
    }
}
