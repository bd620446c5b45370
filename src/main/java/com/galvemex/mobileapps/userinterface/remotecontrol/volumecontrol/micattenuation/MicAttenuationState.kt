/*
 * Groups the left, right and both-sides states into one immutable value, with queries used by
 * MicAttenuationManager and a lookup of a side by ActionSide.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.micattenuation

import com.galvemex.audiologicalcore.ActionSide

data class MicAttenuationState(
    val left: MicAttenuationSide = MicAttenuationSide(),
    val right: MicAttenuationSide = MicAttenuationSide(),
    val both: MicAttenuationSide = MicAttenuationSide()
) {
    fun isOneSideAttenuated(): Boolean = right.isAttenuated || left.isAttenuated
    fun isMicAttenuationSupportedAndAvailableOnAnySide(): Boolean =
        right.canExecute || left.canExecute || both.canExecute

    /**
     * Exhaustive over ActionSide, so adding an enum value causes a compile error here.
     */
    fun getSideFromActionSide(actionSide: ActionSide): MicAttenuationSide = when (actionSide) {
        ActionSide.LEFT -> left
        ActionSide.RIGHT -> right
        ActionSide.BOTH -> both
    }
}
