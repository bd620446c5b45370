package com.galvemex.remotecontrol.interfacemodel.features.common

/**
 * This interfaces provides functions to reset the changes to the current reference node and update the
 * current reference node
 */
interface Resettable {

    /**
     * The value indicating whether reference configuration and the persisted configuration (runtime device model)
     * are different.
     */
    val hasResettableChanges: Boolean

    /**
     * Resets the changes of the persistable configuration node to the reference configuration node.
     */
    fun resetChangesToReference()

    /**
     * Transfers the changes from the persisted node into the reference node.
     */
    fun updateReference()
}
