/*
 * Names file access outcomes: none, file not found, read failed.
 */
package com.galvemex.remotecontrol;

public enum ErrorCode {
    NONE,
    FILE_NOT_FOUND,
    FILE_READ_FAILED;


}
