/*
 * Wraps adapter on/off codes, and from treats every code except 12 as OFF.
 */
package com.galvemex.mobilecore.bluetooth

enum class BluetoothAdapterState(
    val value: Int
) {
    ON(12),

    OFF(10);

    companion object {
        fun from(value: Int): BluetoothAdapterState = if (value == 12) ON else OFF
    }
}
