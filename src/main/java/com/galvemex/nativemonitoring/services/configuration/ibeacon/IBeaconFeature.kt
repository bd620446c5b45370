/*
 * Declares one suspend operation aimed at a single device chosen by serial number, returning a
 * Result.
 */
package com.galvemex.nativemonitoring.services.configuration.ibeacon

import com.galvemex.nativemonitoring.feature.SideDependentFeature

public interface IBeaconFeature : SideDependentFeature {
    public suspend fun disableUntilNextReboot(serialNumber: String): Result<Unit>
}
