/*
 * Checks that NativeRemoteControlDevice keeps delivering object changes to a later observer after
 * an earlier subscription's flow has thrown. The device and its SAM access forward every member
 * the test does not override to a proxy that throws, so only subscribe and samAccess can be used.
 * Dispatchers.Unconfined runs each collection inside the registering call until it first suspends,
 * and these flows never suspend, so counts can be asserted straight after registering.
 */
package com.galvemex.mobilesdk.services.remotecontrol

import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.mobilecore.device.Device
import com.galvemex.mobilecore.device.sam.SamAccess
import com.galvemex.mobilesdk.requiredinterface.LogData
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.requiredinterface.MessageSeverity
import com.galvemex.mobilesdk.services.remotecontrol.mobilecore.NativeRemoteControlDevice
import com.galvemex.remotecontrol.interfacemodel.common.RCObjectObserverAdapter
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.samaccess.ObjectMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test

/** Object subscriptions of the native remote control device: one that fails leaves the others running. */
class NativeRemoteControlDeviceTest {

    /**
     * Identity comparison makes each instance a separate registration.
     */
    private class Observer : RCObjectObserverAdapter {
        var changes = 0
        override fun onObjectChanged(objectMessages: ArrayList<ObjectMessage>) { changes++ }
        override fun hasSameUnderlyingObjectObserver(objectObserver: RCObjectObserverAdapter) = objectObserver === this
    }

    @Test
    fun subscriptionAfterAFailedOneStillDeliversChanges() {
        var subscriptions = 0
        // Post-increment means the first call sees zero, so only the first subscription fails.
        val sam = object : SamAccess by unused() {
            // the first subscription's flow fails (the connection dropped), later ones report a change
            override fun subscribe(deviceObjectIds: Set<DeviceObjectId>): Flow<List<DeviceObject>> =
                if (subscriptions++ == 0) flow { throw IllegalStateException("connection lost") } else flowOf(emptyList())
        }
        val device = object : Device by unused() { override val samAccess = sam }
        val rcDevice = NativeRemoteControlDevice(device, silent, Dispatchers.Unconfined)

        rcDevice.registerObjectNotifierObserver(Observer(), emptyList())
        val second = Observer()
        rcDevice.registerObjectNotifierObserver(second, emptyList())

        // flowOf emits one empty list, hence exactly one change.
        assertEquals(1, second.changes)
    }

    /**
     * Each throw names the method, so a member that is used but not overridden shows up in the
     * failure.
     */
    private inline fun <reified T> unused(): T = java.lang.reflect.Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, _ -> throw UnsupportedOperationException(method.name) } as T

    private val silent = object : Logger {
        override fun logMessage(severity: MessageSeverity, source: String, message: String) = Unit
        override fun logData(severity: MessageSeverity, source: String, data: Array<LogData>) = Unit
    }
}
