/*
 * Wraps a TestStruct2 value as a device object whose id is always DeviceObjectId.TEST_STRUCT2.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class TestStruct2DeviceObject(override val content: TestStruct2) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.TEST_STRUCT2
}
