package com.galvemex.remotecontrol.interfacemodel.features.common

/**
 * Mark a type being able to update instances of its type from other instances.
 *
 * @param FromType the type of the instances being used for copying state
 */
interface Updatable<FromType> {
    /**
     * Copies state from the given instance into this one, in place, rather than returning a new
     * object.
     */
    fun update(from: FromType)
}
