package com.galvemex.remotecontrol;

import java.util.ArrayList;

/**
 * Platform logger interface. If provided, logging messages will also forwarded to this logger.
 * If present, implementation of this interface has to be thread-safe.
 */
public interface PlatformLogger {
    /**
     * Relays logging call to platform logger.
     *
     * @param severity severity of logging message
     * @param message  logging message being processed
     */
    void log(LogLevel severity, String message);

    /**
     * These are severities meant to be kept from forwarding. Because implementations must be
     * thread-safe, these accessors may run at the same time as log.
     */
    ArrayList<LogLevel> getExcludeFilter();

    void setExcludeFilter(ArrayList<LogLevel> excludeFilter);
}
