/*
 * Returns a callable reference bound to this preset's own middle property.
 */
package com.galvemex.remotecontrol.implementation.features.presetKit

internal val PresetImpl.middleReference
    get() = this::middle
