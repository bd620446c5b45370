/*
 * Sends logger messages and data arrays to the Android log at a priority chosen from the message
 * severity. Both public methods build one text line and pass it to the private dispatcher.
 */
package com.galvemex.mobilesdk.requiredinterface.internal

import android.util.Log
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.requiredinterface.LogData
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.requiredinterface.MessageSeverity

internal class DefaultLogger : Logger {
    private fun logMsg(severity: MessageSeverity, msg: String) {
        // Any severity other than the five listed is dropped without output.
        when (severity) {
            MessageSeverity.VERBOSE -> Log.v(TAG, msg)
            MessageSeverity.DEBUG -> Log.d(TAG, msg)
            MessageSeverity.INFO -> Log.i(TAG, msg)
            MessageSeverity.WARNING -> Log.w(TAG, msg)
            MessageSeverity.ERROR -> Log.e(TAG, msg)
            else -> {}
        }
    }

    override fun logMessage(severity: MessageSeverity, source: String, message: String) {
        logMsg(severity, "source: $source message: $message" )
    }

    override fun logData(severity: MessageSeverity, source: String, data: Array<LogData>) {
        // contentToString renders the array in brackets, joining each element's toString with
        // commas.
        logMsg(severity, "source: $source data: ${data.contentToString()}")
    }
}
