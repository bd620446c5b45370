/*
 * Pairs a BtClassicPersistentOnOffConfig payload with its fixed device-object id, so it can be
 * handled as a SingularDeviceObject.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

@Serializable
data class BtClassicPersistentOnOffConfigDeviceObject
(
    override val content: BtClassicPersistentOnOffConfig
): SingularDeviceObject {
    override val id = DeviceObjectId.BT_CLASSIC_PERSISTENT_ON_OFF_CONFIG
}
