package com.galvemex.platformabstraction.logging;

import android.util.Log;

import java.text.MessageFormat;
import java.util.ArrayList;

/**
 * Logging facility backed by Android's default {@link Log} facility.
 * <p/>
 * Every message is prefixed by the prefix given at construction, so that logs of different
 *    PlatformLogger instances can be distinguished.
 */
public class PlatformLogger {

    /**
     * Filter is applied when this list contains specific log level.
     */
    private ArrayList<LogLevel> excludeFilter = new ArrayList<>();

    /**
     * Every message is prefixed by this string before generating the final log message in the native logging facility.
     */
    private String prefix;


    /**
     * Initialize the logger instance.
     *
     * @param prefix Every message is prefixed by this string before generating the final log message in
     *                  the native logging facility. (Can be an empty string.)
     */
    public PlatformLogger(String prefix) {
        this.prefix = prefix;
    }

    /**
     * Defines the list of log levels that are not being logged.
     *
     * @param filter The filter has to be provided. Use an empty list if you do not want to filter any
     *                  log levels.
     * @throws IllegalArgumentException The filter has to be provided. It can not be null.
     */
    public void setExcludeFilter(ArrayList<LogLevel> filter) {
        if (null == filter) {
            throw new IllegalArgumentException("Filter can not be null");
        }

        // The list is kept by reference, so later changes to it by the caller change the
        // filtering.
        excludeFilter = filter;
    }

    /**
     * Pushes a new message to the native logging facility. The tag under which the message will be
     *    logged is created dynamically.
     *
     * @param logLevel The log-level which the message is associated with.
     * @param message The actual message that will be searched for within the logs.
     */
    public void log(LogLevel logLevel, String message) {
        // respect filter
        if (excludeFilter.contains(logLevel)) {
            return;
        }

        // create a managed tag
        String tag = getTag();

        // ensure always valid tags!
        try {
            // Used only as a probe: older Android versions throw IllegalArgumentException when a
            // tag is longer than 23 characters.
            Log.isLoggable(tag, LogLevelExtensionsKt.toLog(logLevel));
        } catch (IllegalArgumentException e) {
            if (tag.length() > 23) {
                // Cuts the tag to 22 characters, one less than the limit. For example, "(thread
                // #1234567890123456)" is 26 characters long and becomes "(thread #1234567890123".
                tag = tag.substring(0, 22);
            }
        }

        // provide meaningful prefix
        String completePrefix = String.format("%1$s %2$s", prefix, message);

        // Levels listed in the exclude filter have already returned above, so only active levels
        // reach this switch.
        switch (logLevel) {
            case ERROR:
                Log.e(tag, completePrefix);
                break;
            case WARNING:
                Log.w(tag, completePrefix);
                break;
            case INFO:
                Log.i(tag, completePrefix);
                break;
            case VERBOSE:
                Log.v(tag, completePrefix);
                break;
            case DEBUGGING:
                Log.d(tag, completePrefix);
                break;
        }
    }

    /**
     * Returns a managed tag containing the current thread id.
     *
     * @return The final tag used within the native logging facility to publish the messages that
     *    should be searched for.
     */
    private String getTag() {
        // The tag carries the kernel thread id, so lines from the same thread group together
        // whatever the prefix.
        return MessageFormat.format("(thread #{0})", Integer.toString(android.os.Process.myTid()));
    }

    /**
     * Returns the live list; changing it changes which levels are dropped.
     */
    public ArrayList<LogLevel> getExcludeFilter() {
        return excludeFilter;
    }
}
