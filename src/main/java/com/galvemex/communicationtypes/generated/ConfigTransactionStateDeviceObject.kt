/*
 * Wraps one ConfigTransactionStateDescriptor as device-object content under a fixed id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class ConfigTransactionStateDeviceObject(
    public override val content: ConfigTransactionStateDescriptor
) : SingularDeviceObject {
    /**
     * Set in the body, not the constructor, so every instance reports CONFIG_TRANSACTION_STATE.
     */
    public override val id: DeviceObjectId = DeviceObjectId.CONFIG_TRANSACTION_STATE
}
