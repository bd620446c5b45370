package com.galvemex.mobilesdk.services.configuration.internal

import com.galvemex.mobilesdk.services.common.HearingSystemType
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.configuration.AutoOnState

/**
 * Analyse the given map of paired devices and corresponding automatic activation states to identify mismatches
 * by validating if devices belonging to (i.e., forming) the same binaural hearing system have matching
 * automatic activation states. If a mismatch is found the reported state for the devices is updated to reflect
 * this in the map.
 *
 * Example:
 * ```
 * {
 *     "device #1 (binaural, binauralGroupId: A)": OFF
 *     "device #2 (binaural, binauralGroupId: A)": ON
 *     "device #3 (binaural, binauralGroupId: B)": OFF
 * }
 * ```
 * Mismatch is detected for devices 1 and 2 as they both belong to the hearing system with binauralGroupId "A", but their
 * states do not match. The result gets updated to:
 * ```
 * {
 *     "device #1 (binaural, binauralGroupId: A)": MISMATCH
 *     "device #2 (binaural, binauralGroupId: A)": MISMATCH
 *     "device #3 (binaural, binauralGroupId: B)": OFF
 * }
 * ```
 *
 * Notes:
 *  - Monaural hearing systems are left unattended.
 *  - Devices with state NOT_AVAILABLE are left unattended.
 */
internal fun MutableMap<PairedDevice, AutoOnState>.findMismatchesAndUpdateStates() {
    // Writes happen only for keys already in the map, so the structure never changes while
    // iterating. A device marked MISMATCH earlier is still checked, and its group stays in
    // mismatch because it holds unequal values.
    forEach { (device, _) ->

        if (device.hearingSystemType != HearingSystemType.BINAURAL) {
            // only process binaural hearing systems
            return@forEach
        }

        // The skip only covers the device being iterated. A NOT_AVAILABLE partner is still part of
        // the group's value set, so ON plus NOT_AVAILABLE marks both devices MISMATCH.
        if (get(device) == AutoOnState.NOT_AVAILABLE) {
            // skip devices whose state is not available
            return@forEach
        }

        // all devices belonging to the same binaural hearing system
        val binauralHearingSystemDevices =
            filter { (device2, _) -> device2.binauralGroupId == device.binauralGroupId }

        // A binaural device whose partner is missing from the map has nothing to compare against,
        // so its state is kept.
        if (binauralHearingSystemDevices.size < 2) {
            return@forEach
        }

        // Group members are matched on binauralGroupId alone, not on hearingSystemType. Two
        // devices with the same id count as one group, and when both ids are null the devices also
        // group together.
        val uniqueValues = binauralHearingSystemDevices.values.toSet()

        // Each group is re-checked once per member, which is quadratic in the map size. The result
        // is the same every time, so repeating the check is harmless.
        if (uniqueValues.size > 1) {
            // update all devices in the hearing system to MISMATCH
            binauralHearingSystemDevices.mapValues { (device, _) ->
                this[device] = AutoOnState.MISMATCH
            }
        }
    }
}
