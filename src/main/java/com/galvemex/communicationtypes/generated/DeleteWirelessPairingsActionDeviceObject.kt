/*
 * Serializable singular device object whose content is a WirelessProtocolPairingDeletionFlagsBox,
 * tagged by one fixed id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

@Serializable
data class DeleteWirelessPairingsActionDeviceObject (
    override val content: WirelessProtocolPairingDeletionFlagsBox
) : SingularDeviceObject {
        /**
         * Every instance shares this id, so instances differ only in content.
         */
        override val id = DeviceObjectId.DELETE_WIRELESS_PAIRINGS_ACTION
}
