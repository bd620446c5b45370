/*
 * Checks that binaural devices in a paired set form complete pairs.
 */
package com.galvemex.mobilesdk.services.common.internal

import com.galvemex.mobilesdk.services.common.HearingSystemType
import com.galvemex.mobilesdk.services.common.PairedDevice

internal class DeviceUtils {

    companion object {

        fun validateBinauralDevices(devices: Set<PairedDevice>): Boolean {

            devices.forEach { device ->
                if (device.hearingSystemType == HearingSystemType.BINAURAL) {
                    // Each binaural device needs exactly two devices sharing its binauralGroupId,
                    // itself included. The filter ignores type, so a lone device or a group of
                    // three fails.
                    val binauralDevices = devices.filter { it.binauralGroupId == device.binauralGroupId }
                    if (binauralDevices.size != 2) return false
                }
            }
            return true
        }
    }
}
