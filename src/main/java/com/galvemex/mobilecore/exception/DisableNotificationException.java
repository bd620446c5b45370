/*
 * Unchecked exception that only carries a message string to its catcher.
 */
package com.galvemex.mobilecore.exception;

public class DisableNotificationException extends RuntimeException {

    public DisableNotificationException(String message) {
        super(message);
    }
}
