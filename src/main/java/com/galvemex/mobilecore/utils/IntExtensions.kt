package com.galvemex.mobilecore.utils

/**
 * Rounds the [UInt] up to the next number divisible by four.
 * @return the rounded [UInt]
 */
public fun UInt.roundUpNextDivisibleByFour(): UInt =
    (this + 3u and (-4).toUInt())
