package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common

import kotlinx.coroutines.flow.Flow

/**
 * The Slider service. It represents a Remote Control service that is controlled by a slider.
 */
interface SliderService {
    /**
     * The [valueFlow] represents the service's value.
     */
    val valueFlow: Flow<Double?>

    /**
     * The [availableFlow] represents whether the service is available.
     */
    val availableFlow: Flow<Boolean>

    /**
     * Sets the slider's new [newValue].
     *
     * @param newValue The value this service should be set to.
     * @param persistent If true, the value is set persistent.
     * If false, the value is set volatile (temporary).
     */
    fun setValue(newValue: Double, persistent: Boolean)
}
