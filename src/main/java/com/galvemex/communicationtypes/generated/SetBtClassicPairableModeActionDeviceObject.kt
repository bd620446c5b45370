/*
 * Wraps a BtClassicPairableModeAction as a serializable singular device object whose identifier is
 * fixed rather than passed in.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class SetBtClassicPairableModeActionDeviceObject(
    override val content: BtClassicPairableModeAction) : SingularDeviceObject {
        /**
         * Kept outside the constructor, so two instances with equal content are equal.
         */
        override val id: DeviceObjectId = DeviceObjectId.SET_BT_CLASSIC_PAIRABLE_MODE_ACTION
    }
