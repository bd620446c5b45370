/*
 * Forwards the no-argument completion signal from the com.galvemex.remotecontrol callback type
 * straight to the wrapped interface-model callback.
 */
package com.galvemex.remotecontrol.glue.remotecontrol.callbacks

import com.galvemex.remotecontrol.CallCompletedCallback

class CallCompletedCallbackGlue(
    val callback: com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.callbacks.CallCompletedCallback,
) : CallCompletedCallback {

    override fun completed() {
        callback.completed()
    }
}
