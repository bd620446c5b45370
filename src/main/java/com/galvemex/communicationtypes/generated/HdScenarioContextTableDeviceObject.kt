/*
 * Holds an array of HdScenarioContext entries as an array device object with the
 * HD_SCENARIO_CONTEXT_TABLE id and a selector built from the array length and offset.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
public data class HdScenarioContextTableDeviceObject(
    public override val content: Array<HdScenarioContext>,
    private val offset: Int = 0,
) : ArrayDeviceObject<HdScenarioContext> {
    /**
     * Built once at construction, so five entries with offset 2 give ElementSelector(5, 2).
     */
    public override val selector: ElementSelector = ElementSelector(content.size, offset)
    public override val id: DeviceObjectId = DeviceObjectId.HD_SCENARIO_CONTEXT_TABLE

    // Equality compares the content by value and the id; offset and selector are ignored.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HdScenarioContextTableDeviceObject

        if (!content.contentEquals(other.content)) return false
        return id == other.id
    }

    /**
     * Combines the content hash and the id with factor 31, so objects that are equal under equals
     * get the same hash code.
     */
    override fun hashCode(): Int {
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}
