/*
 * Finds the target firmware for devices and fetches firmware files through a firmware provider,
 * keeping finished downloads in a firmware cache. getLatestFirmwareDetails asks the provider about
 * each operational device that has a country code, and getLatestTargetProductInformation reshapes
 * that answer into serial-number-keyed strings. getFirmware looks in the cache first; on a miss it
 * gets preparation data, triggers a download, downloads the file and caches it, reporting each
 * step through a progress callback. getLatestFirmwareDetails, getFirmware and getCachedFirmware
 * catch any Throwable and return it as a failed Result, while the private helpers throw
 * FirmwareUpdateError.
 */
package com.galvemex.firmwareupdate.firmwareproviders

import com.galvemex.firmwareupdate.errors.FirmwareUpdateError
import com.galvemex.firmwareupdate.extensions.serialNumber
import com.galvemex.firmwareupdate.extensions.isOperational
import com.galvemex.firmwareupdate.firmwaredevice.Descriptor
import com.galvemex.firmwareupdate.firmwaredevice.FirmwareUpdateDevice
import com.galvemex.firmwareupdate.firmwareproviders.helper.ProductVersionMapper
import com.galvemex.firmwareupdate.model.firmwareavailability.TargetFirmwareDetails
import com.galvemex.firmwareupdate.network.ApiResponseResult
import com.galvemex.firmwareupdate.preparation.model.DeviceData
import com.galvemex.firmwareupdate.update.FirmwareCache
import com.galvemex.firmwareupdate.update.model.FirmwareItem

/**
 * Provides firmware details and firmware files, using a cache to store firmware files.
 */
