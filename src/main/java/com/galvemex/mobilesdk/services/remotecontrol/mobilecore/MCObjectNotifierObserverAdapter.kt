/*
 * Forwards mobile-core object-change notifications to a remote-control observer as ObjectMessage
 * values.
 */
package com.galvemex.mobilesdk.services.remotecontrol.mobilecore

import com.galvemex.mobilecore.Device
import com.galvemex.mobilecore.ObjectNotification
import com.galvemex.mobilecore.ObjectNotifier
import com.galvemex.remotecontrol.interfacemodel.common.RCObjectObserverAdapter

class MCObjectNotifierObserverAdapter(
    val rcObserver: RCObjectObserverAdapter,
) : ObjectNotifier.ObjectObserver {
    override fun onObjectChanged(
        device: Device,
        objects: List<ObjectNotification>
    ) {
        // Order is kept, the device argument is dropped, and the converted messages are copied
        // into a new ArrayList.
        rcObserver.onObjectChanged(ArrayList(objects.map { it.toRCObjectMessage() }))
    }
}
