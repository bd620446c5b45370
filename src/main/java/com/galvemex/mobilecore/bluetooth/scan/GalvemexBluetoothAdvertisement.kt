/*
 * Holds one scan result for a device: its RSSI, its optional raw manufacturer bytes, and values
 * derived once at construction. Data class equality uses only the constructor fields, so
 * lastTimeSeenMillis never affects equals.
 */
package com.galvemex.mobilecore.bluetooth.scan

import android.bluetooth.BluetoothDevice

data class GalvemexBluetoothAdvertisement(
    val bluetoothDevice: BluetoothDevice,
    val rssi: Int,
    private val specificManufacturerData: GalvemexSpecificManufacturerData? = null,
) {

    data class GalvemexSpecificManufacturerData(val byteArray: ByteArray) {
        val isButtonPressed: Boolean
            get() = byteArray.isNotEmpty() && byteArray[0] == BUTTON_PRESSED

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as GalvemexSpecificManufacturerData

            // Arrays compare by identity by default, so equality and hashCode compare content.
            return byteArray.contentEquals(other.byteArray)
        }

        override fun hashCode(): Int {
            return byteArray.contentHashCode()
        }

        override fun toString(): String {
            return "SpecificManufacturerData(isButtonPressed=$isButtonPressed, byteArray=${byteArray.contentToString()})"
        }

        companion object {
            const val BUTTON_PRESSED: Byte = 0x01
        }
    }
    val address: String = bluetoothDevice.address
    val isButtonPressed: Boolean = specificManufacturerData?.isButtonPressed ?: false
    val lastTimeSeenMillis = System.currentTimeMillis()
}
