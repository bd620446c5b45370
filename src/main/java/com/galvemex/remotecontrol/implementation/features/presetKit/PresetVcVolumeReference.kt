/*
 * Returns a callable reference bound to this preset's own vcVolume property.
 */
package com.galvemex.remotecontrol.implementation.features.presetKit

internal val PresetImpl.vcVolumeReference
    get() = this::vcVolume
