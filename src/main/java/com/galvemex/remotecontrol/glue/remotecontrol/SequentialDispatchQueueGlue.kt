/*
 * Adapts a platform SequentialDispatchQueue to the remote-control queue interface. Each enqueue
 * call wraps the operation or composite in a new glue object and passes it to the same-named
 * method of the queue, so ordering and any waiting come from the platform queue. The caller
 * supplies the queue and shutdown is passed straight through, so the glue itself keeps no state.
 */
package com.galvemex.remotecontrol.glue.remotecontrol

import com.galvemex.platformabstraction.threading.SequentialDispatchQueue
import com.galvemex.remotecontrol.CompositeOperation as RCCompositeOperation
import com.galvemex.remotecontrol.Operation as RCOperation
import com.galvemex.remotecontrol.SequentialDispatchQueue as RCSequentialDispatchQueue
import com.galvemex.remotecontrol.glue.platformabstraction.CompositeOperationGlue
import com.galvemex.remotecontrol.glue.platformabstraction.OperationGlue

class SequentialDispatchQueueGlue(private val queue: SequentialDispatchQueue) : RCSequentialDispatchQueue {
    override fun enqueue(operation: RCOperation) {
        queue.enqueue(OperationGlue(operation))
    }

    override fun enqueueComposite(compositeOperation: RCCompositeOperation) {
        queue.enqueueComposite(CompositeOperationGlue(compositeOperation))
    }

    override fun enqueueAndWait(operation: RCOperation) {
        queue.enqueueAndWait(OperationGlue(operation))
    }

    override fun enqueueCompositeAndWait(compositeOperation: RCCompositeOperation) {
        queue.enqueueCompositeAndWait(CompositeOperationGlue(compositeOperation))
    }

    override fun shutdown() {
        queue.shutdown()
    }
}
