/*
 * Singleton BleConnectionParameters preset, constructed with the values 0x65u and 0x77u.
 */
package com.galvemex.mobilecore.device.connection

data object StandardBleConnectionParameters : BleConnectionParameters(
    0x65u,
    0x77u,
)
