/*
 * Receives available-side changes as the mobileapps audiologicalcore Sides type, converts them
 * with toLibSides to the other imported Sides type, and delivers the result on the main thread.
 */
package com.galvemex.mobileapps.userinterface.common.serviceobservers

import com.galvemex.audiologicalcore.Sides
import com.galvemex.mobileapps.application.util.toLibSides
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

class AvailableSidesObserver(
    private val onStateChangedClosure: (availableSides: Sides) -> Unit
) : com.galvemex.mobileapps.application.AvailableSidesObserver() {

    override fun onAvailableSidesChanged(availableSides: com.galvemex.mobileapps.audiologicalcore.Sides) {
        ThreadHelper.postOnMainThread {
            // The conversion runs inside the posted block, on the main thread.
            onStateChangedClosure(availableSides.toLibSides())
        }
    }
}
