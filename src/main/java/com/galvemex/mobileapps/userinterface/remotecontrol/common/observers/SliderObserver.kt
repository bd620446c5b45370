/*
 * Forwards slider value changes to an optional callback, posting each one to the main thread.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.common.observers

import com.galvemex.mobileapps.userinterface.common.controls.slider.listeners.OnControlValueChangedListener
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

class SliderObserver(
        private val onValueChanged: ((Float) -> Unit)? = null
) : OnControlValueChangedListener {

    override fun onValueChanged(newValue: Float) {
        // With a null callback, the posted task still runs but does nothing.
        ThreadHelper.postOnMainThread {
            onValueChanged?.invoke(newValue)
        }
    }
}
