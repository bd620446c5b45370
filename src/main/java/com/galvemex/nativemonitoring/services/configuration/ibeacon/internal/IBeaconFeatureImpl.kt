/*
 * Implements the iBeacon feature by handing feature state to a SideDependentFeatureImpl built from
 * IBeaconRequirements, while handling disableUntilNextReboot itself. A call first turns the serial
 * number into a device through the validator, which reads the same featureState flow. It then asks
 * BootCycleIdManager whether a disable was already requested in the current boot cycle, and if so
 * returns success without writing. Otherwise it writes one transaction-wrapped removal request to
 * the device and maps that write to Result<Unit>. All work runs on the injected dispatcher.
 */
package com.galvemex.nativemonitoring.services.configuration.ibeacon.internal

import com.galvemex.communicationtypes.generated.RemoveBleAdvertisingContentUntilNextRebootActionDeviceObject
import com.galvemex.communicationtypes.generated.Void
import com.galvemex.nativemonitoring.common.internal.BootCycleIdManager
import com.galvemex.nativemonitoring.common.internal.FeatureRequirements
import com.galvemex.nativemonitoring.common.internal.SideDependentFeatureImpl
import com.galvemex.nativemonitoring.common.internal.SideDependentFeatureValidator
import com.galvemex.nativemonitoring.common.internal.extensions.TAG
import com.galvemex.nativemonitoring.device.MonitoringDevice
import com.galvemex.nativemonitoring.device.internal.SamWriteRequestCreator
import com.galvemex.nativemonitoring.device.samaccess.SingularSamWriteRequest
import com.galvemex.nativemonitoring.feature.FeatureState
import com.galvemex.nativemonitoring.feature.SideDependentFeature
import com.galvemex.nativemonitoring.requiredinterface.Logger
import com.galvemex.nativemonitoring.services.configuration.ibeacon.IBeaconFeature
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

/**
 * Default arguments build on earlier parameters: the side-dependent feature uses
 * featureRequirements, and the validator uses that feature's featureState. Overriding an earlier
 * argument therefore changes the defaults derived after it.
 */
internal class IBeaconFeatureImpl(
    private val devices: Set<MonitoringDevice>,
    private val logger: Logger,
    private val dispatcher: CoroutineDispatcher,
    private val featureRequirements: FeatureRequirements = IBeaconRequirements,
    private val sideDependentFeature: SideDependentFeature = SideDependentFeatureImpl(
        devices, dispatcher, logger, featureRequirements
    ),
    private val sideDependentFeatureValidator: SideDependentFeatureValidator = SideDependentFeatureValidator(
        logger,
        sideDependentFeature.featureState,
    ),
    private val bootCycleIdManager: BootCycleIdManager = BootCycleIdManager(logger, dispatcher),
) : IBeaconFeature {

    /**
     * Exposed as the same instance the validator reads, so callers and validation see one state
     * source.
     */
    override val featureState: StateFlow<Map<MonitoringDevice, FeatureState>> = sideDependentFeature.featureState

    override suspend fun disableUntilNextReboot(serialNumber: String): Result<Unit> = withContext(
        dispatcher
    ) {
        log("disableUntilNextReboot $serialNumber")
        // If validation fails, the error is logged and returned at once, and no device write is
        // attempted.
        val device = sideDependentFeatureValidator.validate(serialNumber)
            .getOrElse { error ->
                log("disableUntilNextReboot $serialNumber failure: $error")
                return@withContext Result.failure(error)
            }

        return@withContext removeBleAdvertisingContentUntilNextReboot(device)
    }

    private suspend fun removeBleAdvertisingContentUntilNextReboot(device: MonitoringDevice): Result<Unit> = withContext(
        dispatcher
    ) {
        val methodName = "removeBleAdvertisingContentUntilNextReboot"
        val hasRequestedDisableUntilNextRebootForTheCurrentBootCycle =
            bootCycleIdManager.hasRequestedDisableUntilNextRebootForTheCurrentBootCycle(device)
        // Only a successful true skips the write. A false or a failed lookup (getOrNull gives
        // null) falls through, so an unknown boot-cycle state still leads to a write.
        if (hasRequestedDisableUntilNextRebootForTheCurrentBootCycle.getOrNull() == true) {
            log("$methodName skipped. Already disabled for the current boot cycle")
            return@withContext Result.success(Unit)
        }

        // A Void-payload removal object is wrapped in a SingularSamWriteRequest and passed through
        // addTransactionToRequest before device.write; the await returns the write's Result.
        val result = async {
            val samWriteRequests =
                SamWriteRequestCreator.addTransactionToRequest(
                    SingularSamWriteRequest(
                        RemoveBleAdvertisingContentUntilNextRebootActionDeviceObject(
                            Void()
                        )
                    )
                )
            return@async device.write(samWriteRequests)
        }.await()
        // The write's success value is dropped and only the outcome is kept, while a failure is
        // returned with the original error.
        result.fold({
            log("$methodName write SingularSamWriteRequest onSuccess")
            return@withContext Result.success(Unit)
        }, { error ->
            log("$methodName write SingularSamWriteRequest onFailure $error")
            return@withContext Result.failure(error)
        })
    }

    /**
     * Every message from this class goes out at debug level under its TAG.
     */
    private fun log(message: String) {
        logger.debug(TAG, message)
    }
}
