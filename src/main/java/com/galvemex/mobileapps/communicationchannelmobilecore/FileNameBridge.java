/*
 * Identifies the file that a FileReadResultBridge carries, with UNKNOWN as a fallback value.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore;

public enum FileNameBridge {
    UNKNOWN,
    SHARED_CLIENT_DATA,
    FITTING_BLOB,
    USER_ADJUSTMENT_BLOB;
}
