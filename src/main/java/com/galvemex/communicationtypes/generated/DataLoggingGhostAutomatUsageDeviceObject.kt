package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Device object for reading the data logging ghost automat usage record.
 */
@Serializable
data class DataLoggingGhostAutomatUsageDeviceObject(

    override val content: DataLoggingGhostAutomatUsage

): SingularDeviceObject {

    /**
     * The id is fixed for this type; instances differ only in content.
     */
    override val id: DeviceObjectId = DeviceObjectId.DATA_LOGGING_GHOST_AUTOMAT_USAGE

}
