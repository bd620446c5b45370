/*
 * Bridges a remote-support connection interface onto a fixed set of paired devices from the mobile
 * core. It reports those devices as DTOs, opens and releases core connections on request, and
 * forwards outgoing data. Core connection and packet callbacks become ConnectionStatus events and
 * received-data calls for the registered listeners. Three maps hold the shared state, all filled
 * by connect, and connect must run before any core callback for a device because the callbacks
 * look up its device handle by serial number.
 */
package com.galvemex.mobilesdk.services.remotesupport.internal

import android.os.Handler

import com.galvemex.mobilecore.ConnectionFailureReason
import com.galvemex.mobilecore.ConnectionManager
import com.galvemex.mobilecore.Device
import com.galvemex.mobilecore.DisconnectReason
import com.galvemex.mobilecore.FittingChannel
import com.galvemex.mobilecore.OpenOptions
import com.galvemex.mobilesdk.common.Side
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.common.internal.toDevicePrivateLabel
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.common.internal.syncCond
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.remotesupport.common.dto.ConnectionStatus
import com.galvemex.remotesupport.common.dto.DeviceFittingSide
import com.galvemex.remotesupport.common.dto.PairedDevice as PairedDeviceDto
import com.galvemex.remotesupport.manager.connection.ConnectionManagerListener
import com.galvemex.remotesupport.manager.monitoring.MonitoringListener
import com.galvemex.remotesupport.manager.pairing.PairingManagerListener
import com.galvemex.remotesupport.manager.scan.ScanManagerListener
import com.galvemex.remotesupport.model.factory.Factory

/**
 * Acts as both the connection observer and the packet observer for each core device it connects;
 * the paired set is fixed at construction.
 */
