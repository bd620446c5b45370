/*
 * Receives mobile-core callbacks and turns them into updates of the controller's shared state and
 * calls to app-facing listeners. Discovery callbacks record each device in discoveredDevicesMap.
 * Devices with a contra serial number get a binaural group ID, either copied from an already
 * discovered partner or newly generated, and it is remembered per serial number in
 * generatedBinauralGroupIds. Pairing callbacks must run on the handler's looper thread; they take
 * the pending listener for the serial number, store the paired device and reapply the remembered
 * group ID before reporting success. Map entries are dropped when pairing completes or fails, or
 * when the device disappears.
 */
package com.galvemex.mobilecore

import com.galvemex.mobilecore.PairingService.PairingFailedReason
import com.galvemex.mobilecore.extensions.asyncCond
import java.util.Random

internal class MCCallbackImpl(private val mcc: MobileCoreController) : MCCallback {
    /**
     * Serial number to the group ID assigned at discovery, so a later pairing of the same serial
     * can receive the same ID.
     */
    private var generatedBinauralGroupIds = HashMap<String, Int?>()
    private val logService = mcc.logService

    override fun onPairingCompleted(mcDiscoveredDevice: MCDiscoveredDevice?, pairedDeviceHandle: String?) {
        logService.info(TAG, "onPairingCompleted")

        // Pairing callbacks require the controller handler's thread; any other caller fails fast
        // before touching shared state.
        if (!mcc.handler.looper.isCurrentThread) {
            throw AssertionError()
        }

        if (mcDiscoveredDevice == null) {
            logService.debug(TAG, "Ignoring onPairingComplete callback, reason: discoveredDevice is null")
        } else {
            // getValue throws NoSuchElementException when no pending pairing exists for this
            // serial, so an unrequested completion fails here before any state changes.
            val pairingCompletionListener = mcc.pairingServiceImpl.pendingPairings.getValue(mcDiscoveredDevice.serialNumber)

            mcc.pairingServiceImpl.pendingPairings.remove(mcDiscoveredDevice.serialNumber)

            // Drops earlier entries with the same handle so a re-pairing does not leave a
            // duplicate next to the new device.
            mcc.pairedDevices.removeAll { it.pairedDeviceHandle == pairedDeviceHandle }

            // Throws if the handle is null.
            val device = mcc.deviceRepository.getDevice(pairedDeviceHandle!!, mcDiscoveredDevice.bluetoothName, DeviceDescriptorImpl(device = mcDiscoveredDevice))
            mcc.addPairedDevice(device)

            // Must run before the map entry is removed below, or the group ID remembered at
            // discovery would be lost.
            consolidateDevice(device)

            generatedBinauralGroupIds.remove(mcDiscoveredDevice.serialNumber)

            pairingCompletionListener.onPairingSuccess(device = device)
        }
    }

    override fun onPairingFailed(mcDiscoveredDevice: MCDiscoveredDevice?, reason: MCPairingFailedReason?) {
        logService.error(TAG, "onPairingFailed")

        if (!mcc.handler.looper.isCurrentThread) {
            throw AssertionError()
        }

        if (mcDiscoveredDevice == null) {
            logService.debug(TAG, "Ignoring onPairingFailed callback, reason: discoveredDevice is null")
        } else {
            // Same rule as on completion: a missing pending entry throws from getValue.
            val pairingFailedListener = mcc.pairingServiceImpl.pendingPairings.getValue(mcDiscoveredDevice.serialNumber)

            mcc.pairingServiceImpl.pendingPairings.remove(mcDiscoveredDevice.serialNumber)

            generatedBinauralGroupIds.remove(mcDiscoveredDevice.serialNumber)

            // A null reason is reported as Unknown.
            pairingFailedListener.onPairingFailed(mcDiscoveredDevice.serialNumber, getPairingFailedReason(reason = reason))
        }
    }

