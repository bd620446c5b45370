package com.galvemex.remotecontrol.interfacemodel.features.common

import com.galvemex.remotecontrol.interfacemodel.common.RemoteControlErrorCode

/**
 * This interface exposes the functionality to decide if and when to persist the changes done to the features settings.
 *
 * By using the [updateReference], [resetChangesToReference] functions this approach provides a way to revert
 * changes to the persisted configuration.
 *
 * @see canPersistChanges
 * @see hasPersistableChanges
 * @see persistChanges
 */
interface Persistable: Resettable {

    /**
     * Indicates if a call to the function [Persistable.persistChanges] can be executed successfully.
     */
    val canPersistChanges: Boolean

    /**
     * The value indicating whether the reference configuration and the persisted configuration differ
     * so that persisting is required.
     *
     * @see updateReference
     * @see resetChangesToReference
     */
    val hasPersistableChanges: Boolean

    /**
     * Persists all changes of the current feature.
     *
     * @param onCompletion Callback to be executed after the result of setting the properties to the persisted instance is
     * evaluated.
     */
    fun persistChanges(onCompletion: (errorCode: RemoteControlErrorCode) -> Unit)
}
