/*
 * Exposes an RCDevice through the remote-control Device interface by converting types at each
 * boundary. Every call goes straight to rcDevice. Arguments are converted on the way in with the
 * to… extension functions, and results are converted on the way out with the toDjinni… ones.
 * Observers are not stored here. Each register or unregister call wraps the given observer in a
 * new RCObjectObserverAdapterImpl that reports this glue as the source device.
 */
package com.galvemex.remotecontrol.glue.remotecontrol

import com.galvemex.remotecontrol.Device
import com.galvemex.remotecontrol.DeviceDescriptor
import com.galvemex.remotecontrol.FileReadResult
import com.galvemex.remotecontrol.FileWriteResult
import com.galvemex.remotecontrol.ObjectNotifierObserver
import com.galvemex.remotecontrol.ReadObjectRequest
import com.galvemex.remotecontrol.ReadObjectsResponse
import com.galvemex.remotecontrol.WriteObjectsResponse
import com.galvemex.remotecontrol.ObjectMessage
import com.galvemex.remotecontrol.glue.remotecontrol.types.toDjinniDeviceDescriptor
import com.galvemex.remotecontrol.glue.remotecontrol.types.toDjinniFileReadResult
import com.galvemex.remotecontrol.glue.remotecontrol.types.toDjinniFileWriteResult
import com.galvemex.remotecontrol.glue.remotecontrol.types.toReadObjectRequest
import com.galvemex.remotecontrol.glue.remotecontrol.types.toDjinniReadObjectsResponse
import com.galvemex.remotecontrol.glue.remotecontrol.types.toObjectMessage
import com.galvemex.remotecontrol.glue.remotecontrol.types.toDjinniWriteObjectsResponse
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.RCDevice

class DeviceGlue(
    /**
     * Instance of the [RCDevice] which is used to access all resources.
     */
    private val rcDevice: RCDevice
) : Device {

    override fun getDeviceDescriptor(): DeviceDescriptor {
        return rcDevice.deviceDescriptor.toDjinniDeviceDescriptor()
    }

    override fun isConnected(clientHandle: Int): Boolean {
        return rcDevice.isConnected(clientHandle)
    }

    override fun readObjects(requestsDjinni: ArrayList<ReadObjectRequest>): ReadObjectsResponse {
        // Each request is mapped in order into a new list, so the ArrayList passed in is not
        // changed, and an empty list is passed on empty.
        return rcDevice.readObjects(requestsDjinni.map { it.toReadObjectRequest() }).toDjinniReadObjectsResponse()
    }

    override fun writeObjects(objectsDjinni: ArrayList<ObjectMessage>): WriteObjectsResponse {
        return rcDevice.writeObjects(objectsDjinni.map { it.toObjectMessage() }).toDjinniWriteObjectsResponse()
    }

    override fun registerObjectNotifierObserver(objectIds: ArrayList<Int>, observer: ObjectNotifierObserver?) {
        // A null observer makes require throw IllegalArgumentException before anything reaches
        // rcDevice.
        require(observer != null)
        val csObserver =   RCObjectObserverAdapterImpl(this, observer)
        rcDevice.registerObjectNotifierObserver(csObserver, objectIds)
    }

    override fun unregisterObjectNotifierObserver(observer: ObjectNotifierObserver?) {
        require(observer != null)
        // This adapter is a new object, not the one built at registration. Its
        // hasSameUnderlyingObjectObserver reports a match only when both adapters wrap the
        // identical observer instance.
        val csObserver =  RCObjectObserverAdapterImpl(this, observer)
        rcDevice.unregisterObjectNotifierObserver(csObserver)
    }

    override fun readFittingBlob(): FileReadResult {
        return rcDevice.readFittingBlob().toDjinniFileReadResult()
    }

    override fun readFittingBlobHeader(): FileReadResult {
        return rcDevice.readFittingBlobHeader().toDjinniFileReadResult()
    }

    override fun readUab(size: Int): FileReadResult {
        return rcDevice.readUab(size).toDjinniFileReadResult()
    }

    override fun readUabHeader(): FileReadResult {
        return rcDevice.readUabHeader().toDjinniFileReadResult()
    }

    /**
     * Data and size are passed on unchanged, and nothing here checks size against data.size.
     */
    override fun writeUab(data: ByteArray, size: Int): FileWriteResult {
        return rcDevice.writeUab(data, size).toDjinniFileWriteResult()
    }
}
