/*
 * Pairs one TestStruct1 value with the fixed TEST_STRUCT1 identifier, so it can be serialized and
 * handled as a single device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/** Device object wrapping a [TestStruct1]. */
@Serializable
public data class TestStruct1DeviceObject(override val content: TestStruct1) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.TEST_STRUCT1
}
