/*
 * Pairs one LiveEnergyExpenditureV2 record with the fixed id LIVE_ENERGY_EXPENDITURE_V2 and
 * exposes both through SingularDeviceObject.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class LiveEnergyExpenditureV2DeviceObject (
    override val content: LiveEnergyExpenditureV2,
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.LIVE_ENERGY_EXPENDITURE_V2

    companion object
}
