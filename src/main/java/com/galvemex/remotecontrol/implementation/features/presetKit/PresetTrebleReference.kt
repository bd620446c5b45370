/*
 * Returns a callable reference bound to this preset's own treble property.
 */
package com.galvemex.remotecontrol.implementation.features.presetKit

internal val PresetImpl.trebleReference
    get() = this::treble
