package com.galvemex.mobilecore.utils

import kotlin.reflect.KClass

/**
 * The max level to recursively check for a given cause.
 */
private const val MAX_LEVEL = 10

/**
 * Finds the cause in a given [Throwable] that matches any of the passed [types].
 * @param types The list of types to check for
 * @param level The current checked level
 * @return an [Throwable] if found, otherwise null
 */
internal fun Throwable.findCause(
    types: List<KClass<*>>,
    level: Int = 0
): Throwable? {
    // Returns null straight away, without walking the cause chain.
    if (types.isEmpty()) {
        return null
    }
    types.forEach { type ->
        if (type.java.isAssignableFrom(this::class.java)) {
            return this
        }
    }
    // Checks at most eleven throwables, levels 0 through 10, which also stops cyclic cause chains.
    if (level < MAX_LEVEL) {
        val cause = this.cause ?: return null
        return cause.findCause(
            types,
            level + 1
        )
    }
    return null
}
