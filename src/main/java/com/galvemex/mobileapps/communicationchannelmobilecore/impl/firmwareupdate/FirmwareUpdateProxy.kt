/*
 * Checks for and installs firmware updates on paired devices that arrive as string handles, by
 * wrapping a FirmwareUpdateComponent. getNextVersionAsync decodes the handles and compares the
 * on-device version with the product versions held by the InfoAccessPoint. It then asks the
 * component, on a background coroutine, for update metadata and answers with the version and
 * localized release notes. updateAsync configures the component again for the given devices,
 * checks requirements and starts the update, sending total progress to registered observers.
 * currentVersion and sideSerialMap hold state between these calls until reset clears them.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.firmwareupdate

import android.content.SharedPreferences
import android.content.res.AssetManager
import com.galvemex.audiologicalcore.SideCollection
import com.galvemex.firmwareupdate.FirmwareUpdateComponent
import com.galvemex.firmwareupdate.datalogging.AnalyticsConsentProvider
import com.galvemex.firmwareupdate.errors.FirmwareUpdateError
import com.galvemex.firmwareupdate.helpers.ResponseResult
import com.galvemex.firmwareupdate.model.NetworkType
import com.galvemex.firmwareupdate.model.UpdateConfiguration
import com.galvemex.firmwareupdate.model.firmwareavailability.ReleaseNote
import com.galvemex.firmwareupdate.model.firmwareavailability.UpdateMetadata
import com.galvemex.firmwareupdate.requirements.model.ConditionState
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.connection.productId
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.connection.version
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.devicerepository.PairedDevice
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobilecore.HDSide
import com.galvemex.mobilecore.InfoAccessPoint
import com.galvemex.mobilesdk.services.monitoring.internal.serialNumber
import java.util.Locale
import java.util.UUID
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The firmware update proxy class connects to the firmware update module to get an update and apply the found update.
 *
 * @param platformLogger Interface for logging
 * @param infoAccessPoint MobileCore entry point to get information about products and firmware images.
 * @param sharedPreferences The shared preferences object that will be used by the firmware update module.
 * @param analyticsConsentProvider An object the mobile application uses to notify the FirmwareUpdate component whether the user allows data collection.
 * @param assetManager Android Asset Manager.
 */