    override fun onPairingAborted() {
        logService.info(TAG, "onPairingAborted")

        if (!mcc.handler.looper.isCurrentThread) {
            throw AssertionError()
        }

        mcc.pairingServiceImpl.pairingAbortListener?.onPairingAborted()
        // The abort listener is one-shot: it is cleared after the call, so a later abort does not
        // notify it again.
        mcc.pairingServiceImpl.pairingAbortListener = null
    }

    override fun onPacketReceived(deviceHandle: String?, data: ByteArray) {
        // Several paired devices may share the handle and each is notified; with no match the
        // packet is dropped silently.
        val listeners = mcc.pairedDevices.filter { it.pairedDeviceHandle == deviceHandle }
        for (device in listeners) {
            // Running byte count, e.g. packets of 20 and 12 bytes add 32.
            device.totalRecv += data.size
            for (cb in device.fittingChannelObservers) {
                cb.onPacketReceived(device, data)
            }
        }
    }

    override fun onDeviceDiscovered(mcDiscoveredDevice: MCDiscoveredDevice?) {
        if (mcDiscoveredDevice != null) {
            val discoveryResult = DiscoveredDevice(
                bluetoothName = mcDiscoveredDevice.bluetoothName,
                descriptor = DeviceDescriptorImpl(device = mcDiscoveredDevice))

            // Stored before consolidation, so the partner search scans a map that already holds
            // this entry.
            mcc.deviceDiscoveryServiceImpl.discoveredDevicesMap[discoveryResult] = mcDiscoveredDevice

            // Retrieve binaural group ID created on first instance of this device
            consolidateDevice(discoveryResult = discoveryResult)
            // The listener receives the result with its group ID already assigned.
            mcc.discoveredDeviceListener?.onDeviceDiscovered(result = discoveryResult)
        }
    }

    override fun onDeviceDisappeared(mcDiscoveredDevice: MCDiscoveredDevice?) {
        if (mcDiscoveredDevice != null) {
            val disappearedDevice = DiscoveredDevice(
                bluetoothName = mcDiscoveredDevice.bluetoothName,
                descriptor = DeviceDescriptorImpl(device = mcDiscoveredDevice))

            // Remove binaural group ID map entry for disappeared device
            generatedBinauralGroupIds.remove(key = disappearedDevice.descriptor.serialNumber)

            mcc.deviceDiscoveryServiceImpl.discoveredDevicesMap.remove(key = disappearedDevice)
            mcc.discoveredDeviceListener?.onDeviceDisappeared(result = disappearedDevice)
        }
    }

    override fun onDeviceButtonPressed(mcDiscoveredDevice: MCDiscoveredDevice?) {
        if (mcDiscoveredDevice == null) {
            return
        }
        mcc.discoveredDeviceListener?.onDeviceButtonPressed(
            result = DiscoveredDevice(
                bluetoothName = mcDiscoveredDevice.bluetoothName,
                descriptor = DeviceDescriptorImpl(device = mcDiscoveredDevice)))
    }

    override fun onDiscoveryFailed(reason: MCDiscoveryFailedReason?) {
        // A null reason is treated as the Bluetooth adapter being off.
        mcc.deviceDiscoveryServiceImpl.onDiscoveryFailed(getDiscoveryFailedReason(reason = reason))
    }

    override fun runOnMcThread(runnable: MCRunnable?) {
        // A null runnable is ignored when the task runs.
        mcc.handler.asyncCond {
            runnable?.run()
        }
    }

