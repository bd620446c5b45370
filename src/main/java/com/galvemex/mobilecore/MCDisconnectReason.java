package com.galvemex.mobilecore;

/** Reason for the termination of an existing connection. */
enum MCDisconnectReason {

    /** The phone successfully disconnected its active connection with the device */
    LOCAL_TERMINATED,

    /** The device no longer responds to communication requests */
    REMOTE_TERMINATED,

    /** An existing connection has been forcibly closed externally */
    OVERRULED,
}
