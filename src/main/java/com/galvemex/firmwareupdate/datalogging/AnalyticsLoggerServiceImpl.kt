/*
 * Turns firmware update events into analytics payloads, gated by consent for the update schema ID.
 * onUpdateStarted builds one AnalyticsDeviceContext per device, keyed by serial number, plus a
 * phone context, and stores them as Outside contexts. The stage, battery and version handlers then
 * update and re-save those contexts, and handleUpdateResult logs each device as Success, Failure
 * or Terminate. Later, logOutsideFirmwareUpdateIfNeeded reports stored contexts for completed
 * devices whose version changed. onUpdateStarted must run first, because it sets canPerformLogging
 * and the lateinit phone context that the handlers read.
 */
package com.galvemex.firmwareupdate.datalogging

import com.galvemex.datalake.client.models.SchemasMobileSdkFirmwareUpdateFirmwareUpdateProcess030
import com.galvemex.firmwareupdate.LogService
import com.galvemex.firmwareupdate.datalogging.mappers.toDataLakeJson
import com.galvemex.firmwareupdate.datalogging.models.AnalyticsDeviceContext
import com.galvemex.firmwareupdate.datalogging.models.AnalyticsPhoneContext
import com.galvemex.firmwareupdate.datalogging.models.AnalyticsUpdateContext
import com.galvemex.firmwareupdate.errors.FirmwareUpdateError
import com.galvemex.firmwareupdate.extensions.serialNumber
import com.galvemex.firmwareupdate.extensions.toAnalyticsPhoneContext
import com.galvemex.firmwareupdate.firmwaredevice.FirmwareUpdateDevice
import com.galvemex.firmwareupdate.helpers.ProductIdParser
import com.galvemex.firmwareupdate.helpers.ResponseResult
import com.galvemex.firmwareupdate.model.UpdateConfiguration
import com.galvemex.firmwareupdate.model.UpdateStage
import com.galvemex.firmwareupdate.requirements.battery.HiBatteryInfo
import java.time.OffsetDateTime

