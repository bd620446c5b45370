/*
 * Stateless extension helpers used across the library.
 */
package com.galvemex.logandevicesupport

val Any.TAG: String
    get() {
        val simpleName = this::class.simpleName
        // simpleName is null for anonymous objects, so those fall back to this label.
        return simpleName ?: "Unknown LDS class"
    }

fun <T> List<T>.toArrayList(): ArrayList<T> {
    return java.util.ArrayList(this)
}


fun <E> Iterable<E>.replace(old: E, new: E): List<E> {
    return map { if (it == old) new else it }
}

inline fun <reified T> Any?.tryCast(block: T.() -> Unit) {
    if (this is T) {
        block()
    }
}

internal fun <K, V, T> Map<K, V>.findValueByProperty(
    predicate: (K) -> T,
    propertyValueToFind: T,
): V? {
    // Returns the value of the first matching entry in the map's iteration order, or null if none
    // matches.
    return this.entries.firstOrNull { predicate(it.key) == propertyValueToFind }?.value
}

internal fun Double.round(decimals: Int): Double {
    var multiplier = 1.0
    // For example, decimals 2 gives multiplier 100, so 1.2345 becomes round(123.45) / 100 = 1.23.
    // Zero or negative decimals round to a whole number.
    repeat(decimals) { multiplier *= 10 }
    return kotlin.math.round(this * multiplier) / multiplier
}

internal fun <T> List<T>.equalsIgnoreOrder(other: List<T>): Boolean =
    size == other.size && toSet() == other.toSet()

internal fun <T> Set<T>.equals(other: Set<T>): Boolean = size == other.size &&
        this == other
