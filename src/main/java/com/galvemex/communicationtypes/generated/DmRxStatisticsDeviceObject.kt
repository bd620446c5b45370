package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * DmRxStatistics singular DeviceObject.
 *
 * This [com.galvemex.communicationtypes.deviceobject.DeviceObject] has the objectId [DeviceObjectId.DM_RX_STATISTICS].
 *
 * * @property content The object's content as [DmRxStatistics].
 */
@Serializable
data class DmRxStatisticsDeviceObject(
    override val content: DmRxStatistics
) : SingularDeviceObject {
    /**
     * Declared in the body, not the constructor, so every instance has DM_RX_STATISTICS and
     * data-class equals/copy ignore it.
     */
    override val id: DeviceObjectId = DeviceObjectId.DM_RX_STATISTICS
}
