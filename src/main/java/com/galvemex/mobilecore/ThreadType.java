package com.galvemex.mobilecore;

/**
 * A pre-defined thread to run on.
 */
public enum ThreadType {
    /**
     * The unknown thread type.
     */
    UNKNOWN,
    /**
     * The main UI thread.
     */
    MAIN_UI_THREAD,
    /**
     * Not the main UI thread.
     */
    NOT_MAIN_UI_THREAD;
}