internal class LegacyRemoteSupportDeviceManager(
    val logger: Logger,
    val handler: Handler,
    val pairedDevices: Set<PairedDevice>,
) : ConnectionManager.ConnectionObserver, FittingChannel.PacketReceivedObserver, RemoteSupportDeviceManager {

    /**
     * Listeners receive status changes and packet data in the order they were added; addListener
     * keeps out duplicates.
     */
    private var connectionManagerListeners: MutableList<ConnectionManagerListener> = mutableListOf()
    /**
     * Maps serial number to the caller's numeric device handle, so core callbacks, which only
     * carry a Device, can be reported under that handle.
     */
    private val deviceHandleBySerialNumber: MutableMap<String, Int> = mutableMapOf()
    /**
     * Maps serial number to the client handle from requestConnection; it must be handed back to
     * releaseConnection to close that connection.
     */
    private val deviceClientHandle: MutableMap<String, Int> = mutableMapOf()
    /**
     * Maps device handle to paired device for handle-based calls such as send, disconnect and
     * rebootHd.
     */
    private val devicesByHandle: MutableMap<Int, PairedDevice> = mutableMapOf()

    /**
     * Builds one DTO per paired device through handler.syncCond and returns the list.
     */
    override fun getPairedDevices() = handler.syncCond {
        val devices = mutableListOf<PairedDeviceDto>()
        for (device in this.pairedDevices) {
            // Defaults: a null binauralGroupId becomes 0 and a null mcDevice gives an empty handle
            // string. Any side other than LEFT is reported as RIGHT.
            devices.add(
                PairedDeviceDto(
                    device.serialNumber,
                    device.binauralGroupId?.toLong() ?: 0,
                    device.bluetoothName,
                    device.productId.toString(),
                    device.mcDevice?.pairedDeviceHandle ?: "",
                    if (device.side == Side.LEFT) DeviceFittingSide.LEFT else DeviceFittingSide.RIGHT,
                    device.privateLabel.toDevicePrivateLabel().value
                )
            )
        }
        return@syncCond devices
    }

    /**
     * Scanning, pairing, rendezvous and removal calls below are no-ops, so their listeners and
     * arguments are ignored.
     */
    override fun setPairingListener(listener: PairingManagerListener?) {
        return
    }

    override fun setScanListener(listener: ScanManagerListener?) {
        return
    }

    override fun startScan(parameters: Map<String, Any>?) {
        return
    }

    override fun stopScan() {
        return
    }

    override fun pair(serialNumber: String?) {
        return
    }

    override fun stopPair() {
        return
    }

    override fun readRendezvousId() {
        // Not required
        return
    }

    override fun remove(serialNumber: String?) {
        // Do nothing
        return
    }

    override fun removeAllPairedDevices() {
        // Do nothing
        return
    }

    /**
     * Reboots the device, then releases its client connection, passing 2000 where disconnect
     * passes 0. An unknown handle does nothing.
     */
    override fun rebootHd(deviceHandle: Int) = handler.asyncCond {
        logger.debug(TAG, "Reboot HI with deviceHandle: $deviceHandle")
        val device = devicesByHandle[deviceHandle]
        device?.let {
            device.mcDevice?.reboot()
            // With no stored client handle, the reboot still happens but nothing is released.
            val clientHandle = deviceClientHandle[device.serialNumber] ?: return@let
            device.mcDevice?.releaseConnection(clientHandle, 2000)
            deviceClientHandle.remove(device.serialNumber)
        }
    }

    override fun addListener(listener: ConnectionManagerListener) = handler.asyncCond {
        logger.debug(TAG, "Add connection manager listener. $listener")
        if (!connectionManagerListeners.contains(listener)) {
            connectionManagerListeners.add(listener)
        }
    }

    override fun addListener(listener: MonitoringListener?) {
        return
    }

    /**
     * Releases only the client connection. The handle and serial mappings stay until a
     * connection-failure callback clears them.
     */
    override fun disconnect(deviceHandle: Int) = handler.asyncCond {
        logger.debug(TAG, "Disconnect device with deviceHandle: $deviceHandle")
        val device = devicesByHandle[deviceHandle]
        device?.let {
            val clientHandle = deviceClientHandle[device.serialNumber] ?: return@let
            device.mcDevice?.releaseConnection(clientHandle, 0)
            deviceClientHandle.remove(device.serialNumber)
        }
    }

    /**
     * Goes through every connected handle and calls rebootHd on Factory.connection and didReboot
     * on Factory.session for it.
     */
    override fun disconnectAllDevices() = handler.asyncCond {
        logger.debug(TAG, "Disconnect all devices.")
        devicesByHandle.forEach { entry ->
            Factory.connection?.rebootHd(entry.key)
            Factory.session?.didReboot(entry.value.serialNumber)
        }
    }

    /**
     * Looks up the paired device whose mcDevice handle string equals the argument. A device
     * without mcDevice compares as an empty string, so an empty argument matches it. No match
     * means nothing happens.
     */
    override fun connect(deviceHandle: Int, serializedPairedDeviceHandle: String?) = handler.asyncCond {
        logger.debug(TAG, "Connect device with deviceHandle: $deviceHandle")
        val device =
            pairedDevices.find { (it.mcDevice?.pairedDeviceHandle ?: "") == serializedPairedDeviceHandle }

        device?.let {
            // Both mappings are stored before requesting the connection so that callbacks arriving
            // for this serial number can be resolved.
            devicesByHandle[deviceHandle] = it
            deviceHandleBySerialNumber[device.serialNumber] = deviceHandle
            val deviceConnection = OpenOptions.ConnectionObject(
                0,
                10,
                10,
                OpenOptions.ConfidentialityLevel.HealthData,
                OpenOptions.IntegrityLevel.PersistentDenialOfService
            )
            val openOptions = OpenOptions(
                OpenOptions.ConnectionMode.HighThroughput,
                20,
                11,
                false,
                deviceConnection,
                false,
                true,
                false
            )
            // Registers this manager as the connection observer. The returned client handle is
            // kept for a later releaseConnection.
            val clientHandle = device.mcDevice?.requestConnection(openOptions, this@LegacyRemoteSupportDeviceManager)
            deviceClientHandle[device.serialNumber] = clientHandle!!
        }
    }

    /**
     * Sends the bytes to the device mapped to this handle; an unmapped handle sends nothing.
     */
    override fun send(deviceHandle: Int, data: ByteArray?) = handler.asyncCond {
        logger.debug(TAG, "Send data to device with deviceHandle: $deviceHandle")
        val device = devicesByHandle[deviceHandle]
        device?.mcDevice?.sendPacket(data!!)
    }

    /**
     * Fans a status out to every registered listener, itself run through handler.asyncCond.
     */
    private fun notifyListeners(status: ConnectionStatus) = handler.asyncCond {
        this.connectionManagerListeners.forEach { listener ->
            listener.didChangeConnectionStatus(status)
        }
    }

    /**
     * Registers for packets only once connected, so onPacketReceived fires only for devices that
     * reached this state.
     */
    override fun onConnected(device: Device, clientHandle: Int) = handler.asyncCond {
        logger.debug(TAG, "Device connected: $device")
        val deviceHandle = deviceHandleBySerialNumber[device.descriptor.serialNumber]!!
        device.registerObserver(this)
        notifyListeners(ConnectionStatus(deviceHandle, ConnectionStatus.State.CONNECTED, null))
    }

    override fun onConnecting(device: Device, clientHandle: Int) = handler.asyncCond {
        logger.debug(TAG, "Connecting device: $device")
        val deviceHandle = deviceHandleBySerialNumber[device.descriptor.serialNumber]!!
        notifyListeners(ConnectionStatus(deviceHandle, ConnectionStatus.State.CONNECTING, null))
    }

    /**
     * On failure the client connection is released and all per-device mappings are dropped, so the
     * handle must be connected again before use.
     */
    override fun onConnectionFailed(device: Device, clientHandle: Int, reason: ConnectionFailureReason) =
        handler.asyncCond {
            logger.debug(TAG, "Connection failed: $device")
            val serialNumber = device.descriptor.serialNumber
            val devicehandle = deviceHandleBySerialNumber[serialNumber]!!
            deviceClientHandle[serialNumber]?.let {
                device.releaseConnection(it, 0)
                deviceClientHandle.remove(serialNumber)
            }
            notifyListeners(ConnectionStatus(devicehandle, ConnectionStatus.State.DISCONNECTED, null))
            // These removals run after notifyListeners has already built the status with the
            // looked-up handle.
            this.devicesByHandle.remove(devicehandle)
            this.deviceHandleBySerialNumber.remove(serialNumber)
        }

    override fun onOpenOptionsChanged(device: Device, clientHandle: Int, openOptions: OpenOptions) {
        // not required
    }

    /**
     * Unlike a failure, a disconnect keeps both handle maps, so send and rebootHd can still
     * resolve the handle afterwards. Only the client handle and the packet observer are dropped.
     */
    override fun onDisconnected(device: Device, clientHandle: Int, reason: DisconnectReason) =
        handler.asyncCond {
            logger.debug(TAG, "Device disconnected: $device")
            val serialNumber = device.descriptor.serialNumber
            val deviceHandle = deviceHandleBySerialNumber[serialNumber]!!
            deviceClientHandle[serialNumber]?.let {
                device.releaseConnection(it, 0)
                deviceClientHandle.remove(serialNumber)
            }
            notifyListeners(ConnectionStatus(deviceHandle, ConnectionStatus.State.DISCONNECTED, null))
            device.unregisterObserver(this)
        }

    override fun onDisconnecting(device: Device, clientHandle: Int) = handler.asyncCond {
        logger.debug(TAG, "Disconnecting device: $device")
        val deviceHandle = deviceHandleBySerialNumber[device.descriptor.serialNumber]!!
        notifyListeners(ConnectionStatus(deviceHandle, ConnectionStatus.State.DISCONNECTING, null))
    }

    /**
     * Uses a safe lookup, so packets from a serial number with no recorded handle are silently
     * dropped instead of reaching listeners.
     */
    override fun onPacketReceived(device: Device, data: ByteArray) = handler.asyncCond {
        logger.debug(TAG, "Packet received: $device")
        val deviceHandle = deviceHandleBySerialNumber[device.descriptor.serialNumber]
        deviceHandle?.let {
            connectionManagerListeners.forEach { listener ->
                listener.didReceiveConnectionData(it, data)
            }
        }
    }
}
