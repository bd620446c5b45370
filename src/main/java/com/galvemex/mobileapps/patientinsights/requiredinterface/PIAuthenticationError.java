package com.galvemex.mobileapps.patientinsights.requiredinterface;

/** Possible errors that can occur in the Authentication service of PatientInsights */
public enum PIAuthenticationError {
    /** No error */
    NONE,

    /** Error when the configured client secret is missing  */
    CLIENT_SECRET_MISSING,

    /** Error when the configured end user id is missing */
    END_USER_ID_MISSING,

    /** Error when there is no internet connection */
    NETWORK_NOT_AVAILABLE,

    /** Error when the server returns a HTTP error code */
    HTTP_ERROR,

    /** Error when parsing the server response */
    RESPONSE_PARSING_ERROR
}