internal class FirmwareRepository(
    private val languageCode: String,
    private val firmwareCache: FirmwareCache,
    private val productVersionMapper: ProductVersionMapper,
    private val firmwareProvider: FirmwareProvider
) {

    /**
     * Steps reported by getFirmware. A cache hit sends only RETRIEVAL_START then RETRIEVAL_END; a
     * miss sends DOWNLOAD_TRIGGER, DOWNLOAD_READY, RETRIEVAL_START, RETRIEVAL_END in that order,
     * and a failure stops the sequence before RETRIEVAL_END.
     */
    internal enum class FirmwareDownloadStatus {
        DOWNLOAD_TRIGGER,
        DOWNLOAD_READY,
        RETRIEVAL_START,
        RETRIEVAL_END
    }

    /**
     * Skips devices that are not operational or have no entry in countryCodes (keyed by serial
     * number), so the list can be shorter than the set, and an empty set gives an empty success. A
     * single provider failure is thrown and aborts the whole mapping, so no partial list is
     * returned.
     */
    suspend fun getLatestFirmwareDetails(
        devices: Set<FirmwareUpdateDevice>,
        countryCodes: Map<String, String>
    ): Result<List<TargetFirmwareDetails>> {
        return try {
            val deviceDetails = devices.filter { it.isOperational }
                .mapNotNull { device ->
                    val countryCode = countryCodes[device.serialNumber]
                    countryCode?.let {
                        val nextFirmwareDescriptor =
                            device.descriptor.convertToDeviceDetails(countryCode)

                        val firmwareAvailability =
                            when (val result =
                                firmwareProvider.checkNextFirmwareVersion(nextFirmwareDescriptor)) {
                                is ApiResponseResult.Success -> result.value
                                is ApiResponseResult.Failure -> throw result.error
                            }

                        TargetFirmwareDetails.makeFrom(device, firmwareAvailability)
                    }
                }

            Result.success(deviceDetails)
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
    }

    /**
     * Takes all devices and corresponding country codes and returns the latest product information
     * for each device as a map of serial number and product version.
     * Example: 0059A007F5AC -> CROS-RIE;231207
     *
     */
    suspend fun getLatestTargetProductInformation(
        devices: List<FirmwareUpdateDevice>,
        countryCodes: Map<String, String>
    ): Result<Map<String, String>> {
        // The list becomes a set before the lookup, so a device listed twice is queried once. The
        // value is deviceType and targetFirmwareVersion joined by ";"; if two details share a
        // serial number, associate keeps the later one.
        val result = getLatestFirmwareDetails(devices.toSet(), countryCodes)

        if (result.isSuccess) {
            val firmwareDetails = result.getOrThrow().map { firmwareDetail ->
                firmwareDetail.deviceSerialNumber to
                        "${firmwareDetail.deviceType};${firmwareDetail.targetFirmwareVersion}"
            }.associate { it.first to it.second }

            return Result.success(firmwareDetails)
        } else {
            // exceptionOrNull cannot be null here because isSuccess was false, so the original
            // throwable is passed on unchanged.
            return Result.failure(result.exceptionOrNull()!!)
        }
    }

    /**
     * Builds the provider request from this descriptor. deviceType, version and mainBrandName
     * become strings through templates, maxSupportedHiVersion comes from the mapper, and
     * languageCode is the same for every device.
     */
    private fun Descriptor.convertToDeviceDetails(
        countryCode: String
    ) = FirmwareUpdateDeviceDetails(
        deviceIdentifier = serialNumber,
        hiType = "$deviceType",
        currentHiVersion = "$version",
        maxSupportedHiVersion = productVersionMapper.getLatestTargetVersionForDevice(this),
        languageCode = languageCode,
        countryCode = countryCode,
        distributor = distributor,
        brand = "$mainBrandName",
        privateLabel = privateLabel.name
    )

    /**
     * Returns a failed Result for any throw, including the FirmwareUpdateError values from the
     * helpers below. preparationDataRetrieval runs only on a cache miss and before
     * DOWNLOAD_TRIGGER, so an error there fails with no progress reported.
     */
    suspend fun getFirmware(
        preparationDataRetrieval: suspend () -> DeviceData,
        mainBrandName: String,
        targetProductId: String,
        descriptor: Descriptor,
        progress: (FirmwareDownloadStatus) -> Unit
    ): Result<FirmwareItem> {
        val firmwareItem = try {
            //Check cache before triggering a new download
            val cachedItem = getCachedFirmware(descriptor, targetProductId).getOrNull()
            val resultItem =
                if (cachedItem != null) {
                    progress(FirmwareDownloadStatus.RETRIEVAL_START)
                    cachedItem
                } else {
                    val firmwarePreparationData = preparationDataRetrieval()
                    progress(FirmwareDownloadStatus.DOWNLOAD_TRIGGER)
                    val newFirmwareItem = triggerNewFirmwareDownload(
                        firmwarePreparationData,
                        descriptor,
                        mainBrandName,
                        targetProductId
                    )
                    // A state after this indicates trigger/download completion and firmware retrieval next.
                    progress(FirmwareDownloadStatus.DOWNLOAD_READY)
                    progress(FirmwareDownloadStatus.RETRIEVAL_START)

                    downloadFirmware(newFirmwareItem)
                }

            progress(FirmwareDownloadStatus.RETRIEVAL_END)
            Result.success(resultItem)
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }

        return firmwareItem
    }

    /**
     * Sends the installed product id and the target id to the provider. On success it wraps the
     * returned data in a FirmwareItem that downloadFirmware takes as input; on failure it throws a
     * Network error that carries the code, the message and this device's serial number.
     */
    private suspend fun triggerNewFirmwareDownload(
        preparationData: DeviceData,
        descriptor: Descriptor,
        mainBrandName: String,
        targetProductId: String
    ): FirmwareItem {
        return when (val result = firmwareProvider.triggerNewFirmwareDownload(
            preparationDataDevice = preparationData,
            privateLabel = descriptor.privateLabel.name,
            mainBrand = mainBrandName,
            oldProductId = descriptor.productId,
            newProductId = targetProductId
        )) {

            is ApiResponseResult.Success -> FirmwareItem(
                oldProductId = descriptor.productId,
                newProductId = targetProductId,
                serialNumber = descriptor.serialNumber,
                newFirmwareData = result.value
            )

            is ApiResponseResult.Failure -> {
                val cause = Error("errorCode: ${result.errorCode}\nerrorMessage:${result.message}")
                throw FirmwareUpdateError.Network(
                    cause = cause,
                    errors = listOf(descriptor.serialNumber)
                )
            }
        }
    }

    /**
     * A null productId falls back to the descriptor's installed product id. The success value can
     * be null when nothing is cached, which getFirmware treats as a miss.
     */
    fun getCachedFirmware(descriptor: Descriptor, productId: String? = null): Result<FirmwareItem?> {
        return try {
            val cachedFirmwareItem =
                firmwareCache.getItem(descriptor.serialNumber, productId ?: descriptor.productId)
            Result.success(cachedFirmwareItem)
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
    }

    /**
     * Downloads the firmware of the given item and stores the result in the firmware cache.
     */
    private suspend fun downloadFirmware(
        processedFirmwareItem: FirmwareItem
    ): FirmwareItem {
        return when (val result =
            firmwareProvider.downloadFirmware(processedFirmwareItem.newFirmwareData)) {
            is ApiResponseResult.Success -> {
                // The copy keeps the ids and serial number but holds the downloaded data, and only
                // this copy is added to the cache, so the cache holds finished downloads and not
                // trigger results.
                val firmwareItem =
                    processedFirmwareItem.copy(newFirmwareData = result.value)
                firmwareCache.add(firmwareItem)
                firmwareItem
            }

            is ApiResponseResult.Failure -> {
                val errorCode = result.errorCode
                // Only VERSION_ALREADY_INSTALLED_STATUS_CODE maps to a Generic error; every other
                // failure code becomes a Network error with the code and message in its cause.
                if (errorCode == VERSION_ALREADY_INSTALLED_STATUS_CODE) {
                    throw FirmwareUpdateError.Generic(
                        "Downloaded version matches already installed version",
                        processedFirmwareItem.serialNumber
                    )
                } else {
                    val cause = Error(
                        "Generic error returned for downloadFirmware\nresponseCode: $errorCode" +
                                "\nerrorMessage: ${result.message}"
                    )
                    throw FirmwareUpdateError.Network(
                        cause = cause, errors = listOf(processedFirmwareItem.serialNumber)
                    )
                }
            }
        }
    }

    /**
     * Removes the given firmware items from the firmware cache.
     */
    fun deleteCache(firmwareItems: List<FirmwareItem>) {
        return firmwareCache.remove(firmwareItems)
    }

    /**
     * Determines if a device has a corresponding firmware file available in the firmware cache.
     */
    fun hasCachedFirmware(device: FirmwareUpdateDevice): Boolean {
        // Checks by serial number alone, with no product id, unlike getCachedFirmware, which also
        // matches a product id.
        return firmwareCache.hasFirmware(device.serialNumber)
    }

    companion object {
        /**
         * Compared against the provider's errorCode in downloadFirmware.
         */
        const val VERSION_ALREADY_INSTALLED_STATUS_CODE = 502
    }
}
