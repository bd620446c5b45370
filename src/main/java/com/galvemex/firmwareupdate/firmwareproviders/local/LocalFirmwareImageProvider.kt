/*
 * Reads firmware availability and image data for a device from an embedded content provider, under
 * the tree FirmwareImages/<product>/<old>-><new>/. checkNextFirmwareVersion lists the product's
 * folders to pick the highest target version reachable from the current version, then parses that
 * folder's info.json with Gson. triggerNewFirmwareDownload parses both product ids and parses
 * image.json from the matching folder. downloadFirmware wraps its input in Success without reading
 * anything. Every failure in the first two methods is logged and returned as an
 * ApiResponseResult.GenericError instead of being thrown.
 */
package com.galvemex.firmwareupdate.firmwareproviders.local

import com.google.gson.Gson
import com.galvemex.firmwareupdate.LogService
import com.galvemex.firmwareupdate.errors.FirmwareUpdateError
import com.galvemex.firmwareupdate.firmwareproviders.FirmwareProvider
import com.galvemex.firmwareupdate.firmwareproviders.FirmwareUpdateDeviceDetails
import com.galvemex.firmwareupdate.helpers.ProductIdParser
import com.galvemex.firmwareupdate.model.firmwareavailability.FirmwareUpdateAvailability
import com.galvemex.firmwareupdate.model.firmwareupdatedata.NewFirmwareUpdateData
import com.galvemex.firmwareupdate.network.ApiResponseResult
import com.galvemex.firmwareupdate.preparation.model.DeviceData
import java.io.File

