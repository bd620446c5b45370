/*
 * Small helpers for membership tests over iterables, safe casts, and joining optional strings.
 */
package com.galvemex.remotecontrol.implementation.common

fun <T : Any?> Iterable<T>.containsAnyOf(values: Iterable<T>): Boolean {
    // An empty collection returns false at once; otherwise each value is checked with contains
    // until one matches.
    if (values is Collection && values.isEmpty()) return false
    for (element in values) if (this.contains(element)) return true
    return false
}

fun <T> Iterable<T>.containsAnyOf(vararg values: T): Boolean = this.containsAnyOf(values.asIterable())

inline fun <reified T : Any> Any.takeIfItIs(): T? {
    return this as? T
}

/**
 * A null or blank receiver yields "", and a null next counts as "". Example:
 * "a".appendIfNonBlank(null) gives "a".
 */
internal fun String?.appendIfNonBlank(next: String?) = if (this.isNullOrBlank()) {
    ""
} else {
    this + (next ?: "")
}

/**
 * Example: "x".prependIfNonBlank("-") gives "-x", while a blank receiver drops the prefix as well.
 */
internal fun String?.prependIfNonBlank(previous: String?) = if (this.isNullOrBlank()) {
    ""
} else {
    (previous ?: "") + (this ?: "")
}
