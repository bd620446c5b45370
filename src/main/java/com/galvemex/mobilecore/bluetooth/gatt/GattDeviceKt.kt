@file:JvmName("GattDeviceKt")

package com.galvemex.mobilecore.bluetooth.gatt

import android.bluetooth.BluetoothGattCharacteristic
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first

/**
 * Suspends until the first event of type T that passes customCheck; a null check takes the first
 * T. It never times out, so the caller must bound the wait.
 */
internal suspend inline fun <reified T> Flow<GattEvent>.waitForEvent(
    noinline customCheck: ((T) -> Boolean)? = null
): T =
    filterIsInstance<T>().first { customCheck == null || customCheck(it) }

internal fun BluetoothGattCharacteristic.isReadable(): Boolean =
    containsProperty(BluetoothGattCharacteristic.PROPERTY_READ)

private fun BluetoothGattCharacteristic.isWritable(): Boolean =
    containsProperty(BluetoothGattCharacteristic.PROPERTY_WRITE)

private fun BluetoothGattCharacteristic.isWritableWithoutResponse(): Boolean =
    containsProperty(BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)

/**
 * A write with response is preferred when both flags are set; null means the characteristic takes
 * no writes at all.
 */
internal fun BluetoothGattCharacteristic.getPreferredWriteTypeSupported(): Int? = when {
    isWritable() -> BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
    isWritableWithoutResponse() -> BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
    else -> null
}

internal fun BluetoothGattCharacteristic.isNotifiable(): Boolean =
    containsProperty(BluetoothGattCharacteristic.PROPERTY_NOTIFY)

internal fun BluetoothGattCharacteristic.isIndicatable(): Boolean =
    containsProperty(BluetoothGattCharacteristic.PROPERTY_INDICATE)

/**
 * Properties is a bit mask, so the test is on one bit, and it is false when property is zero.
 */
private fun BluetoothGattCharacteristic.containsProperty(property: Int): Boolean =
    properties and property != 0
