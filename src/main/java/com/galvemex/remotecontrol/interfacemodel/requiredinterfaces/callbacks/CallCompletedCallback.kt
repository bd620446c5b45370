package com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.callbacks

/**
 * A callback, to be called either as soon as a specific call has finished or an initiated action has finished.
 */
interface CallCompletedCallback {

    /**
     Called, when the call or action is completed
     */
    fun completed()
}
