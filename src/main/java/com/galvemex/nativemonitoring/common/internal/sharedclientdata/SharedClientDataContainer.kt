package com.galvemex.nativemonitoring.common.internal.sharedclientdata

import com.galvemex.nativemonitoring.device.MonitoringDevice

/**
 * SharedClientDataContainer reads data to a desired type
 * asynchronously from byte arrays received from Shared Client Data
 */
internal interface SharedClientDataContainer {

    /**
     * Reads a byte array into a rendezvousId string
     */
    suspend fun readRendezvousId(data: ByteArray, device: MonitoringDevice): Result<String>

    /**
     * Reads a byte array into a country code string
     */
    suspend fun readCountryCode(data: ByteArray, device: MonitoringDevice): Result<String>
}
