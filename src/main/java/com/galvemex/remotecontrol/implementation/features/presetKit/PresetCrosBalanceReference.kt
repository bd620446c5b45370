/*
 * Returns a callable reference bound to this preset's own crosBalance property.
 */
package com.galvemex.remotecontrol.implementation.features.presetKit

internal val PresetImpl.crosBalanceReference
    get() = this::crosBalance
