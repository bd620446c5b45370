/*
 * Lets remote-control code dispatch work on the platform Dispatcher by wrapping each operation or
 * composite in the matching glue class before handing it over. The default argument creates a new
 * Dispatcher, so instances built without one do not share it. The AndWait variants map one to one
 * onto the platform calls, and any blocking happens there.
 */
package com.galvemex.remotecontrol.glue.remotecontrol

import com.galvemex.platformabstraction.threading.Dispatcher
import com.galvemex.remotecontrol.CompositeOperation as RCCompositeOperation
import com.galvemex.remotecontrol.Dispatcher as RCDispatcher
import com.galvemex.remotecontrol.Operation as RCOperation
import com.galvemex.remotecontrol.glue.platformabstraction.CompositeOperationGlue
import com.galvemex.remotecontrol.glue.platformabstraction.OperationGlue

class DispatcherGlue(val dispatcher: Dispatcher = Dispatcher()) : RCDispatcher {
    override fun dispatch(operation: RCOperation) {
        dispatcher.dispatch(OperationGlue(operation))
    }

    override fun dispatchComposite(compositeOperation: RCCompositeOperation) {
        dispatcher.dispatchComposite(CompositeOperationGlue(compositeOperation))
    }

    override fun dispatchAndWait(operation: RCOperation) {
        dispatcher.dispatchAndWait(OperationGlue(operation))
    }

    override fun dispatchCompositeAndWait(compositeOperation: RCCompositeOperation) {
        dispatcher.dispatchCompositeAndWait(CompositeOperationGlue(compositeOperation))
    }
}
