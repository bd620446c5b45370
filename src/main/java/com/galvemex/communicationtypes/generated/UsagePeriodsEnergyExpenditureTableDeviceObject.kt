package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

/**
 * Creates a new UsagePeriodsEnergyExpenditureTableDeviceObject with the specified content and offset.
 * @param content The content of the array.
 * @param offset The offset of the array.
 */
@Serializable
data class UsagePeriodsEnergyExpenditureTableDeviceObject(
    override val content: Array<UsagePeriodsEnergyExpenditure>,
    private val offset: Int = 0
) : ArrayDeviceObject<UsagePeriodsEnergyExpenditure> {
    /**
     * Fixed at construction from the array length and offset.
     */
    override val selector: ElementSelector = ElementSelector(content.size, offset)
    override val id: DeviceObjectId = DeviceObjectId.USAGE_PERIODS_ENERGY_EXPENDITURE_TABLE

    // Equality is based on the array contents and the id; the offset is not compared.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as UsagePeriodsEnergyExpenditureTableDeviceObject
        // Data-class equality compares arrays by reference, so contentEquals is needed for equal
        // elements to match.
        if (!content.contentEquals(other.content)) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        // Uses only the fields equals compares, leaving offset out, so equal objects always hash
        // alike.
        return content.contentHashCode() * 31 + id.hashCode()
    }
}
