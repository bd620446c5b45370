/*
 * Lists what the iBeacon feature needs: two device object ids, for BLE advertising content and
 * measured beacon power, and the shared client data file. IBeaconFeatureImpl uses these as its
 * default requirements.
 */
package com.galvemex.nativemonitoring.services.configuration.ibeacon.internal

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.nativemonitoring.common.internal.FeatureRequirements
import com.galvemex.nativemonitoring.device.fileaccess.FileName

internal object IBeaconRequirements : FeatureRequirements {

    override val deviceObjectIds: List<DeviceObjectId> = listOf(
        DeviceObjectId.BLE_ADVERTISING_CONTENT,
        DeviceObjectId.BLE_MEASURED_BEACON_POWER,
    )

    override val fileNames: List<FileName> = listOf(
        FileName.SHARED_CLIENT_DATA,
    )
}