class FirmwareUpdateProxy(internal val platformLogger: PlatformLogger,
              private val infoAccessPoint: InfoAccessPoint,
              private val sharedPreferences: SharedPreferences,
              private val analyticsConsentProvider: AnalyticsConsentProvider,
              assetManager: AssetManager
) {
    /**
     * Written only by getNextVersionAsync, which sets it to the device version judged current, and
     * by reset. Every assignment, including null, is logged by the private setter before it is
     * stored.
     */
    var currentVersion: String? = null
        private set(newValue) {
            platformLogger.log(LogLevel.DEBUGGING, "FirmwareUpdateProxy: currentVersion: ${newValue}")
            field = newValue
        }

    /**
     * Built from the single string, so the whole text becomes the language part. getReleaseNotes
     * matches the fallback note by building a Locale the same way from each note's lowercased
     * code, so a code of "en_US" compares equal.
     */
    private val defaultReleaseNotesLocale = Locale("en_us")

    /**
     * Shared by both configure calls. Firmware is read from the app's assets, and both batteries
     * must be at least 20 percent. The phone battery is always reported as 60, so only the hearing
     * device level can fail that threshold.
     */
    private val updateConfiguration =
        UpdateConfiguration(
            repoType = UpdateConfiguration.RepositoryType.Local(assetManager),
            minHiBatteryPercentage = 20f,
            minMobileBatteryPercentage = 20f,
            languageCode = defaultReleaseNotesLocale.displayLanguage,
            currentMobileBatteryPercentage = { 60f },
            // The proxy does not know the phone's network.
            networkType = { NetworkType.Other("") }
        )

    /**
     * Reading this before either async method has configured it throws. getNextVersionAsync
     * configures it only once, while updateAsync replaces it on every call.
     */
    internal lateinit var firmwareUpdateComponent: FirmwareUpdateComponent

    /**
     * Serial numbers by side from the most recent device list. updateAsync rebuilds it only when
     * it is null, for example after reset.
     */
    private var sideSerialMap: SideCollection<String>? = null
    /**
     * Plain list, so one observer registered twice is notified twice, and unregisterObserver
     * removes one entry per call.
     */
    private var observersList: MutableList<FirmwareUpdateProxyProgressObserver> = mutableListOf()

    fun registerObserver(observer: FirmwareUpdateProxyProgressObserver) {
        observersList.add(observer)
    }

    fun unregisterObserver(observer: FirmwareUpdateProxyProgressObserver) {
        observersList.remove(observer)
    }

    /**
     * Leaves firmwareUpdateComponent and the observers in place, so a later getNextVersionAsync
     * keeps reusing the component it configured earlier.
     */
    fun reset() {
        sideSerialMap = null
        currentVersion = null
    }

    /**
     * Reports through callback exactly one result per path: a failure with a
     * FirmwareUpdateProxyError, or the next version with its release notes. Early failures are
     * reported synchronously, while the availability check answers later on a Dispatchers.Default
     * thread.
     */
    fun getNextVersionAsync(deviceHandles: List<String?>,
                            locale: Locale,
                            callback: (Result<FirmwareVersion>) -> Unit) {
        platformLogger.log(LogLevel.DEBUGGING, "FirmwareUpdateProxy: getNextVersion()")

        // Null handles are dropped and each remaining handle is passed as its encoded bytes. For
        // example, [h1, null, h2] yields two devices.
        val devices = deviceHandles.mapNotNull { handle -> handle?.let { PairedDevice(it.encodeToByteArray()) } }
        val productId = devices.firstOrNull()
            ?.device
            ?.productId()

        // The product id comes only from the first device, and all devices are assumed to be the
        // same product.
        if (devices.isEmpty() || productId == null) {
            callback(Result.failure(FirmwareUpdateProxyErrorException(FirmwareUpdateProxyError.INVALID_DEVICE_INFORMATION)))
            platformLogger.log(LogLevel.DEBUGGING, "FirmwareUpdateProxy: getNextVersion() - Error..ProductId or Device handles are empty.")
            return
        }

        sideSerialMap = mapSerialNumberToSides(devices)
        // The last entry of the sorted list is taken as the newest version the database knows for
        // this product.
        val sortedProductVersions = Version.sortVersionList(getProductVersionsByProductId(productId))
        val currentVersionFromDB = sortedProductVersions.lastOrNull()
        if (currentVersionFromDB == null) {
            callback(Result.failure(FirmwareUpdateProxyErrorException(FirmwareUpdateProxyError.CURRENT_VERSION_NOT_IN_DB)))
            platformLogger.log(LogLevel.DEBUGGING, "FirmwareUpdateProxy: getNextVersion() - Error..current FW version not in MobileInfoData DB.")
            return
        }
        // Left and right are chosen by list position, not by HDSide. With a single device, both
        // names refer to that device, so its version is compared with itself.
        val leftDevice = devices.firstOrNull()?.device
        val rightDevice = devices.lastOrNull()?.device
        val leftDeviceVersion = leftDevice?.version()
        val rightDeviceVersion = rightDevice?.version()

        if (leftDevice == null || rightDevice == null ||
            leftDeviceVersion == null ||
            rightDeviceVersion == null) {
            platformLogger.log(LogLevel.DEBUGGING, "FirmwareUpdateProxy: getNextVersion() - No paired device found...")
            callback(Result.failure(FirmwareUpdateProxyErrorException(FirmwareUpdateProxyError.INVALID_DEVICE_VERSION)))
            return
        }

        // With differing versions on both sides, the lowest one counts as the current version.
        currentVersion = if (leftDeviceVersion != rightDeviceVersion) {
                Version.sortVersionList(listOf(leftDeviceVersion, rightDeviceVersion)).first()
            } else {
                leftDeviceVersion
            }

        // Plain string equality. If the device version already equals the newest database version,
        // the component is never queried.
        if (currentVersion == currentVersionFromDB) {
            platformLogger.log(LogLevel.DEBUGGING, "FirmwareUpdateProxy: getNextVersion() - No version found..current FW version is the latest in the MobileInfoData DB.")
            callback(Result.failure(FirmwareUpdateProxyErrorException(FirmwareUpdateProxyError.NO_UPDATES_FOUND)))
            return
        }

        // Captured as a local val so the coroutine below logs the value checked here, even if
        // reset changes currentVersion meanwhile.
        val currentDeviceVersion = currentVersion
        if (currentDeviceVersion == null) {
            callback(Result.failure(FirmwareUpdateProxyErrorException(FirmwareUpdateProxyError.INVALID_CURRENT_VERSION)))
            platformLogger.log(LogLevel.DEBUGGING, "FirmwareUpdateProxy: getNextVersion() - Error..image version is null.")
            return
        }

        // Configured only on the first call, so later calls keep the device set and context ids
        // from that first call.
        if (!::firmwareUpdateComponent.isInitialized) {
            firmwareUpdateComponent = FirmwareUpdateComponent.configure(
                devices = devices.map { WrappedDevice(it.device, contextId = UUID.randomUUID(), platformLogger) }.toSet(),
                config = updateConfiguration,
                storage = sharedPreferences,
                infoAccess = InfoAccess(infoAccessPoint),
                logService = LogServiceImpl(platformLogger),
                analyticsLogger = AnalyticsLoggerImpl(platformLogger),
                analyticsConsentProvider = analyticsConsentProvider,
                coroutineScope = CoroutineScope(Dispatchers.Default),
            )
        }

        // A fresh scope on each call. The callback therefore runs on a Dispatchers.Default thread,
        // not on the caller's thread.
        CoroutineScope(Dispatchers.Default).launch {
            // Turns the component's callback into a suspending call. The answer is a map of
            // results keyed by device serial number.
            val updateInfo = suspendCancellableCoroutine<Map<String, ResponseResult<UpdateMetadata?, FirmwareUpdateError>>> { continuation ->
                firmwareUpdateComponent.checkUpdateAvailability {
                    continuation.resume(it)
                }   
            }

            val noVersionAvailableBlock = {
                platformLogger.log(LogLevel.DEBUGGING, "FirmwareUpdateProxy: getNextVersion() current version: $currentDeviceVersion, No new version found.")
                callback(Result.failure(FirmwareUpdateProxyErrorException(FirmwareUpdateProxyError.NO_UPDATES_FOUND)))
            }

            // Only the result for the first device in the list is examined. A missing entry is
            // treated the same as a failure: no update.
            val updateInfoResponse = updateInfo[leftDevice.serialNumber()]
            if (updateInfoResponse !is ResponseResult.Success){
                noVersionAvailableBlock()
                return@launch
            }

            val newVersion = updateInfoResponse as? ResponseResult.Success
            val newVersionString = newVersion?.result?.version ?: ""

            // An offered version that the InfoAccessPoint does not list for this product is
            // reported as no update, which also covers a missing version.
            if(!sortedProductVersions.contains(newVersionString)) {
                noVersionAvailableBlock()
                return@launch
            }

            // Picks the note for the caller's locale, falls back to the default locale's note, and
            // otherwise uses an empty text.
            val releaseNote = getReleaseNotes(newVersion?.result?.releaseNotes, locale)

            val newVersionResult = newVersion?.result?.version
            if (newVersionResult != null) {
                val firmwareVersion = FirmwareVersion(releaseNotes = releaseNote, versionNumber = newVersionResult)
                callback(Result.success(firmwareVersion))
                platformLogger.log(LogLevel.DEBUGGING, "FirmwareUpdateProxy: getNextVersion() success: current version: ${currentDeviceVersion}, new version: $newVersionResult is found, release notes: ${releaseNote}")
            } else {
                platformLogger.log(LogLevel.DEBUGGING, "FirmwareUpdateProxy: getNextVersion() Error: Missing version in release notes.")
                callback(Result.failure(FirmwareUpdateProxyErrorException(FirmwareUpdateProxyError.UNKNOWN_ERROR)))
            }

        }
    }

    /**
     * Always configures a new component for exactly these devices, replacing any earlier one, and
     * then issues checkRequirements followed by update. Requirement problems map to
     * FIRMWARE_PREP_FAILED. Update results map to NONE on success, FIRMWARE_VERSION_NOT_FOUND when
     * no local firmware exists, and otherwise FIRMWARE_UPDATE_FAILED.
     */
    fun updateAsync(deviceHandles: List<String?>,
                    nextVersion: String,
                    callback: (Result<FirmwareUpdateProxyError>) -> Unit) {

        val devices = deviceHandles.mapNotNull { handle -> handle?.let { PairedDevice(it.encodeToByteArray()) } }

        // Kept when getNextVersionAsync has already filled it, so the serial numbers from that
        // earlier check win over this list.
        if (sideSerialMap == null) {
            sideSerialMap = mapSerialNumberToSides(devices)
        }

        if (devices.isEmpty()) {
            callback(Result.failure(FirmwareUpdateProxyErrorException(FirmwareUpdateProxyError.FIRMWARE_PREP_DEVICES_LIST_EMPTY)))
            platformLogger.log(LogLevel.DEBUGGING, "FirmwareUpdateProxy: update() Error devices handles are empty.")
            return
        }

        // Each wrapped device gets a new random context id on every call.
        val prepDevices = devices.map { WrappedDevice(it.device, contextId = UUID.randomUUID(), platformLogger) }.toSet()

        firmwareUpdateComponent = FirmwareUpdateComponent.configure(
            devices = prepDevices,
            config = updateConfiguration,
            storage = sharedPreferences,
            infoAccess = InfoAccess(infoAccessPoint),
            logService = LogServiceImpl(platformLogger),
            analyticsLogger = AnalyticsLoggerImpl(platformLogger),
            analyticsConsentProvider = analyticsConsentProvider,
            coroutineScope = CoroutineScope(Dispatchers.Default),
        )

        // Checks the requirement map in two steps. First, any per-device Failure ends the check
        // with FIRMWARE_PREP_FAILED, and that early exit is what makes the Success cast in the
        // loop hold. Then devices with no conditions are skipped, and the first FAILED condition
        // also ends with FIRMWARE_PREP_FAILED.
        firmwareUpdateComponent.checkRequirements { requirements ->
            platformLogger.log(LogLevel.DEBUGGING, "FirmwareUpdateProxy: update() checkRequirements: ${requirements.values}}")

            if (requirements.values.any { it is ResponseResult.Failure }) {
                callback(Result.failure(FirmwareUpdateProxyErrorException(FirmwareUpdateProxyError.FIRMWARE_PREP_FAILED)))
                return@checkRequirements
            }
            for (requirement in requirements.values) {
                val firmwareRequirements = (requirement as ResponseResult.Success).result.values
                if (firmwareRequirements.isEmpty()) {
                    continue
                }
                if (firmwareRequirements.any { it == ConditionState.FAILED }) {
                    callback(Result.failure(FirmwareUpdateProxyErrorException(FirmwareUpdateProxyError.FIRMWARE_PREP_FAILED)))
                    return@checkRequirements
                }
            }
        }

        // Each progress event forwards its totalProgress value to every observer, in registration
        // order.
        firmwareUpdateComponent.update(
            progressCallback = { progress ->
                val newProgress = progress.totalProgress
                observersList.forEach { it.onProgressUpdateReceived(newProgress) }
            },
            resultCallback = { response ->
                if (response is ResponseResult.Success) {
                    platformLogger.log(LogLevel.DEBUGGING, "FirmwareUpdateProxy: update() Success!")
                    callback(Result.success(FirmwareUpdateProxyError.NONE))
                } else if (response is ResponseResult.Failure) {
                    platformLogger.log(LogLevel.DEBUGGING, "FirmwareUpdateProxy: update() Error: Update step failed $response.error.message")
                    if (response.error is FirmwareUpdateError.NoFirmwareLocally) {
                        callback(Result.failure(FirmwareUpdateProxyErrorException(FirmwareUpdateProxyError.FIRMWARE_VERSION_NOT_FOUND)))
                    } else {
                        callback(Result.failure(FirmwareUpdateProxyErrorException(FirmwareUpdateProxyError.FIRMWARE_UPDATE_FAILED)))
                    }
                }
            }
        )
    }

    /**
     * Uses the first device found for each side. A side with no device, or no descriptor, gets a
     * null serial number.
     */
    private fun mapSerialNumberToSides(devices: List<PairedDevice>): SideCollection<String> {
        val leftSerial = devices.firstOrNull { it.side == HDSide.Left }
            ?.device
            ?.descriptor
            ?.serialNumber

        val rightSerial = devices.firstOrNull { it.side == HDSide.Right }
            ?.device
            ?.descriptor
            ?.serialNumber
        return SideCollection(leftSerial, rightSerial)
    }

    /**
     * The key is the locale's language, an underscore, then its country, or its script when the
     * language is zh; a note's code must equal this key, ignoring case. For example, de-CH matches
     * a note coded "DE_ch", and Chinese with Hant script looks for "zh_hant". A locale with no
     * country gives "de_", which only a note coded that way would match.
     */
    internal fun getReleaseNotes(releaseNotes: List<ReleaseNote>?,
                                 locale: Locale): String {
        val defaultReleaseNote = releaseNotes?.firstOrNull {
            Locale(it.languageCode.lowercase()) == defaultReleaseNotesLocale
        }?.content

        val localeReleaseNote = releaseNotes?.firstOrNull {
            val localeString = when {
                locale.language == "zh" -> locale.script
                else -> locale.country
            }
            val langCode = locale.language + "_" + localeString

            it.languageCode.lowercase() == langCode.lowercase()
        }?.content

        return localeReleaseNote ?: defaultReleaseNote ?: ""
    }

    /**
     * Builds the InfoAccessPoint query from the product id. For example, id 42 produces
     * "InfoType=HiProductMobile | HiType=42".
     */
    private fun getProductVersionsByProductId(productId: String): List<String> =
        infoAccessPoint.getProductVersions("InfoType=HiProductMobile | HiType=$productId")
}
