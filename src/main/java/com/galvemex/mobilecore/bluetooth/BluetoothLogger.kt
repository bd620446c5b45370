/*
 * Turns the GATT events of one Bluetooth device into log lines, each starting with a tag built
 * from that device's address. Each public method picks a level and sends one message to the
 * injected logger. Connection changes and disconnect requests are logged as info. Received or sent
 * bytes, RSSI and notification registration are logged as verbose. Failed reads and GattError
 * failures are logged as errors. Private Int extensions turn raw status and state codes into
 * "(code)Name" text, so a code with no matching name still shows its number.
 */
package com.galvemex.mobilecore.bluetooth

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic

import com.galvemex.mobilecore.bluetooth.gatt.GattCharacteristicUuid
import com.galvemex.mobilecore.bluetooth.gatt.GattConnectionStates
import com.galvemex.mobilecore.bluetooth.gatt.GattDisconnectionReason
import com.galvemex.mobilecore.bluetooth.gatt.GattError
import com.galvemex.mobilecore.bluetooth.gatt.toCharacteristicUuid
import com.galvemex.mobilecore.loggers.Logger
import com.galvemex.mobilecore.loggers.e
import com.galvemex.mobilecore.loggers.i
import com.galvemex.mobilecore.loggers.v
import com.galvemex.mobilecore.utils.toHexString

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class BluetoothLogger @AssistedInject constructor(
    @Assisted private val device: BluetoothDevice,
    private val logger: Logger,
) {
    /**
     * Built once at construction, so every message from this instance carries the same
     * "[<address>]Bluetooth:" prefix.
     */
    private val TAG = "[${device.address}]Bluetooth:"

    fun logDisconnectingDevice() {
        logger.i { "$TAG Disconnecting from device" }
    }

    fun logConnectionStateChanged(status: Int, newState: Int) {
        logger.i {
            // For the disconnecting or disconnected states, status is read as a disconnection
            // reason. For any other state it is shown only as OK or Error.
            val statusLog = when (newState) {
                GattConnectionStates.STATE_DISCONNECTING.value,
                GattConnectionStates.STATE_DISCONNECTED.value,
                -> "Reason ${status.toDisconnectionStatusString()}"
                else -> status.toStatusString()
            }
            "$TAG New connection state ${newState.toConnectionStateString()} - $statusLog"
        }
    }

    /**
     * On success the bytes take the same verbose path as notifications. On any other status, only
     * the characteristic and the status are logged, at error level, and the value is not printed.
     */
    fun logCharacteristicReadResponse(characteristic: BluetoothGattCharacteristic, value: ByteArray, status: Int) {
        when (status) {
            BluetoothGatt.GATT_SUCCESS -> logCharacteristicBytesReceived(characteristic, value)
            else -> logger.e {
                // Uses the raw UUID text when toCharacteristicUuid yields null.
                val characteristicString = characteristic.toCharacteristicUuid()?.toFullString() ?: characteristic.uuid.toString()
                "$TAG $characteristicString read with status ${status.toStatusString()}"
            }
        }
    }

    fun logCharacteristicChanged(characteristic: BluetoothGattCharacteristic, value: ByteArray) {
        logCharacteristicBytesReceived(characteristic, value)
    }

    /**
     * Logs the whole stack trace, including the message and any causes.
     */
    fun logFailure(it: GattError) {
        logger.e {
            "$TAG ${it.stackTraceToString()}"
        }
    }

    /**
     * Prints the byte count followed by the payload as hex.
     */
    fun logCharacteristicWritten(gattCharacteristicUuid: GattCharacteristicUuid, payload: UByteArray) {
        logger.v { "$TAG ${gattCharacteristicUuid.toFullString()} Sent ${payload.size} bytes [${payload.toHexString()}]" }
    }

    /**
     * Passes true, so the message reads "with descriptor".
     */
    fun logRegisterForNotificationsWithDescriptorSuccess(gattCharacteristicUuid: GattCharacteristicUuid) {
        logRegisterForNotifications(gattCharacteristicUuid, true)
    }

    private fun logCharacteristicBytesReceived(characteristic: BluetoothGattCharacteristic, value: ByteArray) {
        logger.v {
            val characteristicString = characteristic.toCharacteristicUuid()?.toFullString() ?: characteristic.uuid.toString()
            "$TAG $characteristicString Received ${value.size} bytes [${value.toHexString()}]"
        }
    }

    /**
     * Only GATT_SUCCESS reads as OK, giving "(0)OK". Any other code, say 5, gives "(5)Error".
     */
    private fun Int.toStatusString(): String = if (this == BluetoothGatt.GATT_SUCCESS) "(0)OK" else "(${this})Error"

    private fun Int.toConnectionStateString(): String {
        // Matches the code against each entry's value. A code N with no match gives "(N)Unknown
        // error code".
        val connectionState = GattConnectionStates.values().firstOrNull { it.value == this }?.toString() ?: "Unknown error code"
        return "(${this})$connectionState"
    }

    private fun Int.toDisconnectionStatusString(): String {
        // Uses the same lookup as the connection state, but against the disconnection reasons.
        val connectionState = GattDisconnectionReason.values().firstOrNull { it.value == this }?.toString() ?: "Unknown error code"
        return "(${this})$connectionState"
    }

    private fun logRegisterForNotifications(gattCharacteristicUuid: GattCharacteristicUuid, withDescriptor: Boolean) {
        val describeDescriptor = if (withDescriptor) "with descriptor" else "without descriptor"
        logger.v { "$TAG Registering ${gattCharacteristicUuid.toFullString()} notification $describeDescriptor was successful" }
    }

    /**
     * Prints rssi unchanged, in dBm, with the status formatted as for the other responses.
     */
    fun logOnReadRemoteRssi(rssi: Int, status: Int) {
        logger.v {
            "$TAG Received Rssi $rssi dbm with status ${status.toStatusString()}"
        }
    }
}
