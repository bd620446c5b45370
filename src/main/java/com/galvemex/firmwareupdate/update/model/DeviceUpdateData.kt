/*
 * Carries everything a device firmware update works from: the new version string, three groups of
 * memory blobs, four raw byte arrays for connectivity level and boot settings, and two lists of
 * usage-logging device objects. Equality and hashing are written out by hand so that the arrays
 * count by their bytes.
 */
package com.galvemex.firmwareupdate.update.model

import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.firmwareupdate.model.devicememory.MemoryBlob

/**
 * Kotlin's generated equals for a data class compares ByteArray properties by reference, so two
 * instances built from identical bytes would differ without the overrides below.
 */
internal data class DeviceUpdateData(
    val newFWVersion: String,

    val connectivityApp: List<MemoryBlob>,
    val mainApp: List<MemoryBlob>,
    val highLevelFiles: List<MemoryBlob>,

    val oldMainAppConnectivityLevel: ByteArray,
    val bootSelectionParametersConnectivityApp: ByteArray,
    val finalMainAppConnectivityLevel: ByteArray,
    val finalMainAppFullyBooted: ByteArray,

    val usageLoggingFitting: List<DeviceObject>,
    val usageLoggingToReset: List<DeviceObject>,
) {
    // Byte arrays are compared by content rather than by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Instances of any other runtime class, or null, are never equal to this one.
        if (javaClass != other?.javaClass) return false

        other as DeviceUpdateData

        if (newFWVersion != other.newFWVersion) return false
        // List equality is element-wise and order-sensitive, so it relies on MemoryBlob's own
        // equals.
        if (connectivityApp != other.connectivityApp) return false
        if (mainApp != other.mainApp) return false
        if (highLevelFiles != other.highLevelFiles) return false
        if (!oldMainAppConnectivityLevel.contentEquals(other.oldMainAppConnectivityLevel)) return false
        if (!bootSelectionParametersConnectivityApp.contentEquals(other.bootSelectionParametersConnectivityApp)) return false
        if (!finalMainAppConnectivityLevel.contentEquals(other.finalMainAppConnectivityLevel)) return false
        if (!finalMainAppFullyBooted.contentEquals(other.finalMainAppFullyBooted)) return false
        if (usageLoggingFitting != other.usageLoggingFitting) return false
        return usageLoggingToReset == other.usageLoggingToReset
    }

    /**
     * Must stay consistent with equals: every field compared there is folded in here, with
     * contentHashCode for arrays, so equal instances give equal hashes.
     */
    override fun hashCode(): Int {
        var result = newFWVersion.hashCode()
        // Multiplying by 31 before each addition makes the result depend on field order as well as
        // values.
        result = 31 * result + connectivityApp.hashCode()
        result = 31 * result + mainApp.hashCode()
        result = 31 * result + highLevelFiles.hashCode()
        result = 31 * result + oldMainAppConnectivityLevel.contentHashCode()
        result = 31 * result + bootSelectionParametersConnectivityApp.contentHashCode()
        result = 31 * result + finalMainAppConnectivityLevel.contentHashCode()
        result = 31 * result + finalMainAppFullyBooted.contentHashCode()
        result = 31 * result + usageLoggingFitting.hashCode()
        result = 31 * result + usageLoggingToReset.hashCode()
        return result
    }
}
