package com.galvemex.remotecontrol.glue.remotecontrol

import com.galvemex.remotecontrol.Device
import com.galvemex.remotecontrol.ObjectNotifierObserver
import com.galvemex.remotecontrol.glue.remotecontrol.types.toDjinniObjectMessage
import com.galvemex.remotecontrol.interfacemodel.common.RCObjectObserverAdapter
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.samaccess.ObjectMessage

/**
 * Bridges RCDevice object notifications to an ObjectNotifierObserver, converting each message.
 */
class RCObjectObserverAdapterImpl(
    /**
     * The [Device] which is reported to [objectObserver] as the source of the changes.
     */
    private val device: Device,
    /**
     * The observer which should be informed when registered objects change.
     */
    private val objectObserver: ObjectNotifierObserver
) : RCObjectObserverAdapter {


    override fun onObjectChanged(objectMessages: ArrayList<ObjectMessage>) {
        // Messages keep their order, and the whole batch reaches the observer in a single call.
        objectObserver.onObjectChanged(device, objectMessages.mapTo(ArrayList()) { it.toDjinniObjectMessage() })
    }

    // Adapters wrapping the same observer are treated as the same, so a new adapter can unregister an earlier one.
    override fun hasSameUnderlyingObjectObserver(objectObserver: RCObjectObserverAdapter): Boolean {
        // Identity, not equality, of the wrapped observer decides the match, and adapters of any
        // other type never match.
        return objectObserver is RCObjectObserverAdapterImpl && this.objectObserver === objectObserver.objectObserver
    }
}
