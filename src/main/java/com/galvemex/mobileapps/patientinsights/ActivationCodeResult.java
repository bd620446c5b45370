/*
 * Immutable outcome of an activation code request, holding a status, an end user id and a message.
 * Each is set once by the constructor and read back through getters, and toString prints all three
 * in a fixed braced form.
 */
package com.galvemex.mobileapps.patientinsights;

/**
 * The result of requesting an activation code
 */
public final class ActivationCodeResult {

    @Override
    public String toString() {
        return "ActivationCodeResult{" +
                "status=" + status +
                ",endUserId=" + endUserId +
                ",message=" + message +
                "}";
    }

    final ActivationCodeStatus status;

    final String endUserId;

    final String message;

    public ActivationCodeResult(
            ActivationCodeStatus status,
            String endUserId,
            String message) {
        // Arguments are stored as given, with no null check, so any of the three fields may be
        // null.
        this.status = status;
        this.endUserId = endUserId;
        this.message = message;
    }

    /**
     * End user id
     */
    public String getEndUserId() {
        return endUserId;
    }

    /**
     * Error message; for logging only
     */
    public String getMessage() {
        return message;
    }

    /**
     * Result status
     */
    public ActivationCodeStatus getStatus() {
        return status;
    }
}
