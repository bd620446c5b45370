package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.utils

import com.galvemex.mobileapps.application.DiscreteRange
import com.galvemex.mobileapps.userinterface.remotecontrol.RemoteControlValueUpdateLogHelper
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.VolumeControlViewModel

/**
 * Calculate the slider range of the volume control slider with fallback values.
 */
internal fun DiscreteRange?.calculateSliderRange(
        logHelper: RemoteControlValueUpdateLogHelper,
        defaultSliderRange: ClosedFloatingPointRange<Float>
): ClosedFloatingPointRange<Float> {
    // A null range falls back to the caller's default rather than producing an empty slider.
    val sliderRange = if (this != null) {
        this.minimum.toFloat()..this.maximum.toFloat()
    } else {
        defaultSliderRange
    }

    // Logged on both paths, so the log shows the range actually applied, including the fallback.
    logHelper.logSliderRange(sliderRange.start, sliderRange.endInclusive, VolumeControlViewModel.TAG)

    return sliderRange
}

/**
 * Calculate the slider range of the volume control slider with fallback values.
 */
internal fun ClosedFloatingPointRange<Double>?.calculateSliderRange(
        logHelper: RemoteControlValueUpdateLogHelper,
        defaultSliderRange: ClosedFloatingPointRange<Float>
): ClosedFloatingPointRange<Float> {
    val sliderRange = if (this != null) {
        // Double bounds narrow to Float here and may lose precision on very large or finely spaced
        // values.
        this.start.toFloat()..this.endInclusive.toFloat()
    } else {
        defaultSliderRange
    }

    logHelper.logSliderRange(sliderRange.start, sliderRange.endInclusive, VolumeControlViewModel.TAG)

    return sliderRange
}

/**
 * Calculate the slider value of the volume control slider with fallback values.
 */
internal fun DiscreteRange?.calculateSliderValue(
        logHelper: RemoteControlValueUpdateLogHelper,
        defaultRange: ClosedFloatingPointRange<Float>
): Float {
    logHelper.logSliderValueReceived(this, VolumeControlViewModel.TAG)

    // Without a device range the value falls on the midpoint, truncated toward zero, e.g. 0..11
    // gives 5.5 then 5.0.
    return this?.run { current.toFloat() } ?: ((defaultRange.endInclusive + defaultRange.start) / 2).toInt().toFloat()
}
