/*
 * Delegate holding a pair of left and right modifier levels. When the pair changes, it merges the
 * two sides into the preset's raw combined levels and then refreshes the modifier features.
 */
package com.galvemex.remotecontrol.implementation.features.presetKit

import com.galvemex.remotecontrol.ModifierLevels

private class ModifierLevelsObserver<T>(initialValue: T, private val impl: PresetImpl) : kotlin.properties.ObservableProperty<T>(initialValue) {
    override fun beforeChange(property: kotlin.reflect.KProperty<*>, oldValue: T, newValue: T): Boolean {
        return oldValue != newValue
    }

    @Suppress("UNCHECKED_CAST")
    override fun afterChange(property: kotlin.reflect.KProperty<*>, oldValue: T, newValue: T) {
        // Only the new value is read. T must be a Pair, or this cast throws.
        val (left, right) = newValue as Pair<ModifierLevels?, ModifierLevels?>

        // If both sides are present, the tuning service merges them. If only one is present, that
        // side is used alone. If neither is present, the combined levels become null. For example,
        // (null, R) yields R.
        impl.rawCombinedModifierLevels = when {
            left != null && right != null -> impl.presetTuningService.combineModifierLevels(left, right)
            else -> left ?: right
        }

        impl.updateModifierFeatures()
    }
}
