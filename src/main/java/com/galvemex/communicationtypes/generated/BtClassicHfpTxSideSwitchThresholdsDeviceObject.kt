package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

/**
 * Device Object BtClassicHfpTxSideSwitchThresholds
 *
 * @property id Device Object ID always [DeviceObjectId.BT_CLASSIC_HFP_TX_SIDE_SWITCH_THRESHOLDS]
 * @property content The contents of the [BtClassicHfpTxSideSwitchThresholds]
 * */
@Serializable
data class BtClassicHfpTxSideSwitchThresholdsDeviceObject(
    override val content: BtClassicHfpTxSideSwitchThresholds
): SingularDeviceObject {
    /**
     * Declared in the body, not the constructor, so it is fixed for every instance and left out of
     * equals and copy.
     */
    override val id: DeviceObjectId = DeviceObjectId.BT_CLASSIC_HFP_TX_SIDE_SWITCH_THRESHOLDS
}
