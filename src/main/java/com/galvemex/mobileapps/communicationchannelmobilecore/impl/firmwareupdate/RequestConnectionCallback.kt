/*
 * Turns the device library's connection events into results on the producer channel that
 * WrappedDevice.requestConnection waits on. A connect marks the wrapped device CONNECTED and sends
 * success. A failed connect or a disconnect releases the handle through cleanUpConnection and
 * sends a failure. Events that arrive once the producer scope is no longer active are ignored.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.firmwareupdate

import com.galvemex.firmwareupdate.errors.FirmwareUpdateError
import com.galvemex.firmwareupdate.firmwaredevice.ConnectionState
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobilecore.ConnectionFailureReason
import com.galvemex.mobilecore.Device
import com.galvemex.mobilecore.DisconnectReason
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.isActive

internal class RequestConnectionCallback(private val scope: ProducerScope<Result<Unit>>, private val wrappedDevice: WrappedDevice) : MobileCoreConnectionCallbackAdapter() {
    override fun onConnected(device: Device, clientHandle: Int) {
        // requestConnection takes only the first value and then cancels the flow, so this scope
        // goes inactive and later events change no state or handle here.
        if (scope.isActive) {
            wrappedDevice.platformLogger.log(LogLevel.DEBUGGING, "[${device.descriptor.serialNumber}]Connection: Connected with clientHandle $clientHandle")

            // The state is set before the success is sent, so a caller resumed by that success
            // already sees CONNECTED.
            wrappedDevice._connectionState.value = ConnectionState.CONNECTED
            scope.trySend(Result.success(Unit))
        }
    }

    override fun onConnectionFailed(device: Device, clientHandle: Int, reason: ConnectionFailureReason) {
        if (scope.isActive) {
            // The handle is released and the state reset before the failure reaches the caller, so
            // a retry starts from DISCONNECTED with no handle held.
            wrappedDevice.cleanUpConnection(clientHandle)
            val failureReason = reason.toConnectionFailureReason()
            wrappedDevice.platformLogger.log(LogLevel.ERROR, "[${device.descriptor.serialNumber}]Connection: Connection with device for clientHandle $clientHandle failed with error: $reason")
            scope.trySend(Result.failure(FirmwareUpdateError.ConnectionFailure(failureReason, wrappedDevice.serialNumber)))
        }
    }

    override fun onDisconnected(device: Device, clientHandle: Int, reason: DisconnectReason) {
        if (scope.isActive) {
            wrappedDevice.cleanUpConnection(clientHandle)
            wrappedDevice.platformLogger.log(LogLevel.DEBUGGING, "[${device.descriptor.serialNumber}]Connection: Received Disconnected event for clientHandle $clientHandle with reason: $reason")
            // A DisconnectReason has no mapping here, so a disconnect always reaches the caller as
            // the generic FAILED connection failure and its reason appears only in the log.
            scope.trySend(Result.failure(FirmwareUpdateError.ConnectionFailure(com.galvemex.firmwareupdate.connection.ConnectionFailureReason.FAILED, wrappedDevice.serialNumber)))
        }
    }
}
