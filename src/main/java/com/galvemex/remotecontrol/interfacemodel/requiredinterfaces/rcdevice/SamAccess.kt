package com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice

import com.galvemex.remotecontrol.interfacemodel.common.RCObjectObserverAdapter
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.samaccess.ObjectMessage
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.samaccess.ReadObjectRequest
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.samaccess.ReadObjectsResponse
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.samaccess.WriteObjectsResponse

// Provides access to the SAM Layer of the RC firmware.
interface SamAccess {

    // Read objects from the SamLayer.
    fun readObjects(requests: @JvmSuppressWildcards List<ReadObjectRequest?>): ReadObjectsResponse

    // Write objects to the SamLayer.
    fun writeObjects(objectMessages: @JvmSuppressWildcards List<ObjectMessage?>): WriteObjectsResponse

    // Register an observer for changed objects.
    fun registerObjectNotifierObserver(rcObserver: RCObjectObserverAdapter, objectIds: @JvmSuppressWildcards List<Int>)

    // Unregister an observer for changed objects.
    fun unregisterObjectNotifierObserver(rcObserver: RCObjectObserverAdapter)
}
