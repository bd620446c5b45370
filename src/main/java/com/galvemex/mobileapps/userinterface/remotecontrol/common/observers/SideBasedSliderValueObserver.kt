/*
 * Turns slider value changes into a callback that also receives the ActionSide given at
 * construction. Each call is posted to the main thread.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.common.observers

import com.galvemex.mobileapps.audiologicalcore.ActionSide
import com.galvemex.mobileapps.userinterface.common.controls.slider.listeners.OnControlValueChangedListener
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

class SideBasedSliderValueObserver(
        private val actionSide: ActionSide,
        private val onValueChanged: ((ActionSide, Float) -> Unit)? = null
) : OnControlValueChangedListener {

    override fun onValueChanged(newValue: Float) {
        ThreadHelper.postOnMainThread {
            onValueChanged?.invoke(actionSide, newValue)
        }
    }
}
