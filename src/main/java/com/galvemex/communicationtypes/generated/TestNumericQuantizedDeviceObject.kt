/*
 * Wraps one TestNumericQuantized value as a serializable single-value device object whose id is
 * fixed to TEST_NUMERIC_QUANTIZED.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

@Serializable
data class TestNumericQuantizedDeviceObject(override val content: TestNumericQuantized) : SingularDeviceObject {

    override val id: DeviceObjectId = DeviceObjectId.TEST_NUMERIC_QUANTIZED
}
