/*
 * Returns a callable reference bound to this preset's own bass property.
 */
package com.galvemex.remotecontrol.implementation.features.presetKit

internal val PresetImpl.bassReference
    get() = this::bass
