/*
 * Single-method callback that receives each new slider value as a Float.
 */
package com.galvemex.mobileapps.userinterface.common.controls.slider.listeners

/**
 * Told each new value of a slider control.
 */
interface OnControlValueChangedListener {
    fun onValueChanged(newValue: Float)
}
