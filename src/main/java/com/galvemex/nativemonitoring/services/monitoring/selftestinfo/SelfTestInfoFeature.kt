package com.galvemex.nativemonitoring.services.monitoring.selftestinfo

import com.galvemex.nativemonitoring.feature.SideDependentFeature

/**
 * Each read targets one device by serial number; failures are returned inside the Result rather
 * than thrown.
 */
public interface SelfTestInfoFeature : SideDependentFeature {
    /**
     * READ SELF TEST INFO
     *
     * Reads the self test info of the device with the given serial number.
     *
     * @param serialNumber The serial number used to build specific read target.
     *
     * @return The current content of self test info as [SelfTestInfo].
     */
    public suspend fun read(serialNumber: String): Result<SelfTestInfo>
}
