/*
 * Wraps an array of ClassifierProportion values as a serializable array device object tagged
 * MAIN_CLASSIFIER_RAW_PROPORTIONS, with equality that compares array elements rather than array
 * references.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
/**
 * Current raw proportion of each classifier.
 */
data class MainClassifierRawProportionsDeviceObject(
    override val content: Array<ClassifierProportion>,
    private val offset: Int = 0
) : ArrayDeviceObject<ClassifierProportion> {
    /**
     * Count always follows the array length, so four proportions built with offset 2 give count 4
     * and offset 2.
     */
    override val selector: ElementSelector = ElementSelector(count = content.size, offset = offset)
    override val id: DeviceObjectId = DeviceObjectId.MAIN_CLASSIFIER_RAW_PROPORTIONS

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MainClassifierRawProportionsDeviceObject

        // contentEquals matches element by element, where the generated data-class equals would
        // compare array references.
        if (!content.contentEquals(other.content)) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}
