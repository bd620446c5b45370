/*
 * Singleton BleConnectionParameters preset, constructed with both arguments set to 0u.
 */
package com.galvemex.mobilecore.device.connection

data object HdControlledBleConnectionParameters : BleConnectionParameters(0u, 0u)
