package com.galvemex.mobileapps.platformabstraction;

/**
 * NONE signals success, so a receiver that was never set still reads as no error.
 */
public enum PersistentStorageErrorType
{
    /** No error. */
    NONE,
    /** The key was not found somehow. */
    KEY_NOT_FOUND,
    /** The data can not be accessed from the device. */
    DEVICE_ACCESS_FAILED
}
