package com.galvemex.mobilecore;

/** Confidentiality levels. */
enum MCConfidentialityLevel {

    /** Item is not encrypted and/or contains no sensitive data */
    NOT_CONFIDENTIAL,

    /** Contains Device identifiable information */
    DEVICE_IDENTIFIABLE_INFORMATION,

    /** Contains Personally Identifiable Information */
    PERSONALLY_IDENTIFIABLE_INFORMATION,

    /** Contains health data */
    HEALTH_DATA,

    /** Contains cryptographic secrets or classified intellectual property. */
    CRYPTO_SECRET_OR_IP,
}
