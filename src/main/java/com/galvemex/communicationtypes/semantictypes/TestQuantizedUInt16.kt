/*
 * Wraps an Int with a transient UInt16 raw form; no range check here, so any limit rests on
 * UInt16.
 */
package com.galvemex.communicationtypes.semantictypes

import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class TestQuantizedUInt16(val value: Int) {
    internal constructor(rawValue: UInt16): this(rawValue.get())
    @Transient
    internal val rawValue = UInt16(value)
}
