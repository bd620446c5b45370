/*
 * Single-method callback given the new DiscreteRange each time a slider's discrete range changes.
 */
package com.galvemex.mobileapps.userinterface.common.controls.slider.listeners

import com.galvemex.mobileapps.application.DiscreteRange

/**
 * Told each new discrete range of a slider control.
 */
interface OnDiscreteRangeChangedListener {
    fun onDiscreteRangeChanged(newValue: DiscreteRange)
}
