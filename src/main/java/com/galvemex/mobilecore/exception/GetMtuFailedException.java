/*
 * Unchecked exception that only carries a message string to its catcher.
 */
package com.galvemex.mobilecore.exception;

public class GetMtuFailedException extends RuntimeException {

    public GetMtuFailedException(String message) {
        super(message);
    }
}
