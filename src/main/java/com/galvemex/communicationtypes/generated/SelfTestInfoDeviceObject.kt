package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * @h3.internal
 * Aggregates information from the different self tests regarding the self test description, self test state and status.
 */
@Serializable
public data class SelfTestInfoDeviceObject(
    /**
     * Aggregates information from the different self tests regarding the self test description, self test state and status.
     */
    public override val content: SelfTestInfo,
) : SingularDeviceObject {
    /**
     * Identifier of this device object.
     */
    override val id: DeviceObjectId = DeviceObjectId.SELF_TEST_INFO
}
