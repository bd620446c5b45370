/*
 * Wraps a millisecond count as an Int and keeps a 16-bit form alongside it, building either from
 * the other.
 */
package com.galvemex.communicationtypes.semantictypes

import com.galvemex.communicationtypes.controller.internal.UInt16

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class Milliseconds(val value: Int) {
    @Transient internal val rawValue = UInt16(value)

    constructor(value: UInt16): this(value.rawValue.toInt())
}
