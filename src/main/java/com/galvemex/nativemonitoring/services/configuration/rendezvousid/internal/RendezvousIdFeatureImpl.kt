/*
 * Reads a device's rendezvous ID by serial number, running all work on the injected dispatcher.
 * read first asks the validator, which watches the side-dependent feature's state, for the
 * matching device, and stops with that failure if validation fails. Otherwise readRendezvousId
 * fetches the device's shared client data and lets the shared client data container build the
 * final Result. Failures from validation or the data read come back as Result.failure after a
 * debug log.
 */
package com.galvemex.nativemonitoring.services.configuration.rendezvousid.internal

import com.galvemex.nativemonitoring.common.internal.SideDependentFeatureImpl
import com.galvemex.nativemonitoring.common.internal.SideDependentFeatureValidator
import com.galvemex.nativemonitoring.common.internal.extensions.TAG
import com.galvemex.nativemonitoring.common.internal.sharedclientdata.SharedClientDataContainer
import com.galvemex.nativemonitoring.device.MonitoringDevice
import com.galvemex.nativemonitoring.feature.FeatureState
import com.galvemex.nativemonitoring.feature.SideDependentFeature
import com.galvemex.nativemonitoring.requiredinterface.Logger
import com.galvemex.nativemonitoring.services.configuration.rendezvousid.RendezvousIdFeature
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

/**
 * By default the validator watches this same feature's state, so overriding sideDependentFeature
 * alone also changes what the default validator checks against.
 */
internal class RendezvousIdFeatureImpl(
    devices: Set<@JvmSuppressWildcards MonitoringDevice>,
    private val logger: Logger,
    private val dispatcher: CoroutineDispatcher,
    private val sharedClientDataContainer: SharedClientDataContainer,
    private val sideDependentFeature: SideDependentFeature = SideDependentFeatureImpl(
        devices = devices,
        dispatcher = dispatcher,
        logger = logger,
        featureRequirements = RendezvousIdRequirements
    ),
    private val sideDependentFeatureValidator: SideDependentFeatureValidator = SideDependentFeatureValidator(
        logger, sideDependentFeature.featureState
    )
) : RendezvousIdFeature {

    /**
     * Taken straight from the side-dependent feature, so callers see the same per-device state the
     * validator uses.
     */
    override val featureState: StateFlow<Map<MonitoringDevice, FeatureState>> = sideDependentFeature.featureState

    override suspend fun read(serialNumber: String): Result<String> = withContext(dispatcher) {
        val logPrefix = "read rendezvousId for $serialNumber"
        log(logPrefix)

        val device = sideDependentFeatureValidator
            .validate(serialNumber)
            .getOrElse { error ->
                log("$logPrefix failure: $error")
                // Returns from the whole withContext block, so readRendezvousId is never reached
                // for a serial number that fails validation.
                return@withContext Result.failure(error)
            }
        return@withContext readRendezvousId(device)
    }

    private suspend fun readRendezvousId(device: MonitoringDevice): Result<String> = withContext(dispatcher) {
        val logPrefix = "readRendezvousId for ${device.descriptor.serialNumber}"

        // Calling await right after async suspends until the read finishes, so this behaves like a
        // direct call in the same scope.
        val sharedClientDataResult = async {
            device.readSharedClientData()
        }.await()
        val data = sharedClientDataResult
            .getOrElse { error ->
                log("$logPrefix onFailure $error")
                return@withContext Result.failure(error)
            }
        log("$logPrefix data: $data")
        return@withContext sharedClientDataContainer.readRendezvousId(data, device)
    }

    private fun log(message: String) {
        logger.debug(TAG, message)
    }
}
