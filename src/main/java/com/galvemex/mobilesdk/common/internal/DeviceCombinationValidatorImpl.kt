package com.galvemex.mobilesdk.common.internal

import com.galvemex.mobilesdk.common.Disposable
import com.galvemex.mobilesdk.common.InvalidArgumentReason
import com.galvemex.mobilesdk.common.InvalidDeviceSetReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.common.PairedDevice
import java.lang.ref.WeakReference

class DeviceCombinationValidatorImpl(
    private val logger: Logger,
) : DeviceCombinationValidator {

    /**
     * Validates a set of paired devices for use by a device setup or a service.
     *
     * The method only allows for single devices or two earbuds from the same binaural group.
     * Both paired and unpaired devices are accepted as the input; this is needed while devices
     * are being paired. The difference is most confusing with unpaired devices (because we don't
     * have binaural group ID for them) so this function relies on binaural group ID of the paired
     * devices only.
     *
     * The method also checks if the subset of the paired devices is used by any other service
     * instance.
     * @param serviceDescription Used in the thrown exception to provide information of which
     * service the exception is related to.
     *
     * The method throws an exception for invalid device combinations.
     * @param devices A set of devices that are verified. It can be both set of paired and unpaired
     * devices.
     * @param storedDevices A set of paired devices to compare the passed devices to. It can be
     * stored paired devices (to make sure the user is not trying to pair two devices from different
     * binaural groups) or it can be the same collection as the verified devices while we are
     * pairing an array of devices (the method does not allow to do a pairing operation on array
     * with invalid group combination).
     * @param services A map of currently available services. The method checks all of them to see
     * if there is a service that uses the same devices as services to be initialized. In this case
     * it throws an exception. In practice, a device can be used only by one service instance
     * (i.e. no device combination from verified devices can be used by any other active service).
     * @param blockEmptyDevicesList A flag is used to turn off empty devices validation. If true,
     * empty devices throw an exception. False is used during the pairing process for a validation
     * path where we accept empty array of devices (to exit pairing mode).
     * @throws SMException Contains an SMError with the exact reason why the service could not be
     * initialized (which uses this internal class).
     */
    @Throws(exceptionClasses = [SMException::class])
    override fun <T> validate(
        devices: Set<PairedDevice>,
        deviceStorage: Set<PairedDevice>,
        serviceName: String,
        serviceList: Map<Set<PairedDevice>, WeakReference<T>>,
        blockEmptyDevicesList: Boolean,
    ) where T : Disposable {
        // The set shape is checked first, so an invalid set is reported as such before any in-use
        // check runs.
        validateDeviceSet(devices, deviceStorage, serviceName, blockEmptyDevicesList)
        validateServicesUsingDevices(serviceList, devices, serviceName)
    }

    @Throws(exceptionClasses = [SMException::class])
    private fun validateDeviceSet(
        devices: Set<PairedDevice>,
        storedDevices: Set<PairedDevice>,
        serviceDescription: String,
        blockEmptyDevicesList: Boolean,
    ) {
        logger.debug(
            TAG,
            "Validating devices: ${devices.map { it.serialNumber }} for $serviceDescription. PairedDevices: ${storedDevices.map { it.serialNumber }}",
        )
        // Only zero, one or two devices are accepted; three or more always throw TooManyDevices.
        when (devices.size) {
            0 -> {
                // With the flag off, an empty set passes here and then still goes through the
                // in-use check.
                if (blockEmptyDevicesList) {
                    val reason = getErrorMessage(
                        reason = ErrorDescription.NO_DEVICE.description,
                        serviceDescription = serviceDescription,
                    )
                    InvalidDeviceSetReason.NoDevice(reason)
                        .logAndThrowInvalidDeviceSetReason()
                }
            }
            1 -> {
                checkAndThrowIfContainsUnpairedDevices(devices, storedDevices, serviceDescription)
            }
            2 -> {
                // The paired check runs before the group check, so a pair with an unpaired member
                // reports DeviceNotPaired rather than a group mismatch.
                checkAndThrowIfContainsUnpairedDevices(devices, storedDevices, serviceDescription)
                if (!areInTheSameGroup(devices)) {
                    val reason = getErrorMessage(
                        reason = ErrorDescription.DEVICES_NOT_ON_SAME_GROUP.description +
                            devices.joinToString { it.binauralGroupId.toString() },
                        serviceDescription = serviceDescription,
                    )
                    InvalidDeviceSetReason.DifferentBinauralGroupId(reason)
                        .logAndThrowInvalidDeviceSetReason()
                }
            }
            else -> {
                val reason = getErrorMessage(
                    reason = "too many devices (${devices.size})",
                    serviceDescription = serviceDescription,
                )
                InvalidDeviceSetReason.TooManyDevices(reason).logAndThrowInvalidDeviceSetReason()
            }
        }
    }

    @Throws(exceptionClasses = [SMException::class])
    private fun <T> validateServicesUsingDevices(
        services: Map<Set<PairedDevice>, WeakReference<T>>,
        devices: Set<PairedDevice>,
        serviceDescription: String,
    ) where T : Disposable {
        // Any running service whose key shares devices with this set counts as a conflict, so a
        // single earbud already used inside a pair is rejected.
        if (services.isUsingSubsetOfDevices(devices)) {
            InvalidArgumentReason
                .DeviceInUse(
                    getErrorMessage(
                        reason = ErrorDescription.DEVICE_IN_USE.description,
                        serviceDescription = serviceDescription,
                    ),
                )
                .logAndThrowInvalidArgumentReason()
        }
        logger.debug(
            TAG,
            "Device combination valid for $serviceDescription, number of devices passed: ${devices.size}",
        )
    }

    /**
     * Every device set failure is wrapped as InvalidArgument, so callers see one error type with
     * the set reason nested inside.
     */
    private fun InvalidDeviceSetReason.logAndThrowInvalidDeviceSetReason(): Nothing =
        InvalidArgumentReason.InvalidDeviceSet(this).logAndThrowInvalidArgumentReason()

    /**
     * Returns Nothing, so code after a call is unreachable and the compiler treats each branch
     * that calls it as ending there.
     */
    private fun InvalidArgumentReason.logAndThrowInvalidArgumentReason(): Nothing {
        // The outer class TAG is named explicitly so the logger does not pick up a TAG from the
        // receiver.
        logger.error(this@DeviceCombinationValidatorImpl.TAG, description)
        throw SMException(SMError.InvalidArgument(this))
    }

    @Throws(exceptionClasses = [SMException::class])
    private fun checkAndThrowIfContainsUnpairedDevices(
        devices: Set<PairedDevice>,
        storedDevices: Set<PairedDevice>,
        serviceDescription: String,
    ) {
        // Membership uses PairedDevice equality against the stored set, not a comparison of serial
        // numbers alone.
        val unpairedDevicesSerialNumbers = devices.filter { it !in storedDevices }.toSet()
        if (unpairedDevicesSerialNumbers.isNotEmpty()) {
            val reason = getErrorMessage(
                reason = ErrorDescription.UNPAIRED_DEVICES.description + ": ${unpairedDevicesSerialNumbers.joinBySerialNumber()}",
                serviceDescription = serviceDescription,
            )
            InvalidArgumentReason
                .DeviceNotPaired(reason)
                .logAndThrowInvalidArgumentReason()
        }
    }

    /**
     * A null group ID fails the check even when both devices have null, so two ungrouped devices
     * never form a valid pair.
     */
    private fun areInTheSameGroup(devices: Set<PairedDevice>) = devices.all {
        // first() is safe here because this is only called with exactly two devices.
        it.binauralGroupId != null &&
            it.binauralGroupId == devices.first().binauralGroupId
    }

    private fun getErrorMessage(reason: String, serviceDescription: String) =
        "Device combination invalid for the $serviceDescription, reason: $reason"

    private enum class ErrorDescription(val description: String) {
        DEVICE_IN_USE("device in use by another instance of the service"),
        DEVICES_NOT_ON_SAME_GROUP("devices do not belong to the same group"),
        NO_DEVICE("no devices selected"),
        UNPAIRED_DEVICES("unpaired devices"),
        ;
    }
}
