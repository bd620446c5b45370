package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.services.common.PairedDevice
import java.util.ArrayList

/**
 * Defines interface for monitoring SDK.
 */
internal interface Monitoring {
    /**
     * Stores the devices to be monitored.
     */
    fun storeDevicesForMonitoring(devices: Pair<PairedDevice?, PairedDevice?>)

    /**
     * Reads available features.
     */
    fun readAvailableFeatures()

    /**
     * Read implant ICS ID.
     */
    fun readImplantIcsId(devices: ArrayList<String>)

    /**
     * Reads the battery state.
     */
    fun readBatteryState()

    /**
     * Reads the wearing time.
     */
    fun readWearingTime()

    /**
     * Starts reading the remaining battery usage time.
     */
    fun readBatteryRemainingUsageTime()

    /**
     * Read implant configuration data.
     */
    fun readImplantConfiguration(devices: ArrayList<String>)

    /**
     * Reads the Roger license information.
     */
    fun readRogerLicenseInfo()

    /**
     * Starts reading implant lock info.
     * @param devices List of serial numbers
     */
    fun readImplantLockInfo(devices: ArrayList<String>)

    /**
     * Starts measuring implant impedances.
     * @param devices List of serial numbers
     */
    fun measureImplantImpedances(devices: ArrayList<String>)

    /**
     * Cancels the current implant operation.
     */
    fun cancelImplantOperation()
}
