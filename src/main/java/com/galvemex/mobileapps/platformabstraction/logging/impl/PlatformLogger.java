/*
 * Writes messages to Android logcat, prefixed with the app's package name and tagged with the
 * calling thread's id, skipping any level in the exclude filter. log checks the filter, builds the
 * tag, shortens it if Log.isLoggable rejects it, then picks Log.v, d, i, w or e by level.
 */
package com.galvemex.mobileapps.platformabstraction.logging.impl;

import android.app.Application;
import android.util.Log;

import com.galvemex.mobileapps.platformabstraction.LogLevel;

import java.text.MessageFormat;
import java.util.ArrayList;

public class PlatformLogger extends com.galvemex.mobileapps.platformabstraction.PlatformLogger {

    /**
     * Levels that log drops; empty by default, so every level is written. setExcludeFilter keeps
     * the caller's list itself, so later changes to that list change filtering.
     */
    private ArrayList<LogLevel> excludeFilter = new ArrayList<>();
    private Application application;

    // region Construction

    public PlatformLogger(Application application) {
        this.application = application;
    }

    // endregion

    // region Exclude Filter
    @Override
    public void setExcludeFilter(ArrayList<LogLevel> excludeFilter) {

        if (excludeFilter == null) {
            throw new IllegalArgumentException("Filter can not be null");
        }

        this.excludeFilter = excludeFilter;

    }

    @Override
    public ArrayList<LogLevel> getExcludeFilter() {

        return excludeFilter;

    }
    // endregion

    // region PlatformLoggerExtensions
    @Override
    public void log(LogLevel level, String logMessage) {

        if (excludeFilter.contains(level)){
            return;
        }

        String tag = getTag();
        try {
            // Called only to test the tag: when isLoggable throws IllegalArgumentException for a
            // too-long tag, the tag is cut to its first 22 characters.
            final boolean isTagLengthOk = Log.isLoggable(tag, LogLevelExtensionsKt.toLog(level));
        } catch (IllegalArgumentException iae) {
            if (tag.length() > 23) {
                tag = tag.substring(0, 22);
            }
        }

        // For a message "started", the line is the package name, a space, then "started".
        String logString = String.format("%1$s %2$s", this.application.getPackageName(), logMessage);
        switch (level) {
            case VERBOSE:
                Log.v(tag, logString);
                break;
            case DEBUGGING:
                Log.d(tag, logString);
                break;
            case INFO:
                Log.i(tag, logString);
                break;
            case WARNING:
                Log.w(tag, logString);
                break;
            case ERROR:
                Log.e(tag, logString);
                break;
        }

    }
    // endregion

    private String getTag() {

        // Thread id 4821 gives "(thread #4821)"; converting with Integer.toString first keeps
        // MessageFormat from inserting a grouping separator such as "4,821".
        return MessageFormat.format(

                "(thread #{0})",

                Integer.toString(android.os.Process.myTid())

        );
    }

}
