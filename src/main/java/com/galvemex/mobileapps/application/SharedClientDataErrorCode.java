/*
 * Enumerates the four codes a SharedClientDataResult can hold as its errorCode.
 */
package com.galvemex.mobileapps.application;

public enum SharedClientDataErrorCode {
    UNKNOWN,
    NONE,
    NOT_CONNECTED,
    NOT_SUPPORTED,
}
