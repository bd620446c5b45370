/*
 * Adapts a discrete-range listener into a callback that also receives the ActionSide fixed at
 * construction. Each change is posted to the main thread instead of being delivered on the
 * caller's thread.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.common.observers

import com.galvemex.mobileapps.application.DiscreteRange
import com.galvemex.mobileapps.audiologicalcore.ActionSide
import com.galvemex.mobileapps.userinterface.common.controls.slider.listeners.OnDiscreteRangeChangedListener
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

class SideBasedDiscreteRangeChangedObserver(
        private val actionSide: ActionSide,
        private val onDiscreteRangeChanged: ((ActionSide, DiscreteRange) -> Unit)? = null
) : OnDiscreteRangeChangedListener {

    override fun onDiscreteRangeChanged(newValue: DiscreteRange) {
        ThreadHelper.postOnMainThread {
            // If no callback was given, the posted task does nothing, but it is still posted.
            onDiscreteRangeChanged?.invoke(actionSide, newValue)
        }
    }
}
