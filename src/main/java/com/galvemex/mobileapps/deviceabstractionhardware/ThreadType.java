package com.galvemex.mobileapps.deviceabstractionhardware;

/**
 * Type of the thread a call is made from.
 */
public enum ThreadType {
    /** Unknown thread type */
    UNKNOWN,

    /** The call is made on the main UI thread of an application using the Hardware Abstraction API */
    MAIN_UI_THREAD,

    /** The call is not made on the main UI thread of an application using the Hardware Abstraction API */
    NOT_MAIN_UI_THREAD
}
