/*
 * Derives private SharedPreferences names and files-directory folders for remote-control storage,
 * qualified by a device serial pair. The qualification is the given prefix, a dot, then the
 * non-null left and right serials sorted case-insensitively and joined by "-". Because of the
 * sorting, swapping which side holds which serial still gives the same name, so both orders share
 * one preference file and one folder.
 */
package com.galvemex.remotecontrol.implementation

import android.content.Context
import android.content.SharedPreferences
import com.galvemex.remotecontrol.BinauralOptionalDeviceSerial
import com.galvemex.remotecontrol.implementation.common.div
import java.io.File

internal object StorageHandler {

    private const val QUALIFICATION_SEPARATOR = "-"

    const val PREF_STORE_PREFIX = "com.galvemex.remotecontrol"

    fun Context.getRemoteControlPreferenceStorage(): SharedPreferences =
        getSharedPreferences(PREF_STORE_PREFIX, Context.MODE_PRIVATE)

    fun BinauralOptionalDeviceSerial.getQualifiedPreferenceStore(context: Context, prefStorePrefix: String): SharedPreferences =
        context.getSharedPreferences(prefQualification(prefStorePrefix), Context.MODE_PRIVATE)

    fun BinauralOptionalDeviceSerial.prefQualification(prefStorePrefix: String) = "$prefStorePrefix.${this.getOrderedString()}"

    /**
     * A side counts as set only when it is neither null nor blank, so an empty or whitespace
     * serial is treated like a missing one.
     */
    fun BinauralOptionalDeviceSerial.bothSidesSet() = !this.leftValue.isNullOrBlank() && !this.rightValue.isNullOrBlank()

    fun BinauralOptionalDeviceSerial.atLeastOneSideSet() = !this.leftValue.isNullOrBlank() || !this.rightValue.isNullOrBlank()

    /**
     * Null sides are dropped but blank ones are kept. Example: left "b2" and right "A1" give
     * "A1-b2", and a null right side gives just "b2".
     */
    fun BinauralOptionalDeviceSerial.getOrderedString() =
        listOfNotNull(this.leftValue, this.rightValue)
            .sortedWith(String.CASE_INSENSITIVE_ORDER)
            .joinToString(QUALIFICATION_SEPARATOR)

    /**
     * mkdir creates only the last path level and its result is ignored, so a folder that already
     * exists is returned as it is.
     */
    fun BinauralOptionalDeviceSerial.getQualifiedFileStoreDirectory(context: Context, prefStorePrefix: String): File =
        (context.filesDir / prefQualification(prefStorePrefix))
            .also { it.mkdir() }

    const val MIGRATED_REMOTE_CONTROL_VERSION_KEY = "MIGRATED_REMOTE_CONTROL_VERSION"
}
