package com.galvemex.mobileapps.platformabstraction;

public enum ErrorCode {
    /**
     * Success value; the others mark a failed read.
     */
    NONE,
    /** The requested file does not exist in the provided path */
    FILE_NOT_FOUND,
    /** There was an IO error reading the requested file*/
    FILE_READ_FAILED,
    ;

}
