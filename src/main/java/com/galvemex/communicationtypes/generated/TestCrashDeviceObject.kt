/*
 * Declares the TEST_CRASH device object, whose single content value is one 252-byte
 * TestBlob252Bytes record.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

@Serializable
public data class TestCrashDeviceObject(
    override val content: TestBlob252Bytes
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.TEST_CRASH
}