class LocalFirmwareImageProvider(private val embeddedImageContentProvider: EmbeddedImageContentProvider,
                                 private val logService: LogService) : FirmwareProvider
{
    override suspend fun checkNextFirmwareVersion(firmwareUpdateDeviceDetails: FirmwareUpdateDeviceDetails): ApiResponseResult<FirmwareUpdateAvailability>
    {
        val oldVersion = firmwareUpdateDeviceDetails.currentHiVersion
        val productId = firmwareUpdateDeviceDetails.hiType

        return try {
            // Both lookups return null when nothing matches, and each null becomes a
            // LocalFirmwareError tagged "productId;oldVersion" so the catch below can use its
            // code.
            val newVersion = getNextVersion(productId, oldVersion) ?: throw LocalFirmwareError.NoFirmwareFound("$productId;$oldVersion")
            val imageInfo = getImageInfo(productId, oldVersion, newVersion) ?: throw LocalFirmwareError.InfoFileMissing("$productId;$oldVersion")
            val firmwareVersions = Gson().fromJson(imageInfo, FirmwareUpdateAvailability::class.java)
            logService.d(TAG, "Local firmware availability parsed successfully")
            ApiResponseResult.Success(firmwareVersions)
        } catch(throwable: Throwable) {
            logService.e(TAG, "Could not fetch local firmware availability: ${throwable.stackTraceToString()}")
            // Only LocalFirmwareError carries its own code. Any other throwable, such as a Gson
            // parse failure, is reported as INFO_FILE_CORRUPT.
            ApiResponseResult.GenericError(
                (throwable as? LocalFirmwareError)?.errorCode?.code ?: LocalFirmwareErrorCode.INFO_FILE_CORRUPT.code,
                FirmwareUpdateError.NoFirmwareLocally(
                    "No firmware available for ${firmwareUpdateDeviceDetails.deviceIdentifier}",
                    firmwareUpdateDeviceDetails.deviceIdentifier
                )
            )
        }
    }

    override suspend fun triggerNewFirmwareDownload(
        preparationDataDevice: DeviceData,
        privateLabel: String,
        mainBrand: String,
        oldProductId: String,
        newProductId: String
    ): ApiResponseResult<NewFirmwareUpdateData>
    {
        return try {
            // A product id that ProductIdParser cannot parse gives null and becomes
            // VersionNotFound.
            val oldProductIdInfo = ProductIdParser.parseProductId(oldProductId) ?: throw LocalFirmwareError.VersionNotFound("Old Version not found: $oldProductId" )
            val newProductIdInfo = ProductIdParser.parseProductId(newProductId) ?: throw LocalFirmwareError.VersionNotFound("New Version not found: $newProductId")

            // The folder is chosen by the old id's device type alone, and only the version is
            // taken from the new id.
            val contents = getImageContents(oldProductIdInfo.deviceType, oldProductIdInfo.version, newProductIdInfo.version) ?: throw LocalFirmwareError.ImageFileMissing("${oldProductIdInfo.version};${newProductIdInfo.version}")

            val newFirmwareData = Gson().fromJson(contents, NewFirmwareUpdateData::class.java)
            logService.d(TAG, "Local firmware for $newProductId could be retrieved")
            ApiResponseResult.Success(newFirmwareData)
        } catch (localError : LocalFirmwareError) {
            logService.e(TAG, "Could not fetch firmware from embedded storage: ${localError.stackTraceToString()}")
            localError.toGeneralError()
        } catch(error : Throwable)
        {
            logService.e(TAG, "An error occurred while parsing firmware data : ${error.stackTraceToString()}")
            LocalFirmwareError.ImageFileCorrupt("$oldProductId;$newProductId").toGeneralError()
        }
    }

    override suspend fun downloadFirmware(newFirmwareUpdateData: NewFirmwareUpdateData): ApiResponseResult<NewFirmwareUpdateData> =
        ApiResponseResult.Success(newFirmwareUpdateData)

    // Image folders are named "<oldVersion>-><newVersion>"; returns the highest target version reachable from oldVersion
    fun getNextVersion(productId: String, oldVersion: String): String?
    {
        val absolutePath = "$FIRMWARE_IMAGES_FOLDER${File.separator}${productId}"
        // Example: folders "1.0->1.2", "1.0->2.0", "1.1->3.0" and "notes" with oldVersion "1.0".
        // "notes" splits to one part and is dropped, and "1.1->3.0" fails the old-version filter.
        // That leaves "1.2" and "2.0", and the last after sorting is ["2","0","0","0"].
        val singleStepVersionList = sorted(embeddedImageContentProvider.getDirectoryContents(absolutePath).map { it.split(FOLDER_NAME_SEPARATOR)}
            .filter { it.size == 2 }
            .filter { it[0] == oldVersion }
            .map { it[1] }).lastOrNull()
        return singleStepVersionList?.joinToString(VERSION_SEPARATOR)
    }

    // When a part is not a whole number its numeric key is null, and compareBy orders null before
    // any number. The string key then breaks ties, so "beta" sorts before "1".
    private fun sorted(versions : Sequence<String>) : Sequence<List<String>> {
        // Each version is split on "." and right-padded with "0" to at least four parts so the
        // comparator can always read indices 0..3; "2.1" becomes ["2","1","0","0"]. Parts are
        // compared as numbers when they are whole numbers, so "9" sorts before "10".
        return versions.map{normalize(it.split(VERSION_SEPARATOR))}
            .sortedWith(compareBy({it[0].toBigIntegerOrNull()},{it[0]},{it[1].toBigIntegerOrNull()},{it[1]},
                {it[2].toBigIntegerOrNull()},{it[2]},{it[3].toBigIntegerOrNull()},{it[3]}))
    }

    // Lists that already have four or more parts are returned unchanged. Parts past the fourth, as
    // in "1.2.3.4.5", are kept but the comparator ignores them.
    private fun normalize(unpaddedList: List<String>) : List<String> {
        return unpaddedList.plus(List(maxOf(0, MINIMUM_VERSION_PARTS - unpaddedList.size)){"0"})
    }

    // Reads FirmwareImages/<productId>/<old>-><new>/info.json and returns whatever the provider
    // gives, which may be null.
    fun getImageInfo(productId: String, oldVersion: String, newVersion: String): String?
    {
        return embeddedImageContentProvider.getFileContents(
            "${getFirmwareFile(productId, oldVersion, newVersion)}$IMAGE_INFO_FILE_NAME")
    }

    fun getImageContents(deviceType: String, oldVersion: String, newVersion: String) =
        embeddedImageContentProvider.getFileContents(
            "${getFirmwareFile(deviceType, oldVersion, newVersion)}$IMAGE_CONTENTS_FILE_NAME")

    private fun getFirmwareFile(deviceType: String, oldVersion: String, newVersion: String): String {
        // The trailing separator lets callers append a bare file name.
        val absolutePath = "$FIRMWARE_IMAGES_FOLDER${File.separator}$deviceType${File.separator}$oldVersion$FOLDER_NAME_SEPARATOR$newVersion${File.separator}"
        return absolutePath
    }

    companion object {
        /**
         * These names define the folder layout and versioning that the lookups above expect.
         */
        private const val FIRMWARE_IMAGES_FOLDER = "FirmwareImages"
        private const val VERSION_SEPARATOR = "."
        private const val FOLDER_NAME_SEPARATOR = "->"
        private const val IMAGE_CONTENTS_FILE_NAME = "image.json"
        private const val IMAGE_INFO_FILE_NAME = "info.json"
        private const val MINIMUM_VERSION_PARTS = 4
        private const val TAG = "LocalFirmwareImageProvider"
    }
}
