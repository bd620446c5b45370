/*
 * Six level methods plus a placeholder hook; each level method takes a source tag and a message.
 */
package com.galvemex.remotesupport.common.utils;

/**
 * Logging sink of the remote-support layers (see Manager.Log and Model.Log); the host app hands in
 * its own, LogAll is the default.
 */
public interface LoggingFacility {

    void i(String source, String message);

    /**
     * Only the info and error levels have an overload that carries a Throwable.
     */
    void i(String source, String message, Throwable tr);

    void w(String source, String message);

    void e(String source, String message);

    void e(String source, String message, Throwable tr);

    void d(String source, String message);

    /**
     * How a value that may be personal data appears in a log line.
     */
    String getPlaceholder(Object object);
}
