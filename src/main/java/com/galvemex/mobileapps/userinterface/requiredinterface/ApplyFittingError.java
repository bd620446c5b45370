package com.galvemex.mobileapps.userinterface.requiredinterface;

/**
 * Outcome of applying a fitting; NONE is the only value that means success.
 */
public enum ApplyFittingError {
    /**
     * No result.
     * The fitting has been applied.
     */
    NONE,

    /** The fitting data was invalid. */
    INVALID_DATA,

    /** The fitting ID was unknown. */
    ID_NOT_FOUND,

    /** Programs not found (the device has less programs than needed to apply the entire fitting). */
    PROGRAM_NOT_FOUND,

    /** No data to apply was provided. */
    NO_DATA_PROVIDED,

    /** Not all required sides connected (at least one side connected). */
    NOT_ALL_SIDES_CONNECTED,

    /** The Device Type or the ProgramList cannot be identified in order to determine the Order of Programs */
    PROGRAM_LIST_ERROR,

    /** One or more objects are not supported on this environment. */
    UNSUPPORTED_OBJECT,

    /** An error occured when writing the fitting to the hearing device */
    WRITE_ERROR
}
