/*
 * Pairs a PatientRatingDeactivationStatus with a message string as one result value. Neither is
 * checked or derived.
 */
package com.galvemex.mobileapps.patientinsights;

public final class PatientRatingDeactivationResult {
    
    final PatientRatingDeactivationStatus status;
    
    /**
     * This is free text accompanying the status, and it may be null since nothing here requires
     * it.
     */
    final String message;
    
    public PatientRatingDeactivationResult(
            PatientRatingDeactivationStatus status,
            String message) {
        this.status = status;
        this.message = message;
    }

    @Override
    public String toString() {
        return "PatientRatingDeactivationResult{" +
                "status=" + status +
                ",message=" + message +
        "}";
    }


    public String getMessage() {
        return message;
    }

    public PatientRatingDeactivationStatus getStatus() {
        return status;
    }
}
