/*
 * Lists SUCCESS, four error kinds (deactivation, network, HTTP, database) and UNKNOWN.
 */
package com.galvemex.mobileapps.patientinsights;

public enum PatientRatingDeactivationStatus {

    SUCCESS,
    
    DEACTIVATION_ERROR,
    
    NETWORK_NOT_AVAILABLE,
    
    HTTP_ERROR,
    
    DATABASE_ERROR,

    UNKNOWN;
}
