/*
 * Offers entering a custom preset change, cloning it under a name with an optional completion
 * callback, and cancelling it, with one-time events carrying no payload.
 */
package com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures

import com.galvemex.remotecontrol.interfacemodel.common.OneTimeEvent
import com.galvemex.remotecontrol.interfacemodel.features.Feature

interface CustomPresetCloneableFeature : Feature<Unit, OneTimeEvent<Unit>> {
    fun enterCustomPresetChange()
    fun cloneAsCustomPreset(name: String, onCompleted: (() -> Unit)? = null)
    fun cancelCustomPresetChange()
}
