/*
 * Wraps a remote-control composite operation so that the platform threading layer can run it. Each
 * call to getOperations wraps every inner operation in a new OperationGlue, and completion is
 * forwarded as it is.
 */
package com.galvemex.remotecontrol.glue.platformabstraction

import com.galvemex.platformabstraction.threading.CompositeOperation
import com.galvemex.platformabstraction.threading.Operation
import com.galvemex.remotecontrol.CompositeOperation as RCCompositeOperation

class CompositeOperationGlue(val operation: RCCompositeOperation) :
    CompositeOperation {
    override fun getOperations(): ArrayList<Operation> {
        val operations = ArrayList<Operation>()
        operation.operations.forEach { operations += OperationGlue(it) }

        return operations
    }

    override fun onComplete() {
        operation.onComplete()
    }
}
