/*
 * Reads a device's country code given its serial number. read first resolves the serial number to
 * a device through the validator, which watches the same feature state flow as the side-dependent
 * feature. On success, readCountryCode reads the device's shared client data and hands it to the
 * container, which extracts the code. A failure at either step is logged and returned as a failed
 * Result rather than thrown.
 */
package com.galvemex.nativemonitoring.services.configuration.countrycode.internal

import com.galvemex.nativemonitoring.common.internal.SideDependentFeatureImpl
import com.galvemex.nativemonitoring.common.internal.SideDependentFeatureValidator
import com.galvemex.nativemonitoring.common.internal.extensions.TAG
import com.galvemex.nativemonitoring.common.internal.sharedclientdata.SharedClientDataContainer
import com.galvemex.nativemonitoring.device.MonitoringDevice
import com.galvemex.nativemonitoring.feature.FeatureState
import com.galvemex.nativemonitoring.feature.SideDependentFeature
import com.galvemex.nativemonitoring.requiredinterface.Logger
import com.galvemex.nativemonitoring.services.configuration.countrycode.CountryCodeFeature
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

/**
 * By default the validator is built on sideDependentFeature's featureState, so validation and the
 * exposed featureState share one view of each device.
 */
internal class CountryCodeFeatureImpl(
    private val devices: Set<MonitoringDevice>,
    private val logger: Logger,
    private val dispatcher: CoroutineDispatcher,
    internal val sharedClientDataContainer: SharedClientDataContainer,
    private val sideDependentFeature: SideDependentFeature = SideDependentFeatureImpl(
        devices = devices,
        dispatcher = dispatcher,
        logger = logger,
        featureRequirements = CountryCodeRequirements
    ),
    internal val sideDependentFeatureValidator: SideDependentFeatureValidator = SideDependentFeatureValidator(
        logger = logger,
        featureState = sideDependentFeature.featureState
    )
) : CountryCodeFeature {
    /**
     * Taken directly from the delegate, so callers observe the same per-device states that the
     * validator checks.
     */
    override val featureState: StateFlow<Map<MonitoringDevice, FeatureState>> = sideDependentFeature.featureState

    /**
     * Runs on the injected dispatcher; a serial number the validator rejects never leads to a
     * shared client data read.
     */
    override suspend fun read(serialNumber: String): Result<String> = withContext(dispatcher) {
        val tag = "read country code for $serialNumber"

        // first resolve the device for the serial number
        val receivedDevice = sideDependentFeatureValidator.validate(serialNumber)

        // stop if the validation failed
        receivedDevice.onFailure {
            log("$tag failure: $it")
            // Returning from withContext here stops readCountryCode from running for an unresolved
            // device.
            return@withContext Result.failure(it)
        }

        // This cannot throw, because the failure case has already returned above.
        val device = receivedDevice.getOrThrow()
        log(tag)
        readCountryCode(device)
    }

    private suspend fun readCountryCode(connectedDevice: MonitoringDevice): Result<String> {
        return withContext(dispatcher) {
            val logTag = "readCountryCode for ${connectedDevice.descriptor.serialNumber}"

            // Calling await right after async runs the read as a child coroutine and waits for it,
            // so the data is complete before the checks below.
            async { connectedDevice.readSharedClientData() }.await().let { receivedSharedClientData ->
                // check if an Exception occurred
                receivedSharedClientData.onFailure {
                    log("$logTag onFailure $it")
                    // A failed read is passed on unchanged, keeping its original exception.
                    return@withContext Result.failure(it)
                }

                // read SharedClientData was successful
                val sharedClientData = receivedSharedClientData.getOrThrow()
                log("$logTag data: $sharedClientData")

                // The container's result, success or failure, becomes the result of read.
                sharedClientDataContainer.readCountryCode(sharedClientData, connectedDevice)
            }
        }
    }

    /**
     * Logs at debug level under this class's tag.
     */
    private fun log(message: String) {
        logger.debug(this.TAG, message)
    }
}
