/*
 * Unchecked exception that only carries a message string to its catcher.
 */
package com.galvemex.mobilecore.exception;

public class ConnectFailedException extends RuntimeException {

    public ConnectFailedException(String message) {
        super(message);
    }
}
