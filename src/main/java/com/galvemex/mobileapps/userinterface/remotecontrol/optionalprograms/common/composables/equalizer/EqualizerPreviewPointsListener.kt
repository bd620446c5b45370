/*
 * Defines a points callback whose body is empty.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.composables.equalizer

import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.Point

private object EqualizerPreviewPointsListener : (List<Point>) -> Unit {

    /**
     * Any list of points, empty or not, is ignored; nothing is stored or returned.
     */
    override fun invoke(point: List<Point>) {
    }
}
