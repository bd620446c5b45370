/*
 * Pairs a PatientRatingActivationStatus with a message string as a single result value. Both are
 * stored as given.
 */
package com.galvemex.mobileapps.patientinsights;

public final class PatientRatingActivationResult {
    
    final PatientRatingActivationStatus status;
    
    /**
     * This is free text beside the status, and the class puts no rule on when it is set or null.
     */
    final String message;
    
    public PatientRatingActivationResult(
            PatientRatingActivationStatus status,
            String message) {
        this.status = status;
        this.message = message;
    }

    @Override
    public String toString() {
        return "PatientRatingActivationResult{" +
                "status=" + status +
                ",message=" + message +
        "}";
    }


    public String getMessage() {
        return message;
    }

    public PatientRatingActivationStatus getStatus() {
        return status;
    }
}
