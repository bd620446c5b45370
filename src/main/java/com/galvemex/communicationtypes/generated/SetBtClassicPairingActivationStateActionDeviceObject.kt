/*
 * Wraps a BtClassicPairingActivationState as a serializable singular device object that always
 * carries the same action id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class SetBtClassicPairingActivationStateActionDeviceObject(
    override val content: BtClassicPairingActivationState
) : SingularDeviceObject {
    /**
     * Declared in the body, so data-class equals, hashCode and copy ignore it.
     */
    override val id: DeviceObjectId = DeviceObjectId.SET_BT_CLASSIC_PAIRING_ACTIVATION_STATE_ACTION
}
