/*
 * Wraps an array of auto-correlation values as an array device object with a fixed id, deriving
 * its element selector from the array length and an offset. Equality and hashing compare the array
 * element by element.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import java.util.Arrays
import kotlinx.serialization.Serializable

/** 
 * Auto-correlation values of measurement point 1.
 */
@Serializable
data class TransferFunctionMeasurementAutoCorrelationMeasurementPoint1DeviceObject(
    override val content: Array<@Serializable TransferFunctionMeasurementAutoCorrelationValue>,
    private val offset: Int = 0,
) : ArrayDeviceObject<TransferFunctionMeasurementAutoCorrelationValue> {
    /**
     * For example, five values with offset 2 give count 5 and offset 2.
     */
    override val selector: ElementSelector = ElementSelector(count = content.size, offset = offset)

    override val id: DeviceObjectId = DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_AUTO_CORRELATION_MEASUREMENT_POINT1

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as TransferFunctionMeasurementAutoCorrelationMeasurementPoint1DeviceObject
        // A generated data class equals would compare arrays by reference.
        if (!Arrays.equals(content, other.content)) return false
        return id == other.id
    }

    /**
     * Hashes elements like equals, so equal objects hash alike.
     */
    override fun hashCode(): Int = Arrays.hashCode(content) * 31 + id.hashCode()
}
