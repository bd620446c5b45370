/*
 * Declares suspend operations for a firmware provider: checking a device's next firmware version,
 * downloading update data, and triggering a download from an old to a new product ID, each
 * returning its value wrapped in ApiResponseResult.
 */
package com.galvemex.firmwareupdate.firmwareproviders

import com.galvemex.firmwareupdate.model.firmwareavailability.FirmwareUpdateAvailability
import com.galvemex.firmwareupdate.model.firmwareupdatedata.NewFirmwareUpdateData
import com.galvemex.firmwareupdate.network.ApiResponseResult
import com.galvemex.firmwareupdate.preparation.model.DeviceData

public interface FirmwareProvider {
    public suspend fun checkNextFirmwareVersion(
        firmwareUpdateDeviceDetails: FirmwareUpdateDeviceDetails,
    ): ApiResponseResult<FirmwareUpdateAvailability>

    /**
     * Takes and returns NewFirmwareUpdateData, so the data from triggerNewFirmwareDownload has the
     * type this method accepts.
     */
    public suspend fun downloadFirmware(newFirmwareUpdateData: NewFirmwareUpdateData): ApiResponseResult<NewFirmwareUpdateData>

    public suspend fun triggerNewFirmwareDownload(
        preparationDataDevice: DeviceData,
        privateLabel: String,
        mainBrand: String,
        oldProductId: String,
        newProductId: String,
    ): ApiResponseResult<NewFirmwareUpdateData>
}
