/*
 * Reads a device's self-test info for a caller that names the device by serial number. `read`
 * switches to the injected dispatcher and asks the validator to resolve the serial number into a
 * device. On success it issues one high-priority read of the SELF_TEST_INFO object and converts
 * the data with `toSelfTestInfo`. By default the validator is built from the side-dependent
 * feature's `featureState`, the same flow exposed here, so both see one state. Validation and read
 * failures are logged and passed back as `Result.failure`.
 */
package com.galvemex.nativemonitoring.services.monitoring.selftestinfo.internal

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.nativemonitoring.common.internal.SideDependentFeatureImpl
import com.galvemex.nativemonitoring.common.internal.SideDependentFeatureValidator
import com.galvemex.nativemonitoring.common.internal.extensions.TAG
import com.galvemex.nativemonitoring.common.internal.extensions.toSelfTestInfo
import com.galvemex.nativemonitoring.device.MonitoringDevice
import com.galvemex.nativemonitoring.device.ObjectAccessPriority
import com.galvemex.nativemonitoring.device.samaccess.SingularSamReadRequest
import com.galvemex.nativemonitoring.feature.FeatureState
import com.galvemex.nativemonitoring.feature.SideDependentFeature
import com.galvemex.nativemonitoring.requiredinterface.Logger
import com.galvemex.nativemonitoring.services.monitoring.selftestinfo.SelfTestInfo
import com.galvemex.nativemonitoring.services.monitoring.selftestinfo.SelfTestInfoFeature
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

/**
 * Default arguments are evaluated left to right, so `sideDependentFeatureValidator` must stay
 * after `sideDependentFeature`. The default feature is built with `SelfTestInfoRequirements`.
 */
internal class SelfTestInfoFeatureImpl(
    private val devices: Set<MonitoringDevice>,
    private val logger: Logger,
    private val dispatcher: CoroutineDispatcher,
    private val sideDependentFeature: SideDependentFeature = SideDependentFeatureImpl(
        devices = devices,
        dispatcher = dispatcher,
        logger = logger,
        featureRequirements = SelfTestInfoRequirements
    ),
    internal val sideDependentFeatureValidator: SideDependentFeatureValidator =
        SideDependentFeatureValidator(logger, sideDependentFeature.featureState)
) : SelfTestInfoFeature {

    override val featureState: StateFlow<Map<MonitoringDevice, FeatureState>> = sideDependentFeature.featureState

    override suspend fun read(serialNumber: String): Result<SelfTestInfo> = withContext(dispatcher) {
        log("read Self test info for $serialNumber")

        // If the serial number fails validation, the labelled return exits `withContext` with that
        // failure, so no device read is attempted.
        val device = sideDependentFeatureValidator.validate(serialNumber).getOrElse {
            log("read Self test info for $serialNumber failure: $it")
            return@withContext Result.failure(it)
        }

        readSelfTestInfo(device)
    }

    private suspend fun readSelfTestInfo(device: MonitoringDevice): Result<SelfTestInfo> = withContext(dispatcher) {
        async {
            device.read(SingularSamReadRequest(DeviceObjectId.SELF_TEST_INFO), ObjectAccessPriority.HIGH_PRIORITY)
        }.await().fold(onSuccess = { data ->
            val selfTestInfo = data.toSelfTestInfo()
            log("readSelfTestInfo for ${device.descriptor.serialNumber} selfTestInfo: $selfTestInfo")

            Result.success(selfTestInfo)

        }, onFailure = { error ->
            log("readSelfTestInfo for ${device.descriptor.serialNumber} onFailure $error")

            Result.failure(error)
        })
    }

    /**
     * Every message is logged at debug level under `TAG`.
     */
    fun log(message: String) {
        logger.debug(TAG, message)
    }
}
