package com.galvemex.mobileapps.patientinsights.requiredinterface;

/**
 * Error values carried by AsyncDSSessionInfoResult.getError().
 */
public enum AsyncDSSessionInfoErrorCode {
    /** Device streaming service returns invalid information  */
    INVALID_MODIFICATION_DATE,
    /** Not connected to device streaming path  */
    NOT_CONNECTED,
    /** Current hearing device doesn't have 'fittingId' */
    NO_FITTING_ID
}
