/*
 * Wraps an array of interval-logging energy expenditure entries as a serializable array device
 * object with a fixed identifier. The element selector is built once from the array length and the
 * given offset. Equality, hashing and text form are overridden so that the array is compared,
 * hashed and printed by its elements rather than by reference.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

/**
 * Device object holding a table of [IntervalLoggingEnergyExpenditure] entries
 */
@Serializable
data class IntervalLoggingEnergyExpenditureTableDeviceObject(
    override val content: Array<IntervalLoggingEnergyExpenditure>,
    private val offset: Int = 0,
) :
    ArrayDeviceObject<IntervalLoggingEnergyExpenditure> {
    /**
     * This is set at construction. An array's length cannot change, so the selector always matches
     * the size of content.
     */
    override val selector: ElementSelector = ElementSelector(content.size, offset)

    override val id: DeviceObjectId = DeviceObjectId.INTERVAL_LOGGING_ENERGY_EXPENDITURE_TABLE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as IntervalLoggingEnergyExpenditureTableDeviceObject
        if (!content.contentEquals(other.content)) return false
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        return content.contentHashCode() * 31 + id.hashCode()
    }

    override fun toString(): String {
        return "IntervalLoggingEnergyExpenditureTableDeviceObject(content=${content.contentToString()}, offset=${offset})"
    }
}
