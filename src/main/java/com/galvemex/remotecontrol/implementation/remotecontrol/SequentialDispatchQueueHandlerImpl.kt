/*
 * Builds named sequential dispatch queues wrapped in glue objects, and keeps one shared queue
 * named "Core".
 */
package com.galvemex.remotecontrol.implementation.remotecontrol

import com.galvemex.platformabstraction.threading.SequentialDispatchQueue
import com.galvemex.remotecontrol.SequentialDispatchQueueHandler
import com.galvemex.remotecontrol.glue.remotecontrol.SequentialDispatchQueueGlue

internal class SequentialDispatchQueueHandlerImpl : SequentialDispatchQueueHandler {

    override fun create(name: String): SequentialDispatchQueueGlue = SequentialDispatchQueueGlue(
            SequentialDispatchQueue(name)
    )

    /**
     * Being lazy, the Core queue is created on the first getCoreQueue call, and every later call
     * returns that same instance.
     */
    private val coreQueueInstance by lazy {
        create("Core")
    }

    override fun getCoreQueue(): SequentialDispatchQueueGlue = coreQueueInstance
}
