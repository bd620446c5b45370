package com.galvemex.mobilecore;

/** How the communication failed. */
enum MCCommunicationFailure {

    /** Communication has not been successfully set up. */
    NOT_CONNECTED,

    /** Communication failed due to general errors. */
    COMMUNICATION_FAILED,

    /** Device has reported a battery level below critical. */
    DEVICE_BATTERY_LOW,

    /** Device has reported a logic error. */
    DEVICE_LOGIC_ERROR,

    /** SAM devicelock state is invalid. */
    INVALID_DEVICELOCK_STATE,

    /** "Persistent" Access Identifier check failed. */
    PERSISTENT_ACCESS_ID_CHECK_FAILED,

    /** "Volatile" Access Identifier check failed. */
    VOLATILE_ACCESS_ID_CHECK_FAILED,

    /** Both "Persistent" and "Volatile" Access Identifier checks failed. */
    PERSISTENT_AND_VOLATILE_ACCESS_ID_CHECK_FAILED,

    /** Operation has been rejected. */
    OPERATION_FAILED,
}
