/*
 * Holds an array of ClassifierProportionHistory elements under the short-term-history id, derives
 * its selector from that array, and bases equals and hashCode on the array contents.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
/**
 * Latest few elements of main-classifier-raw-proportion.
 */
data class MainClassifierRawProportionsShortTermHistoryDeviceObject(
    override val content: Array<ClassifierProportionHistory>,
    private val offset: Int = 0
) : ArrayDeviceObject<ClassifierProportionHistory> {
    /**
     * Set once at construction, so an empty array yields count 0 at the given offset.
     */
    override val selector: ElementSelector = ElementSelector(count = content.size, offset = offset)
    override val id: DeviceObjectId = DeviceObjectId.MAIN_CLASSIFIER_RAW_PROPORTIONS_SHORT_TERM_HISTORY

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MainClassifierRawProportionsShortTermHistoryDeviceObject

        if (!content.contentEquals(other.content)) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        // contentHashCode keeps the hash consistent with the element-wise equals, and the 31
        // multiplier folds the id in.
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}
