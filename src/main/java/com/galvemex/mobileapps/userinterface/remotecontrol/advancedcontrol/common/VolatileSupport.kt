package com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.common

import com.galvemex.mobileapps.audiologicalcore.ActionSide

/**
 * Lets a slider send changes either as temporary (volatile) updates or as persistent ones.
 */
interface VolatileSupport<T> {
    fun onPersistentUpdateServiceStepValue(actionSide: ActionSide, newValue: T)
    fun onVolatileUpdateServiceStepValue(actionSide: ActionSide, newValue: T)

    // Only one value will be persisted (the last one that was set)
    fun persistVolatileChanges()
}
