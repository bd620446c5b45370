/*
 * Delegate for PresetImpl's applicable sides. A change to a different value is logged at verbose
 * level with the preset id and the old and new values. The modifier features are then recomputed.
 */
package com.galvemex.remotecontrol.implementation.features.presetKit

import com.galvemex.remotecontrol.MessageSeverity

private class ApplicableSidesObserver<T>(initialValue: T, private val impl: PresetImpl) : kotlin.properties.ObservableProperty<T>(initialValue) {
    override fun beforeChange(property: kotlin.reflect.KProperty<*>, oldValue: T, newValue: T): Boolean {
        // Returning false for equal values vetoes the assignment, so setting the same sides again
        // neither logs nor recomputes.
        return oldValue != newValue
    }

    override fun afterChange(property: kotlin.reflect.KProperty<*>, oldValue: T, newValue: T) {
        val (left, right) = Pair(oldValue, newValue)
        impl.appLogger.logMessage(
                MessageSeverity.VERBOSE,
                "PresetImpl",
                "applicableSides: PresetId: ${impl.id}, changed from $left to $right"
        )

        // By this point the new value is already stored, so updateModifierFeatures sees the
        // updated sides.
        impl.updateModifierFeatures()
    }
}
