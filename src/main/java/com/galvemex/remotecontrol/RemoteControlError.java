package com.galvemex.remotecontrol;

/**
 * Branch on errorCode. The message is meant for logs and developers, not for control flow.
 */
public final class RemoteControlError {

    /**
     * The code of the remote control error.
     */
    /*package*/ final RemoteControlErrorCode errorCode;

    /**
     * A message, suitable for logging or displaying to developers.
     */
    /*package*/ final String message;

    public RemoteControlError(
            RemoteControlErrorCode errorCode,
            String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    @Override
    public String toString() {
        return "RemoteControlError{" +
                "errorCode=" + errorCode +
                "," + "message=" + message +
                "}";
    }

    public RemoteControlErrorCode getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
