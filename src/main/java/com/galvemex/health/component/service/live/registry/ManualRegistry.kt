/*
 * Adds entries under caller-chosen keys and returns the key for chaining.
 */
package com.galvemex.health.component.service.live.registry

internal abstract class ManualRegistry<K, V> : Registry<K, V>() {
    fun add(key: K, node: V): K {
        registryMap[key] = node
        return key
    }
}
