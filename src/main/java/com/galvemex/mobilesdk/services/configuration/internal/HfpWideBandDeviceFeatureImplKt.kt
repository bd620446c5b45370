package com.galvemex.mobilesdk.services.configuration.internal

import com.galvemex.mobilesdk.common.internal.isCrosDevice
import com.galvemex.mobilesdk.services.common.HearingSystemType
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.configuration.HfpWideBandState

/**
 * This extension function updates the [HfpWideBandState] as [HfpWideBandState.MISMATCH] for all the
 * devices whose state is different from the other device in the group.
 */
fun MutableMap<PairedDevice, HfpWideBandState>.findMismatchesAndUpdateStates() {
    for ((device: PairedDevice, state) in this) {
        // CROS devices, non-binaural devices and NOT_AVAILABLE states are skipped, so only
        // binaural partners with a real value are compared.
        if (!device.isCrosDevice()
            && device.hearingSystemType == HearingSystemType.BINAURAL && state != HfpWideBandState.NOT_AVAILABLE
        ) {
            val deviceStatesInCurrentGroup = this.filterKeys { it.binauralGroupId == device.binauralGroupId }
            // A lone device in its group is never marked; for example ENABLED with DISABLED gives
            // two distinct values, so both become MISMATCH.
            if (deviceStatesInCurrentGroup.size >= 2 && deviceStatesInCurrentGroup.values.toMutableSet().size > 1) {
                for ((deviceToUpdate: PairedDevice, _) in deviceStatesInCurrentGroup) {
                    // Writing to the map while iterating it only replaces the values of existing
                    // keys, and later groups are compared using the MISMATCH values already
                    // written.
                    this[deviceToUpdate] = HfpWideBandState.MISMATCH
                }
            }
        }
    }
}
