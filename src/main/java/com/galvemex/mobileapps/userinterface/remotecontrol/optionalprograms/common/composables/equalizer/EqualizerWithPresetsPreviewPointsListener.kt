/*
 * Defines a points callback that ignores every list of points passed to it.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.composables.equalizer

import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.Point

private object EqualizerWithPresetsPreviewPointsListener : (List<Point>) -> Unit {
    override fun invoke(points: List<Point>) {}
}
