/*
 * Unwraps arrays of Enum8, Enum16 and Enum32 into arrays of Short, Int and Long, keeping the
 * element order. An empty input gives an empty result.
 */
package com.galvemex.communicationtypes.controller.internal

internal fun Array<Enum8>.get(): Array<Short> {
    val enumArray = mutableListOf<Short>()
    forEach {
        enumArray.add(it.get())
    }
    return enumArray.toTypedArray()
}

internal fun Array<Enum16>.get(): Array<Int> {
    val enumArray = mutableListOf<Int>()
    forEach {
        enumArray.add(it.get())
    }
    return enumArray.toTypedArray()
}

/**
 * The Long element type matches what Enum32.get returns.
 */
internal fun Array<Enum32>.get(): Array<Long> {
    val enumArray = mutableListOf<Long>()
    forEach {
        enumArray.add(it.get())
    }
    return enumArray.toTypedArray()
}
