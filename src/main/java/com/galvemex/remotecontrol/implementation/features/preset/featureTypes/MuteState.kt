/*
 * Holds a mute flag converted to and from a level value, where exactly 1.0 means muted and the
 * flag is written back as 1.0 or 0.0. Changing the flag through muted, including via
 * update(level), raises propertyChanged once per real change. Equality and hash use only the flag.
 */
package com.galvemex.remotecontrol.implementation.features.preset.featureTypes

import com.galvemex.remotecontrol.Level
import com.galvemex.remotecontrol.interfacemodel.Cascadeable
import com.galvemex.remotecontrol.interfacemodel.common.RecurringEvent
import com.galvemex.remotecontrol.interfacemodel.features.common.Copyable
import com.galvemex.remotecontrol.interfacemodel.features.common.Updatable
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class MuteState(muted: Boolean) :
    Updatable<Level>, Cascadeable<Unit, RecurringEvent<Unit>>, Copyable<MuteState> {

    companion object {
        const val MUTED_FLOAT = 1.0
        const val UNMUTED_FLOAT = 0.0
    }

    override val propertyChanged = RecurringEvent<Unit>()

    /**
     * Any value other than exactly 1.0, for example 0.5 or 0.0, yields unmuted.
     */
    constructor(level: Level) : this(level.value == MUTED_FLOAT)

    // Notifies listeners only when the value actually changes.
    var muted: Boolean by object : ObservableProperty<Boolean>(muted) {
        override fun beforeChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) =
            oldValue != newValue

        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            propertyChanged.notify()
        }
    }

    override fun update(from: Level) {
        muted = from.value == MUTED_FLOAT
    }

    override fun equals(other: Any?) = other is MuteState && other.muted == this.muted

    override fun hashCode() = muted.hashCode()

    override fun toString() = "${javaClass.simpleName}($muted)"

    val djinniLevelValue: Double
        get() = if (muted) MUTED_FLOAT else UNMUTED_FLOAT

    /**
     * The copy gets its own propertyChanged event, so listeners registered on this instance are
     * not carried over.
     */
    override fun copy() = MuteState(muted)
}
