/*
 * Wraps a TestNumeric as the content of a serializable singular device object, with the
 * TEST_NUMERIC id fixed.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class TestNumericDeviceObject(
    override val content: TestNumeric
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.TEST_NUMERIC
}
