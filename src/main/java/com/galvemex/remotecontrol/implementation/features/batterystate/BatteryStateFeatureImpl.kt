/*
 * Mirrors a BatteryState snapshot as two observable properties, charge percentage and charging
 * flag, both seeded from the constructor's state. update copies both fields from a newer snapshot.
 * Each property delegate rejects an unchanged value and, on a real change, fires propertyChanged
 * with the matching trackable-property key. One update can therefore raise zero, one or two
 * notifications, and when both fire, the charge percentage one comes first.
 */
package com.galvemex.remotecontrol.implementation.features.batterystate

import com.galvemex.remotecontrol.BatteryState
import com.galvemex.remotecontrol.interfacemodel.common.RecurringEvent
import com.galvemex.remotecontrol.interfacemodel.features.batterystate.BatteryStateFeature
import com.galvemex.remotecontrol.interfacemodel.features.batterystate.BatteryStateFeatureTrackableProperty
import com.galvemex.remotecontrol.interfacemodel.features.common.Updatable
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

@Suppress("unused")
class BatteryStateFeatureImpl(state: BatteryState) : BatteryStateFeature, Updatable<BatteryState> {
    /**
     * The delegates receive this before propertyChanged is initialized. That works because
     * afterChange runs only on later assignments, never during construction.
     */
    override var chargePercentage by ChargePercentageObservable(state.chargePercentage, this)
    override var isCharging by ChargingStateObservable(state.isCharging, this)

    override val propertyChanged = RecurringEvent<BatteryStateFeatureTrackableProperty>()


    /**
     * Assigns through the delegates, so only fields whose values differ from the current ones
     * notify listeners.
     */
    override fun update(from: BatteryState) {
        chargePercentage = from.chargePercentage
        isCharging = from.isCharging
    }

    private class ChargePercentageObservable(
        initialValue: Int,
        private val owner: BatteryStateFeatureImpl
    ) : ObservableProperty<Int>(initialValue) {
        /**
         * Returning false for an equal value keeps the old value and skips afterChange. For
         * example, writing 80 over 80 raises nothing.
         */
        override fun beforeChange(property: KProperty<*>, oldValue: Int, newValue: Int): Boolean = oldValue != newValue
        override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
            owner.propertyChanged.notify(BatteryStateFeatureTrackableProperty.CHARGE_PERCENTAGE)
        }
    }

    private class ChargingStateObservable(
        initialValue: Boolean,
        private val owner: BatteryStateFeatureImpl
    ) : ObservableProperty<Boolean>(initialValue) {
        override fun beforeChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean): Boolean =
            oldValue != newValue
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            owner.propertyChanged.notify(BatteryStateFeatureTrackableProperty.CHARGING_STATE)
        }
    }

}
