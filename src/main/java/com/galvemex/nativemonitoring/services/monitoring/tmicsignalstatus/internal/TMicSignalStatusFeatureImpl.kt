/*
 * Reads the T-Mic signal status from one monitoring device, but only after the serial number
 * passes the side-dependent validator. read validates the serial number on the given dispatcher
 * and, on success, hands the device to readTMicSignalStatus. That method sends a high-priority
 * single-object read and converts the returned device object into a TMicSignalStatus. The reported
 * feature state comes from the same side-dependent feature that the validator watches. Validation
 * and read failures are logged and then returned as failed Results.
 */
package com.galvemex.nativemonitoring.services.monitoring.tmicsignalstatus.internal

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.nativemonitoring.common.internal.SideDependentFeatureImpl
import com.galvemex.nativemonitoring.common.internal.SideDependentFeatureValidator
import com.galvemex.nativemonitoring.common.internal.extensions.TAG
import com.galvemex.nativemonitoring.common.internal.extensions.toTMicSignalStatus
import com.galvemex.nativemonitoring.device.MonitoringDevice
import com.galvemex.nativemonitoring.device.ObjectAccessPriority
import com.galvemex.nativemonitoring.device.samaccess.SingularSamReadRequest
import com.galvemex.nativemonitoring.feature.FeatureState
import com.galvemex.nativemonitoring.feature.SideDependentFeature
import com.galvemex.nativemonitoring.requiredinterface.Logger
import com.galvemex.nativemonitoring.services.monitoring.tmicsignalstatus.TMicSignalStatus
import com.galvemex.nativemonitoring.services.monitoring.tmicsignalstatus.TMicSignalStatusFeature
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

/**
 * The validator default reads sideDependentFeature.featureState, so sideDependentFeature must stay
 * declared before it; reordering the parameters would break that default.
 */
internal class TMicSignalStatusFeatureImpl(
    private val devices: Set<MonitoringDevice>,
    private val logger: Logger,
    private val dispatcher: CoroutineDispatcher,
    private val sideDependentFeature: SideDependentFeature =
        SideDependentFeatureImpl(
            devices = devices,
            logger = logger,
            dispatcher = dispatcher,
            featureRequirements = TMicSignalStatusRequirements,
        ),
    private val sideDependentFeatureValidator: SideDependentFeatureValidator =
        SideDependentFeatureValidator(
            logger = logger,
            featureState = sideDependentFeature.featureState,
        ),
) : TMicSignalStatusFeature {
    /**
     * This is the same flow instance the validator checks, so the state callers see matches the
     * state used to accept or reject reads.
     */
    override val featureState: StateFlow<Map<MonitoringDevice, FeatureState>> = sideDependentFeature.featureState

    override suspend fun read(serialNumber: String): Result<TMicSignalStatus> =
        withContext(dispatcher) {
            val logPrefix = "read T-Mic signal status for $serialNumber"
            log("$logPrefix")
            // On failure, the labelled return leaves the withContext block at once with that
            // failure, so no device read is attempted.
            val device = sideDependentFeatureValidator
                .validate(serialNumber)
                .getOrElse { error ->
                    log("$logPrefix failure: $error")
                    return@withContext Result.failure(error)
                }
            readTMicSignalStatus(device)
        }

    private suspend fun readTMicSignalStatus(device: MonitoringDevice): Result<TMicSignalStatus> =
        withContext(dispatcher) {
            val logPrefix = "readTMicSignalStatus for ${device.descriptor.serialNumber}"
            // The request asks only for the object listed in TMicSignalStatusRequirements;
            // awaiting it right away keeps the read strictly before the mapping and logging.
            async {
                device.read(
                    SingularSamReadRequest(
                        id = DeviceObjectId.T_MIC_SIGNAL_STATUS,
                    ),
                    ObjectAccessPriority.HIGH_PRIORITY,
                )
            }.await()
                .map { deviceObjectResult ->
                    deviceObjectResult.toTMicSignalStatus().also { status ->
                        log("$logPrefix tMicSignalStatus: $status")
                    }
                }.onFailure { error ->
                    log("$logPrefix onFailure $error")
                }
        }

    /**
     * Every message from this feature goes to the debug level under the shared TAG.
     */
    private fun log(message: String) = logger.debug(TAG, message)
}
