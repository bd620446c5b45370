/*
 * Sends each level to the matching android.util.Log call and prefixes the message with the current
 * thread: "(main ) " on the main looper thread, otherwise the numeric thread id, such as "(4312)
 * ".
 */
package com.galvemex.mobilecore;

import android.os.Looper;
import android.util.Log;

/**
 * Implementation of LogService using local (Android) logging.
 */
public class LogServiceImpl implements LogService
{
    /**
     * Log error messages.
     */
    @Override
    public void error(String tag, String message)
    {
        Log.e(tag, "(" + getTid() + ") " + message);
    }


    /**
     * Log warnings.
     */
    @Override
    public void warning(String tag, String message)
    {
        Log.w(tag, "(" + getTid() + ") " + message);
    }

    /**
     * Log info messages.
     */
    @Override
    public void info(String tag, String message)
    {
        Log.i(tag, "(" + getTid() + ") " + message);
    }

    /**
     * Log debug messages.
     */
    @Override
    public void debug(String tag, String message)
    {
        Log.d(tag, "(" + getTid() + ") " + message);
    }

    private String getTid()
    {
        // Compares looper identity, so a background thread without a looper, where myLooper
        // returns null, also gets its numeric id.
        if (Looper.myLooper() == Looper.getMainLooper())
        {
            return "main ";
        }
        else
        {
            return String.valueOf(android.os.Process.myTid());
        }
    }
}
