/*
 * Holds a whole number of seconds whose raw form is a UInt16 built from value.
 */
package com.galvemex.communicationtypes.semantictypes

import com.galvemex.communicationtypes.controller.internal.UInt16

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class Seconds(
    val value: Int
) {
    // Used just for serialization
    @Suppress("PropertyName")
    @Transient
    internal val rawValue: UInt16 = UInt16(value)

    /**
     * Rebuilds value from the UInt16's stored number.
     */
    internal constructor(rawValue: UInt16) : this(rawValue.get())
}
