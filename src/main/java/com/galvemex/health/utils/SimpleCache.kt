package com.galvemex.health.utils

/**
 * Keeps the first value stored per key; a later cache call never overwrites it.
 */
internal class SimpleCache<Key, Value> {
    internal val cache = mutableMapOf<Key, Value>()

    // False indicates the key was already in the cache hence a no-op
    fun cache(key: Key, value: Value): Boolean = cache.putIfAbsent(key, value) == null
    fun find(key: Key): Value? = cache[key]

    fun clear() {
        cache.clear()
    }
}
