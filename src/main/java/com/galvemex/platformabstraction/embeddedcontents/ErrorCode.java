/*
 * Outcome codes carried by FileResult: success, missing file, or failed read.
 */
package com.galvemex.platformabstraction.embeddedcontents;

public enum ErrorCode {
    NONE,
    FILE_NOT_FOUND,
    FILE_READ_FAILED
}
