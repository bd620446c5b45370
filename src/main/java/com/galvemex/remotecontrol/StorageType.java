package com.galvemex.remotecontrol;

/**
 * Enum of the different supported types of values.
 */
public enum StorageType {
    /** Boolean value. */
    BOOLEAN,

    /** String value. */
    STRING,

    /** Integer value. */
    INT,

    /** Binary data. */
    BINARY,

    /** Large binary data. */
    LARGE_BINARY
}
