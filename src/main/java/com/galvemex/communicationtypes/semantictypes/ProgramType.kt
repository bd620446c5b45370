/*
 * Holds a program type as a serializable Int with no range check, plus a transient UInt8 built
 * from it.
 */
package com.galvemex.communicationtypes.semantictypes

import com.galvemex.communicationtypes.controller.internal.UInt8
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class ProgramType(@SerialName("value") public val value: Int) {

    @Transient
    internal val rawValue: UInt8 = UInt8(value)

    /**
     * Unwraps the UInt8 into the primary constructor.
     */
    public constructor(rawValue: UInt8) : this(rawValue.rawValue.toInt())
}
