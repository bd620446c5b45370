/*
 * Wraps an array of usage logging slot allocations as a device object with a fixed id. The
 * selector is built from the array's size and the given offset. Equality and hashing use the
 * array's elements and the id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

/**
 * DeviceObject containing the usage logging slot allocations of the scenario model to slot table
 */
@Serializable
public data class UsageLoggingScenarioModelToSlotTableDeviceObject constructor(
    override val content: Array<UsageLoggingSlotAllocation>,
    private val offset: Int = 0
) : ArrayDeviceObject<UsageLoggingSlotAllocation> {
    /**
     * The selector is built from the element count and the starting offset. For example, three
     * allocations with offset 2 give ElementSelector(3, 2).
     */
    override val selector: ElementSelector = ElementSelector(content.size, offset)

    override val id: DeviceObjectId = DeviceObjectId.USAGE_LOGGING_SCENARIO_MODEL_TO_SLOT_TABLE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UsageLoggingScenarioModelToSlotTableDeviceObject

        // contentEquals compares the arrays element by element, because array equality would
        // otherwise compare references.
        if (!content.contentEquals(other.content)) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        // contentHashCode keeps the hash consistent with the element-wise equality above.
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}
