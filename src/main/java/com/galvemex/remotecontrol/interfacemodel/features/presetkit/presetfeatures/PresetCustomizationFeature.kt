/*
 * Lets a preset be renamed through update, which requires a completion callback, or deleted with
 * an optional one, and canDelete is a mutable flag beside them.
 */
package com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures

import com.galvemex.remotecontrol.interfacemodel.common.RecurringEvent
import com.galvemex.remotecontrol.interfacemodel.features.Feature

interface PresetCustomizationFeature : Feature<Unit, RecurringEvent<Unit>> {
    fun update(name: String, onCompleted: () -> Unit)
    var canDelete: Boolean
    fun delete(onCompleted: (() -> Unit)? = null)
}
