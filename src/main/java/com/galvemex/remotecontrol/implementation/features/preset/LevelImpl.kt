/*
 * Wraps a remote-control Level as an observable value inside a Range, together with a nominal
 * value. It can be built from a remote-control Level or copied from another LevelImpl, and update
 * overwrites the range, nominal value and value from a fresh Level. Only changes to value raise
 * propertyChanged; assigning range or nominalValue is silent. valueInSteps is derived from value
 * and the range's step size rather than stored.
 */
package com.galvemex.remotecontrol.implementation.features.preset

import com.galvemex.remotecontrol.interfacemodel.Cascadeable
import com.galvemex.remotecontrol.interfacemodel.common.RecurringEvent
import com.galvemex.remotecontrol.interfacemodel.features.common.Copyable
import com.galvemex.remotecontrol.interfacemodel.features.common.Updatable
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures.Level
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures.Range
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

@Suppress("unused")
class LevelImpl private constructor(
    override var range: Range,
    override var nominalValue: Double,
    value: Double
) : Level,
    Copyable<LevelImpl>, Updatable<com.galvemex.remotecontrol.Level>, Cascadeable<Unit, RecurringEvent<Unit>> {
    override var propertyChanged = RecurringEvent<Unit>()

    constructor(rcLevel: com.galvemex.remotecontrol.Level) : this(
        Range(rcLevel.minValue, rcLevel.maxValue, rcLevel.numSteps),
        rcLevel.nominalValue,
        rcLevel.value
    )

    /**
     * The copy gets range.copy() and a new propertyChanged, so listeners of this instance are not
     * carried over to it.
     */
    constructor(other: LevelImpl) : this(
        range = other.range.copy(),
        nominalValue = other.nominalValue,
        value = other.value
    )

    override fun copy() = LevelImpl(this)

    /**
     * Range and nominal value are assigned before value, so listeners reacting to the value
     * notification already see the matching range.
     */
    override fun update(from: com.galvemex.remotecontrol.Level) {
        range = Range(from.minValue, from.maxValue, from.numSteps)
        nominalValue = from.nominalValue
        value = from.value
    }

    override fun toString(): String = "Level(value=$value, nominalValue=$nominalValue, range=$range)"

    /**
     * Equality is decided by comparing hashCode, which combines range, nominalValue and value; the
     * event object plays no part.
     */
    override fun equals(other: Any?): Boolean = other is LevelImpl && hashCode() == other.hashCode()

    override fun hashCode(): Int {
        var result = range.hashCode()
        result = 31 * result + nominalValue.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    /**
     * The delegate is seeded from the primary constructor's value parameter, and assignments go
     * through ValueObservable.
     */
    override var value by ValueObservable(value, this)
    /**
     * Example: with stepSize 0.5, a value of 2.0 reads as 4.0 steps, and setting 3 steps writes
     * value 1.5 and notifies listeners.
     */
    override var valueInSteps: Double
        get() = value / range.stepSize
        set(value) {
            this.value = value * range.stepSize
        }


    private class ValueObservable(initialValue: Double, private val owner: LevelImpl) :
        ObservableProperty<Double>(initialValue) {
        override fun beforeChange(property: KProperty<*>, oldValue: Double, newValue: Double): Boolean {
            // Always notify if value changes even if it is not within the range.
            return oldValue != newValue
        }

        override fun afterChange(property: KProperty<*>, oldValue: Double, newValue: Double) {
            // The notification carries no payload, so listeners read value themselves.
            owner.propertyChanged.notify()
        }
    }

}
