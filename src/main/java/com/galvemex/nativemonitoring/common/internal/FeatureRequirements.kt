/*
 * Declares what a feature needs from a device (device object ids, file names, and whether every
 * listed object is required), defaulting to empty lists and false.
 */
package com.galvemex.nativemonitoring.common.internal

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.nativemonitoring.device.fileaccess.FileName

internal interface FeatureRequirements {
    val deviceObjectIds: List<DeviceObjectId> get() = emptyList()

    val fileNames: List<FileName> get() = emptyList()

    val requireAllDeviceObjects: Boolean get() = false
}
