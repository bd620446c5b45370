/*
 * Wraps a Double checked to lie within 0 to 255, with a transient UInt8 raw form; raw bytes map
 * back through the internal constructor.
 */
package com.galvemex.communicationtypes.semantictypes

import com.galvemex.communicationtypes.controller.internal.UInt8
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class SignalLevel(val value: Double) {
    init {
        require(min <= value && value <= max) { "Failed to init the type with value ($value), reason: rawValue overflew/underflew allowable limit of ($min, $max)" }
    }
    internal constructor(rawValue: UInt8): this(rawValue.get().toDouble())
    @Transient
    internal val rawValue: UInt8 = UInt8(value.toInt())
    companion object {
        const val min = 0.0
        const val max = 255.0
    }
}
/**
 * Keeps input order and length.
 */
internal fun Array<UInt8>.toSignalLevelArray(): Array<SignalLevel> =
        map { SignalLevel(it) }.toTypedArray()
