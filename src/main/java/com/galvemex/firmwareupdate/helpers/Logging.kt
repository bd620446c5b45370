/*
 * Extension helpers that tag every log message with the fixed tag FirmwareUpdate, so callers pass
 * only the message text.
 */
package com.galvemex.firmwareupdate.helpers

import android.util.Log
import com.galvemex.firmwareupdate.LogService

private const val TAG = "FirmwareUpdate"

internal fun LogService.e(message: String) = this.e(TAG, message)
internal fun LogService.w(message: String) = this.w(TAG, message)
internal fun LogService.i(message: String) = this.i(TAG, message)
internal fun LogService.d(message: String) = this.d(TAG, message)
internal fun LogService.v(message: String) {
    Log.v(TAG, message)
}
