/*
 * Holds one side's mic attenuation flags and derives the mute icon and whether that side may be
 * acted on.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.micattenuation

import com.galvemex.mobileapps.userinterface.R

data class MicAttenuationSide(
    val isAttenuated: Boolean = false, val isSupported: Boolean = false, val isAvailable: Boolean = false
) {
    val asIcon: Int
        get() = if (isAttenuated) R.drawable.all_mute else R.drawable.all_unmute
    val canExecute: Boolean
        get() = isSupported && isAvailable
}
