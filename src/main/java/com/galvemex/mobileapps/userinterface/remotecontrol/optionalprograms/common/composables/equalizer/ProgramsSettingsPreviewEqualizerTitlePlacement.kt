/*
 * Places a measured element at the top edge, centred horizontally on a given x position.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.composables.equalizer

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset

private class ProgramsSettingsPreviewEqualizerTitlePlacement(
    private val placeable: Placeable,
    private val xOffset: Int,
    private val widthState: MutableState<Int>,
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(placementScope: Placeable.PlacementScope) {
        // The width is read again at each placement. With xOffset 100 and width 40, the element's
        // left edge lands at x 80.
        val width = widthState.value
        with(placementScope) {
            placeable.place(IntOffset(xOffset - width / 2, 0))
        }
    }
}
