package com.galvemex.remotecontrol.interfacemodel.common

import com.galvemex.remotecontrol.interfacemodel.features.common.Copyable

/**
 * Copies each value with its own copy, unlike copy, which keeps the same values.
 */
fun <T : Copyable<out T>> SideRelated<out T>.deepCopy(): SideRelated<T> {
    return map { it.copy() }
}

/**
 * Returns the smaller side by natural order, or the only set side; the result is null when both
 * are null.
 */
fun <T : Comparable<T>> SideRelated<out T>.getLower() = when (this) {
    is SideRelated.Individual -> {
        if (lvalue != null && rvalue != null) {
            minOf(lvalue, rvalue)
        } else {
            lvalue ?: rvalue
        }
    }
    is SideRelated.Combined -> value
}

fun <T : Comparable<T>> SideRelated<out T>.getHigher() = when (this) {
    is SideRelated.Individual -> {
        if (lvalue != null && rvalue != null) {
            maxOf(lvalue, rvalue)
        } else {
            lvalue ?: rvalue
        }
    }
    is SideRelated.Combined -> value
}
