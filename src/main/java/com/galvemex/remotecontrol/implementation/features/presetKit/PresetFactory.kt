/*
 * Builds the PresetImpl subclass matching a preset's type, given the sides, adjustment flag, bus,
 * handler and logger it should use.
 */
package com.galvemex.remotecontrol.implementation.features.presetKit

import android.os.Handler
import com.galvemex.remotecontrol.AppLogger
import com.galvemex.remotecontrol.Preset
import com.galvemex.remotecontrol.Side

internal interface PresetFactory {
    fun create(
        rcPreset: Preset,
        applicableSide: Set<Side>,
        enableAdjustment: Boolean,
        presetBus: PresetBus,
        handler: Handler,
        appLogger: AppLogger
    ): PresetImpl
}