    /*
     * Updates the binaural group id within the passed in DiscoveredDevice.DeviceDescriptorImpl property if the device is part of a binaural pair
     */
    private fun consolidateDevice(discoveryResult: DiscoveredDevice) {
        // Devices without a contra serial get no group ID.
        if (isBinauralWithContra(discoveryResult)) {

            for (searchKey in mcc.deviceDiscoveryServiceImpl.discoveredDevicesMap.entries) {

                // A match is an entry that already has an ID and names this device as its contra;
                // the first match in map order wins. Example: left A (contra B) is discovered
                // first and gets random ID 7; right B (contra A) then finds A's entry naming B and
                // copies 7.
                if (isBinauralWithContra(discoveryResult = searchKey.key) &&
                    searchKey.key.descriptor.binauralGroupId != null &&
                    searchKey.key.descriptor.contraSerialNumber == discoveryResult.descriptor.serialNumber) {

                    (discoveryResult.descriptor as DeviceDescriptorImpl).assignBinauralGroupId(searchKey.key.descriptor.binauralGroupId)
                    generatedBinauralGroupIds[discoveryResult.descriptor.serialNumber] = discoveryResult.descriptor.binauralGroupId
                    return
                }
            }

            // Binaural group ID doesn't exist in map, a new one needs to be created
            (discoveryResult.descriptor as DeviceDescriptorImpl).assignBinauralGroupId(binauralGroupId = generateRandomId())
            generatedBinauralGroupIds[discoveryResult.descriptor.serialNumber] = discoveryResult.descriptor.binauralGroupId
        }
    }

    /*
     * This function consults the generatedBinauralGroupIds map to retrieve the group id of a paired device.
     */
    private fun consolidateDevice(pairedDevice: Device) {
        if (isBinauralWithContra(pairedDevice)) {

            // Null when this serial was not discovered or its entry was cleared; the descriptor is
            // then left unchanged.
            val binauralGroupId = generatedBinauralGroupIds[pairedDevice.descriptor.serialNumber]
            if (binauralGroupId != null) {
                (pairedDevice.descriptor as DeviceDescriptorImpl).assignBinauralGroupId(binauralGroupId = binauralGroupId)
            }
        }
    }

    /**
     * Blank strings count as having no contra.
     */
    private fun isBinauralWithContra(discoveryResult: DiscoveredDevice): Boolean =
        discoveryResult.descriptor.contraSerialNumber.isNullOrBlank().not()

    private fun isBinauralWithContra(pairedDevice: Device): Boolean =
        pairedDevice.descriptor.contraSerialNumber.isNullOrBlank().not()


    /**
     * Generates a random integer in the entire range of Int values.
     */
    private fun generateRandomId(): Int? = Random().nextInt()

    private fun getDiscoveryFailedReason(reason: MCDiscoveryFailedReason?): DiscoveryFailedReason =
        when (reason) {
            null, MCDiscoveryFailedReason.BLUETOOTH_ADAPTER_TURNED_OFF -> DiscoveryFailedReason.BluetoothAdapterTurnedOff
            MCDiscoveryFailedReason.INSUFFICIENT_APP_PERMISSIONS -> DiscoveryFailedReason.InsufficientAppPermissions
            MCDiscoveryFailedReason.BLE_SCAN_ERROR -> DiscoveryFailedReason.BleScanError
        }

    /**
     * A null reason maps to Unknown, like UNKNOWN.
     */
    private fun getPairingFailedReason(reason: MCPairingFailedReason?): PairingFailedReason =
        when (reason) {
            null, MCPairingFailedReason.UNKNOWN -> PairingFailedReason.Unknown
            MCPairingFailedReason.ABORTED -> PairingFailedReason.Aborted
            MCPairingFailedReason.CONNECTION_FAILED -> PairingFailedReason.ConnectionFailed
            MCPairingFailedReason.OPERATION_TIMEOUT -> PairingFailedReason.OperationTimeout
            MCPairingFailedReason.REMOTE_NOT_PAIRABLE -> PairingFailedReason.RemoteNotPairable
            MCPairingFailedReason.REMOTE_PAIRING_LOST -> PairingFailedReason.RemotePairingLost
            MCPairingFailedReason.DEVICE_STATE_TEST_IN_PROGRESS -> PairingFailedReason.DeviceStateTestInProgress
            MCPairingFailedReason.DEVICE_HEARING_SYSTEM_TYPE_CI_BIMODAL_HI -> PairingFailedReason.DeviceHearingSystemTypeCiBimodalHi
        }

    companion object {
        private const val TAG = "MCCallbackImpl"
    }
}
