/*
 * Singleton BleConnectionParameters preset, constructed with the values 0x13u and 0x22u.
 */
package com.galvemex.mobilecore.device.connection

data object HighThroughputBleConnectionParameters : BleConnectionParameters(0x13u, 0x22u)
