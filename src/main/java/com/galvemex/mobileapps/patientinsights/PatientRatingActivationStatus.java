/*
 * Lists SUCCESS, six distinct error kinds and UNKNOWN as possible activation statuses.
 */
package com.galvemex.mobileapps.patientinsights;

public enum PatientRatingActivationStatus {

    SUCCESS,
    
    ACTIVATION_ERROR,
    
    NETWORK_NOT_AVAILABLE,
    
    HTTP_ERROR,
    
    DATABASE_ERROR,

    INVALID_DATA,
    
    FEATURE_NOT_ENABLED,

    UNKNOWN;
}
