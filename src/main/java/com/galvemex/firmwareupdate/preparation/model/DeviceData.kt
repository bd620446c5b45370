/*
 * Bundles the data read from a firmware device: an identification block, tuning partitions keyed
 * by unsigned id, a fitting blob, files keyed by integer id, usage logging entries keyed by name
 * and an optional user adjustment blob. Arrays in a data class compare by reference, so equals,
 * hashCode and toString are replaced with versions that use array contents.
 */
package com.galvemex.firmwareupdate.preparation.model

import kotlin.UByteArray
import kotlin.UInt

/**
 * Holds the data read from the firmware device
 */
data class DeviceData(
    val identification: ByteArray,
    val tuningPartitions: Map<UInt, UByteArray>,
    val fittingBlob: ByteArray,
    val files: Map<Int, ByteArray>,
    val usageLogging: Map<String, ByteArray>,
    val userAdjustmentBlob: ByteArray?,
) {
    /**
     * Equality compares array contents rather than references, also for the map values, but
     * ignores usageLogging and userAdjustmentBlob, so two instances differing only there are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DeviceData

        if (!identification.contentEquals(other.identification)) return false
        // asList wraps each array as a list, so comparing the mapped maps checks keys and array
        // elements one by one.
        if (tuningPartitions.mapValues { it.value.asList() } != other.tuningPartitions.mapValues { it.value.asList() }) return false
        if (!fittingBlob.contentEquals(other.fittingBlob)) return false
        if (files.mapValues { it.value.asList() } != other.files.mapValues { it.value.asList() }) return false
        return true
    }

    /**
     * Uses the same four fields as equals and leaves out the other two, so any two equal instances
     * get the same hash.
     */
    override fun hashCode(): Int {
        var result = identification.contentHashCode()
        result = 31 * result + tuningPartitions.mapValues { it.value.asList() }.hashCode()
        result = 31 * result + fittingBlob.contentHashCode()
        result = 31 * result + files.mapValues { it.value.asList() }.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints all six fields, including the two that equals ignores.
        return "DeviceData(identification=${identification.contentToString()}, tuningPartitions=$tuningPartitions, fittingBlob=${fittingBlob.contentToString()}, files=$files, usageLogging=$usageLogging, userAdjustmentBlob=${userAdjustmentBlob.contentToString()})"
    }

}
