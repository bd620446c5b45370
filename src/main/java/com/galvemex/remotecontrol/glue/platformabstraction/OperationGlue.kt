/*
 * Adapts a remote-control operation to the platform Operation type, and execute runs the wrapped
 * operation directly.
 */
package com.galvemex.remotecontrol.glue.platformabstraction

import com.galvemex.platformabstraction.threading.Operation
import com.galvemex.remotecontrol.Operation as RCOperation

class OperationGlue(val operation: RCOperation) : Operation {
    override fun execute() {
        operation.execute()
    }
}
