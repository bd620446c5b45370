package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

/**
 * This Device Object can be used to read the auto correlation values of the last measurement of the reference microphone 1 of the TransferFunctionMeasurementService.
 *
 * @property content The collection of containing elements.
 * @property offset A 0-based index of the first element of this set within the full set of elements available in the container. This is simply informational in order to allow to understand when the given set is cut from the bigger container elements collection in order to fit into a data send buffer. When this value is non-zero, it means that its value is equal to the sum of counts of all elements that have been sent prior this device object data (within a given data transfer).
 */
@Serializable
data class TransferFunctionMeasurementAutoCorrelationReferencePoint1DeviceObject(
    override val content: Array<TransferFunctionMeasurementAutoCorrelationValue>,
    private val offset: Int = 0
) : ArrayDeviceObject<TransferFunctionMeasurementAutoCorrelationValue> {

    /**
     * Built once at construction from the array size and offset, e.g. 10 elements at offset 20
     * give ElementSelector(10, 20).
     */
    override val selector = content.let { ElementSelector(it.size, offset) }

    override val id = DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_AUTO_CORRELATION_REFERENCE_POINT1

    /**
     * Arrays are compared element by element, not by reference. Offset is not compared, so the
     * same elements sent at different offsets are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TransferFunctionMeasurementAutoCorrelationReferencePoint1DeviceObject
        if (!content.contentEquals(other.content)) return false
        if (id != other.id) return false
        return true
    }

    /**
     * Uses the same fields as equals (content and id, not offset), so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }

}
