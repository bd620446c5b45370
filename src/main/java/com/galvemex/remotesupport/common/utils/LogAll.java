/*
 * Forwards each LoggingFacility call to the android.util.Log method of the same level, using the
 * source as the tag; the Throwable overloads pass the exception on as well.
 */
package com.galvemex.remotesupport.common.utils;

import android.util.Log;

/**
 * The default LoggingFacility: every entry goes to Android's log, values are shown as they are.
 */
public class LogAll implements LoggingFacility {

    @Override
    public void i(String source, String message) {
        // String.valueOf turns a null message into the text null, so Log always receives a
        // non-null string.
        Log.i(source, String.valueOf(message));
    }

    @Override
    public void i(String source, String message, Throwable tr) {
        Log.i(source, String.valueOf(message), tr);
    }

    @Override
    public void w(String source, String message) {
        Log.w(source, String.valueOf(message));
    }

    @Override
    public void e(String source, String message) {
        Log.e(source, String.valueOf(message));
    }

    @Override
    public void e(String source, String message, Throwable tr) {
        Log.e(source, String.valueOf(message), tr);
    }

    @Override
    public void d(String source, String message) {
        Log.d(source, String.valueOf(message));
    }

    @Override
    public String getPlaceholder(Object object) {
        // A null object becomes the text null; any other object uses its own toString.
        return String.valueOf(object);
    }
}
