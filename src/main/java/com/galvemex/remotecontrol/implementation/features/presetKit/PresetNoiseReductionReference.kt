/*
 * Returns a callable reference bound to this preset's own noiseReduction property.
 */
package com.galvemex.remotecontrol.implementation.features.presetKit

internal val PresetImpl.noiseReductionReference
    get() = this::noiseReduction
