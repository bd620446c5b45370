/*
 * Wraps one mutable map; state returns the backing map itself, so it changes whenever entries are
 * added or removed.
 */
package com.galvemex.health.component.service.live.registry

internal open class Registry<K, V> {
    protected val registryMap: MutableMap<K, V> = mutableMapOf()

    operator fun get(key: K): V? = registryMap[key]

    fun remove(key: K) = registryMap.remove(key)

    fun clear() = registryMap.clear()

    val state: Map<K, V> get() = registryMap
}
