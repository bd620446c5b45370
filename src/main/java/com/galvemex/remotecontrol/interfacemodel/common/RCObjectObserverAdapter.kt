package com.galvemex.remotecontrol.interfacemodel.common

import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.samaccess.ObjectMessage

/**
 * Adapter interface for the object observers.
 */
interface RCObjectObserverAdapter {

    /**
     * Called when the remote wants to notify the registered object observer about a changed object
     * (e.g. the registered settings that changed etc.).
     *
     * @param objectMessages an array of objects. The actual message type depends on the
     * registered object observer.
     */
    fun onObjectChanged(objectMessages: ArrayList<ObjectMessage>)

    /**
     * For comparison when de-registering (comparing whether a given object observer to be removed
     * is the same as a registered one).
     *
     * @param objectObserver the object observer to compare.
     * @return true iff the argument is the same as `this`.
     */
    fun hasSameUnderlyingObjectObserver(objectObserver: RCObjectObserverAdapter): Boolean
}
