package com.galvemex.remotecontrol.interfacemodel.features.common

/**
 * Mark a type being able to provide a copy of instances of itself.
 * @param T the type which copies can be generated of.
 */
interface Copyable<T> {
    /**
     * Returns a new instance of T carrying this instance's state.
     */
    fun copy(): T
}