internal class AnalyticsLoggerServiceImpl(
    private val config: UpdateConfiguration,
    private val analyticsLogger: AnalyticsLogger,
    private val logService: LogService,
    private val contextStorage: AnalyticsUpdateContextStorage,
    private val consentProvider: AnalyticsConsentProvider,
    private val phoneInfoProvider: PhoneInfoProvider = OsBuildPhoneInfoProvider
) : AnalyticsLoggerService {

    companion object {
        const val TAG = "AnalyticsLoggerServiceImpl"
        /**
         * Schema key passed to the consent provider on every consent check.
         */
        val UPDATE_SCHEMA_ID = SchemasMobileSdkFirmwareUpdateFirmwareUpdateProcess030.SchemaId.MobileSdkSlashFirmwareUpdateSlashFirmwareUpdateProcessSlash0Period3Period0.value
    }

    /**
     * Assigned only in onUpdateStarted when consent holds. Reading phoneContext before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var analyticsPhoneContext: AnalyticsPhoneContext

    val phoneContext: AnalyticsPhoneContext
        get() = analyticsPhoneContext

    /**
     * Consent captured at the start of an update. validateConsentAndRun needs both this flag and
     * live consent, and once it sets the flag false it stays false until the next onUpdateStarted.
     */
    private var canPerformLogging: Boolean = false

    private var analyticsDeviceContextMap: Map<String, AnalyticsDeviceContext> = emptyMap()

    val devicesContexts: Map<String, AnalyticsDeviceContext>
        get() = analyticsDeviceContextMap

    /**
     * A serial with no entry yields null, the same as an explicitly null country code. Entries
     * persist across updates.
     */
    private val countryCodes = mutableMapOf<String, String?>()

    override fun logOutsideFirmwareUpdateIfNeeded(devices: Set<FirmwareUpdateDevice>) {
        // Without consent, stored contexts for these devices are deleted instead of reported.
        if (isConsentsGranted()) {
            devices.forEach { device ->
                logOutsideFirmwareUpdateIfNeeded(device)
            }
        } else {
            devices.forEach {
                contextStorage.deleteAnalyticsUpdateContext(it.serialNumber)
            }
        }
    }

    private fun logOutsideFirmwareUpdateIfNeeded(device: FirmwareUpdateDevice) {
        // Only a completed device with a known version that has a stored context from an earlier
        // session qualifies.
        if (!device.descriptor.updateState.isCompletedState) return
        val version = device.descriptor.version ?: return
        val context = contextStorage.getAnalyticsUpdateContext(device.serialNumber) ?: return
        // Example: stored old version 1.2 and device reports 1.3, so the context is logged with
        // that version and the current time. Equal versions log nothing and leave the context
        // stored.
        if (context.deviceContext.oldFirmwareVersion != version) {
            context.deviceContext.newFirmwareVersion = version
            context.deviceContext.updateEndDate = OffsetDateTime.now()
            logUpdateResult { context }
        }
    }

    override fun onUpdateStarted(devices: Set<FirmwareUpdateDevice>) {
        // Evaluated before validateConsentAndRun, which checks this flag, so the first call can
        // pass.
        canPerformLogging = isConsentsGranted()
        validateConsentAndRun {
            analyticsDeviceContextMap = devices.map {
                AnalyticsDeviceContext.fromFirmwareUpdateDevice(it, fittingCountryCode = countryCodes[it.serialNumber], storage = contextStorage)
            }.associateBy { it.serialNumber }
            analyticsPhoneContext = config.toAnalyticsPhoneContext(phoneInfoProvider)
            // Persisted at once so that logOutsideFirmwareUpdateIfNeeded can still report a device
            // if handleUpdateResult never arrives.
            saveAnalyticsContextsIntoStorage()
        }
    }

    override fun handleUpdateStage(serialNumber: String, stage: UpdateStage) {
        validateConsentAndRun {
            // At WRITE_FINISHED the in-memory end date is set and the stored copy is removed.
            // onFailureUpdate treats a set end date as success, so this device is logged as
            // Success even when the overall result fails.
            if (stage == UpdateStage.WRITE_FINISHED) {
                devicesContexts[serialNumber]?.setEndDateIfNull(OffsetDateTime.now())
                contextStorage.deleteAnalyticsUpdateContext(serialNumber)
            }
        }
    }

    override fun handleBatteryInfo(batteryInfoMap: Map<String, HiBatteryInfo>) {
        validateConsentAndRun {
            batteryInfoMap.forEach { (serialNumber, batteryInfo) ->
                devicesContexts[serialNumber]?.batteryInfo = batteryInfo
                // Saving an unknown serial does nothing, because saveAnalyticsContextIntoStorage
                // finds no context.
                saveAnalyticsContextIntoStorage(serialNumber)
            }
        }
    }

    override fun handleNewFirmwareVersion(firmwareVersionMap: Map<String, String>) {
        validateConsentAndRun {
            firmwareVersionMap.forEach { (serialNumber, firmwareVersion) ->
                devicesContexts[serialNumber]?.let { context ->
                    val version = ProductIdParser.parseProductId(firmwareVersion)?.version
                    // If parsing yields null or no version, the raw string is kept.
                    context.newFirmwareVersion = version ?: firmwareVersion
                }
                saveAnalyticsContextIntoStorage(serialNumber)
            }
        }
    }

    override fun handleUpdateResult(result: ResponseResult<Unit, FirmwareUpdateError>) {
        validateConsentAndRun {
            when (result) {
                is ResponseResult.Success -> onSuccessUpdated()
                is ResponseResult.Failure -> onFailureUpdate(result.error)
            }
        }
    }

    override fun setCountryCode(serialNumber: String, countryCode: String?) {
        countryCodes[serialNumber] = countryCode
    }

    private fun onSuccessUpdated() {
        devicesContexts runIfNotEmpty { devicesContexts ->
            val updateEndDate = OffsetDateTime.now()
            devicesContexts.values.forEach { deviceContext ->
                deviceContext.setEndDateIfNull(updateEndDate)
                logSuccessfulUpdate(deviceContext)
            }
        }
    }

    private fun onFailureUpdate(error: FirmwareUpdateError) {
        devicesContexts runIfNotEmpty { devicesContexts ->
            val updateEndDate = OffsetDateTime.now()
            // Without serial numbers in the error, every device counts as failed
            val successSerialNumbers = error.serialNumberList.ifEmpty { devicesContexts.keys }
            // Example: devices A, B and C, where only A reached WRITE_FINISHED and the error lists
            // B. A is logged as Success, B as Failure and C as Terminate.
            devicesContexts.forEach { (serialNumber, deviceContext) ->
                if (deviceContext.updateEndDate != null) {
                    logSuccessfulUpdate(deviceContext)
                } else {
                    deviceContext.setEndDateIfNull(updateEndDate)
                    // Saved as an Outside context before logging. Failure and Terminate results
                    // are not deleted by logUpdateResult, so this copy stays in storage.
                    saveAnalyticsContextIntoStorage(serialNumber)
                    if (successSerialNumbers.contains(serialNumber)) {
                        logFailureUpdate(deviceContext, error)
                    } else {
                        logTerminatedUpdate(deviceContext, error)
                    }
                }
            }
        }
    }

    private fun validateConsentAndRun(action: () -> Unit) {
        if (canPerformLogging && isConsentsGranted()) {
            action()
        } else {
            // Cleanup runs only on the first call after consent is lost. Later calls only write
            // the debug message.
            if (canPerformLogging) {
                canPerformLogging = false
                devicesContexts.keys.forEach {
                    contextStorage.deleteAnalyticsUpdateContext(it)
                }
                analyticsDeviceContextMap = emptyMap()
            }
            logService.d(TAG, "Data Logging is disabled as consent is not provided")
        }
    }

    private infix fun <K, V> Map<K, V>.runIfNotEmpty(action: (Map<K, V>) -> Unit) {
        if (isNotEmpty()) {
            action(this)
        } else {
            logService.d(TAG, "No AnalyticsDeviceContext to log successful updated result")
        }
    }

    /**
     * Keeps the earliest end date, for example the WRITE_FINISHED time over the later result time.
     */
    private fun AnalyticsDeviceContext.setEndDateIfNull(endDate: OffsetDateTime) {
        if (updateEndDate == null) {
            updateEndDate = endDate
        }
    }

    private fun logSuccessfulUpdate(deviceContext: AnalyticsDeviceContext) {
        logUpdateResult { AnalyticsUpdateContext.Success(deviceContext, phoneContext) }
    }

    private fun logTerminatedUpdate(deviceContext: AnalyticsDeviceContext, error: FirmwareUpdateError) {
        logUpdateResult { AnalyticsUpdateContext.Terminate(deviceContext, phoneContext, error) }
    }

    private fun logFailureUpdate(deviceContext: AnalyticsDeviceContext, error: FirmwareUpdateError) {
        logUpdateResult { AnalyticsUpdateContext.Failure(deviceContext, phoneContext, error) }
    }

    private fun logUpdateResult(analyticsStatus: () -> AnalyticsUpdateContext) {
        try {
            // The lambda is evaluated inside the try, so errors while building the context are
            // caught too, such as a phoneContext that was never initialized.
            val updateContext = analyticsStatus()
            when (updateContext) {
                is AnalyticsUpdateContext.Success, is AnalyticsUpdateContext.Outside -> {
                    // Deletion happens before logPayload, so the stored context is gone even if
                    // sending the payload throws.
                    contextStorage.deleteAnalyticsUpdateContext(updateContext.deviceContext.serialNumber)
                }

                else -> Unit
            }
            analyticsLogger.logPayload(updateContext.toDataLakeJson())
        } catch (t: Throwable) {
            // Catching Throwable means no logging error reaches callers such as
            // handleUpdateResult.
            logService.e(TAG, t.stackTraceToString())
        }
    }

    private fun saveAnalyticsContextIntoStorage(serialNumber: String) {
        devicesContexts[serialNumber]?.let { deviceContext ->
            contextStorage.saveAnalyticsUpdateContext(AnalyticsUpdateContext.Outside(deviceContext, phoneContext))
        }
    }

    private fun saveAnalyticsContextsIntoStorage() {
        // An empty context map saves an empty list.
        contextStorage.saveAnalyticsUpdateContexts(
            devicesContexts.map {
                AnalyticsUpdateContext.Outside(it.value, phoneContext)
            }
        )
    }

    /**
     * Queried live on every call, so consent withdrawn during an update takes effect on the next
     * handler call.
     */
    private fun isConsentsGranted(): Boolean = consentProvider.isConsentProvided(UPDATE_SCHEMA_ID)
}
