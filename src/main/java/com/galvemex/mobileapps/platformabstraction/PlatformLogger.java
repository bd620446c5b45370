package com.galvemex.mobileapps.platformabstraction;

import java.util.ArrayList;

/** Takes log messages and write them into some fixed output device such as
 *  file on disk, console window, system log, debugger console...
 *  It does not buffer what is already passed to it, but may perform
 *  filtering.
 *
 *  Must be completely thread safe.
 */
public abstract class PlatformLogger {
    /**
     * Levels in the list are the ones filtered out by log(); getExcludeFilter returns the current
     * set.
     */
    public abstract void setExcludeFilter(ArrayList<LogLevel> excludeList);

    public abstract ArrayList<LogLevel> getExcludeFilter();

    public abstract void log(LogLevel level, String logLine);
}
