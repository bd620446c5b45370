/*
 * Four levels, error, warning, info and debug, each taking a tag and a message; LogcatLogger maps
 * them to android.util.Log.
 */
package com.galvemex.firmwareupdate

/**
 * Where the firmware update component writes its log lines; the host app hands in its own.
 */
public interface LogService {
    public fun e(tag: String, message: String)
    public fun w(tag: String, message: String)
    public fun i(tag: String, message: String)
    public fun d(tag: String, message: String)
}
