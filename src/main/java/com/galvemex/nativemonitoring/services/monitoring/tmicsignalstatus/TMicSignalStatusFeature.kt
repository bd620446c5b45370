package com.galvemex.nativemonitoring.services.monitoring.tmicsignalstatus

import com.galvemex.nativemonitoring.feature.SideDependentFeature

/**
 * Provides access to the T-Mic signal status feature.
 */
interface TMicSignalStatusFeature : SideDependentFeature {
    /**
     * Reads the T-Mic signal status from the hearing device with the given serial number.
     *
     * @param serialNumber The serial number of the related hearing device.
     *
     * @return A Result wrapping a TMicSignalStatus, the interpretation of which is:
     *  - TMicSignalStatus.UNKNOWN: required information not available
     *  - TMicSignalStatus.UNAVAILABLE: signal is currently not available
     *  - TMicSignalStatus.AVAILABLE: signal is currently available
     */
    suspend fun read(serialNumber: String): Result<TMicSignalStatus>
}
