/*
 * Lists the device objects the boot timestamp feature needs, the Unix time of boot and the time
 * since reboot.
 */
package com.galvemex.nativemonitoring.services.configuration.boottimestamp.internal

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.nativemonitoring.common.internal.FeatureRequirements

internal object BootTimeStampRequirements : FeatureRequirements {
    override val deviceObjectIds: List<DeviceObjectId> =
        listOf(DeviceObjectId.UNIX_TIME_OF_BOOT, DeviceObjectId.TIME_SINCE_REBOOT)

    override val requireAllDeviceObjects = true
}
