/*
 * Unchecked exception that only carries a message string to its catcher.
 */
package com.galvemex.mobilecore.exception;

public class EnableNotificationException extends RuntimeException {

    public EnableNotificationException(String message) {
        super(message);
    }
}
