/*
 * Unwraps an array of Bool8 into plain Booleans, keeping the element order.
 */
package com.galvemex.communicationtypes.controller.internal

internal fun Array<Bool8>.get(): Array<Boolean> {
    val booleanArray = mutableListOf<Boolean>()
    forEach {
        val boolean: Boolean = it.get()
        booleanArray.add(boolean)
    }
    return booleanArray.toTypedArray()
}
