/*
 * Wraps a percentage as a serializable Int; values above 100 fail init, and a transient UInt8 is
 * built from the value for internal use.
 */
package com.galvemex.communicationtypes.semantictypes

import com.galvemex.communicationtypes.controller.internal.UInt8
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class Percent(@SerialName("value") public val value: Int) {

    init {
        require(value <= 100) { "Failed to init the type with value ($value), reason: Percent Value cannot be greater than 100" }
    }

    @Transient
    internal val rawValue: UInt8 = UInt8(value)

    /**
     * Goes through the primary constructor, so the over-100 check still applies.
     */
    public constructor(rawValue: UInt8) : this(rawValue.rawValue.toInt())
}

/**
 * Any element over 100 makes the whole conversion throw.
 */
public fun Array<UInt8>.toPercentArray(): Array<Percent> = map { Percent(it) }.toTypedArray()
