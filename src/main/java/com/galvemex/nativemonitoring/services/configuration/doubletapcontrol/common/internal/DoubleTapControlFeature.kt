/*
 * Keeps per-device double-tap settings for a set of monitoring devices. It reads the double-tap
 * configuration object from a device, caches the result per device and publishes each cached
 * device's action through doubleTapActionStates. A CROS RX device also serves the CROS TX device:
 * the RX device's CROS configuration object is read and cached under the TX device, and writes for
 * the TX device go through the RX device when one is present. Each write replaces one of the
 * configuration's two fields and takes the other from the cache or from a fresh read. It then
 * rereads the written device to refresh both the cache and the flow.
 */
package com.galvemex.nativemonitoring.services.configuration.doubletapcontrol.common.internal

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import com.galvemex.communicationtypes.generated.CrosDoubleTapConfigurationDeviceObject
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.DoubleTapConfiguration as GeneratedDoubleTapConfiguration
import com.galvemex.communicationtypes.generated.DoubleTapConfigurationDeviceObject
import com.galvemex.communicationtypes.generated.TapGestureAction
import com.galvemex.nativemonitoring.common.MonitoringError
import com.galvemex.nativemonitoring.common.internal.DoubleTapConfiguration
import com.galvemex.nativemonitoring.common.internal.extensions.TAG
import com.galvemex.nativemonitoring.common.internal.extensions.toAcceptStreamAndEndCallState
import com.galvemex.nativemonitoring.common.internal.extensions.toCrosDoubleTapConfiguration
import com.galvemex.nativemonitoring.common.internal.extensions.toDoubleTapConfiguration
import com.galvemex.nativemonitoring.common.internal.extensions.toTapGestureAction
import com.galvemex.nativemonitoring.common.internal.extensions.isCrosRx
import com.galvemex.nativemonitoring.common.internal.extensions.isCrosTx
import com.galvemex.nativemonitoring.device.MonitoringDevice
import com.galvemex.nativemonitoring.device.ObjectAccessPriority
import com.galvemex.nativemonitoring.device.internal.SamWriteRequestCreator
import com.galvemex.nativemonitoring.device.samaccess.SingularSamReadRequest
import com.galvemex.nativemonitoring.device.samaccess.SingularSamWriteRequest
import com.galvemex.nativemonitoring.requiredinterface.Logger
import com.galvemex.nativemonitoring.services.configuration.doubletapcontrol.acceptendcalloracceptstream.AcceptEndCallOrAcceptStreamState
import com.galvemex.nativemonitoring.services.configuration.doubletapcontrol.doubletapaction.DoubleTapAction

import kotlinx.coroutines.async
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

/**
 * devices is only used to pick the CROS RX and CROS TX devices below and is not kept.
 */
internal abstract class DoubleTapControlFeature(
    devices: Set<MonitoringDevice>,
    private val logger: Logger,
    private val dispatcher: CoroutineDispatcher,
) {
    /**
     * Starts empty and only changes in readDoubleTapAction, which replaces the whole map.
     */
    val doubleTapActionStates: MutableStateFlow<Map<MonitoringDevice, DoubleTapAction>> =
        MutableStateFlow(mutableMapOf())
    /**
     * If several devices match, only the first one found is used, and it stays null when none
     * match.
     */
    private val crosRxDevice = devices.firstOrNull { it.isCrosRx() }
    private val crosTxDevice = devices.firstOrNull { it.isCrosTx() }

    /**
     * Map read results as a cache.
     */
    private var doubleTapConfigurationStates: MutableMap<MonitoringDevice, DoubleTapConfiguration> = mutableMapOf()

    /**
     * Public entry function to read [DoubleTapAction] and update [doubleTapActionStates] for [device].
     */
    suspend fun readDoubleTapAction(device: MonitoringDevice) {
        // The new map is built from the whole cache, not just this read. Devices cached earlier
        // keep their last action in the flow.
        withContext(dispatcher) {
            updateDoubleTapConfigurationStates(
                updateStates = getDoubleTapConfiguration(device)
            )
            log("readDoubleTapConfiguration ${device.descriptor.serialNumber} states: $doubleTapConfigurationStates")
            // The flow gets a new map instance each time rather than a mutated one, so collectors
            // see a replaced value.
            doubleTapActionStates.value = mutableMapOf<MonitoringDevice, DoubleTapAction>().apply {
                doubleTapConfigurationStates.forEach { (device, state) ->
                    put(
                        device,
                        state.doubleTapAction
                    )
                }
            }
        }
    }

    /**
     * Entry function to read [AcceptEndCallOrAcceptStreamState].
     */
    protected suspend fun getAcceptEndCallOrAcceptStreamState(device: MonitoringDevice): Result<Map<MonitoringDevice, AcceptEndCallOrAcceptStreamState>> {
        // This updates the cache but not doubleTapActionStates, so the published flow may lag
        // until the next readDoubleTapAction.
        val readResults = getDoubleTapConfiguration(device).also {
            updateDoubleTapConfigurationStates(
                updateStates = it
            )
        }
        // An empty result is an error for a normal or RX device. A CROS TX device always reads as
        // empty, so it gets success with an empty map.
        if (readResults.isEmpty() && !device.isCrosTx()) {
            return Result.failure(MonitoringError.Internal("ReadAcceptEndCallOrAcceptStream failure results: $readResults"))
        }
        return Result.success(
            mutableMapOf<MonitoringDevice, AcceptEndCallOrAcceptStreamState>().apply {
                readResults.forEach { (device, configuration) ->
                    put(device, configuration.toAcceptStreamAndEndCallState())
                }
            }
        )
    }

    /**
     * Returns only the reads that succeeded. For example, an RX device whose own read fails but
     * whose CROS read succeeds yields a single entry keyed by the TX device.
     */
    private suspend fun getDoubleTapConfiguration(device: MonitoringDevice): Map<MonitoringDevice, DoubleTapConfiguration> {
        return withContext(dispatcher) {

            // We don't read doubleTapConfiguration from CROS TX
            if (device.isCrosTx()) {
                return@withContext mapOf()
            }
            log("getDoubleTapConfiguration device ${device.descriptor.serialNumber}")
            mutableMapOf<MonitoringDevice, DoubleTapConfiguration>().apply {
                // Each async is awaited at once, so the two reads run one after the other.
                val readDoubleTapConfiguration = async {
                    device.read(
                        samReadRequest = SingularSamReadRequest(
                            id = DeviceObjectId.DOUBLE_TAP_CONFIGURATION,
                        ),
                        objectAccessPriority = ObjectAccessPriority.HIGH_PRIORITY
                    )
                }.await()

                // The configuration is stored only on success, so getOrNull holds a value here.
                if (readDoubleTapConfiguration.isSuccess) {
                    put(
                        device,
                        readDoubleTapConfiguration.getOrNull()!!.toDoubleTapConfiguration()
                    )
                }

                readDoubleTapConfiguration.exceptionOrNull()?.run {
                    log("getDoubleTapConfiguration failure $this")
                }

                // The CROS object is read from the RX device but stored under the TX device, which
                // is the only way the TX device gets a cache entry.
                if (device.isCrosRx() && crosTxDevice != null) {

                    val readCrosDoubleTapConfiguration = async {
                        device.read(
                            samReadRequest = SingularSamReadRequest(
                                id = DeviceObjectId.CROS_DOUBLE_TAP_CONFIGURATION,
                            ),
                            objectAccessPriority = ObjectAccessPriority.HIGH_PRIORITY
                        )
                    }.await()

                    if (readCrosDoubleTapConfiguration.isSuccess) {
                        put(
                            crosTxDevice,
                            readCrosDoubleTapConfiguration.getOrNull()!!.toCrosDoubleTapConfiguration()
                        )
                    }

                    readCrosDoubleTapConfiguration.exceptionOrNull()?.run {
                        log("getCrosDoubleTapConfiguration failure $this")
                    }
                }
                log("getDoubleTapConfiguration results: $this")
            }
        }
    }

    /**
     * Keeps the cached or freshly read acceptStreamAndEndCallEnabled and replaces only the tap
     * action. A missing value fails without writing anything.
     */
    protected suspend fun writeDoubleTapAction(
        device: MonitoringDevice,
        action: DoubleTapAction
    ): Result<Unit> {
        return withContext(dispatcher) {
            val acceptStreamAndEndCallEnabled =
                getOrReadAcceptStreamAndEndCallEnabled(device)
                    ?: return@withContext Result.failure(
                        MonitoringError.Internal("Write DoubleTapAction error, cannot read acceptStreamAndEndCallEnabled")
                    )

            writeDoubleTapConfiguration(
                device = device,
                doubleTapConfiguration = GeneratedDoubleTapConfiguration(
                    acceptStreamAndEndCallEnabled,
                    action.toTapGestureAction()
                )
            )
        }
    }

    /**
     * Mirrors writeDoubleTapAction: it keeps the current tap action and replaces only the
     * accept-stream-and-end-call flag.
     */
    protected suspend fun writeAcceptEndCallOrAcceptStreamState(
        device: MonitoringDevice,
        isInputEnabled: Boolean
    ): Result<Unit> {
        return withContext(dispatcher) {
            val doubleTapAction =
                getOrReadTapGestureAction(device)
                    ?: return@withContext Result.failure(
                        MonitoringError.Internal("Write AcceptEndCallOrAcceptStream error, cannot read doubleTapAction")
                    )

            writeDoubleTapConfiguration(
                device = device,
                doubleTapConfiguration = GeneratedDoubleTapConfiguration(
                    isInputEnabled,
                    doubleTapAction
                )
            )
        }
    }

    private suspend fun writeDoubleTapConfiguration(
        device: MonitoringDevice,
        doubleTapConfiguration: GeneratedDoubleTapConfiguration
    ): Result<Unit> {
        // A CROS TX device with no RX device in the set gets the plain configuration object
        // written to itself.
        if (!device.isCrosTx() || crosRxDevice == null) {
            return writeDeviceObject(
                device = device,
                deviceObject = DoubleTapConfigurationDeviceObject(
                    content = doubleTapConfiguration
                )
            )
        } else {
            val deviceObject = CrosDoubleTapConfigurationDeviceObject(
                content = doubleTapConfiguration
            )
            // The CROS TX configuration is written through the CROS RX device.
            return writeDeviceObject(
                device = crosRxDevice,
                deviceObject = deviceObject
            )
        }
    }

    /**
     * The object is passed through SamWriteRequestCreator.addTransactionToRequest before the
     * device write.
     */
    private suspend fun writeDeviceObject(
        device: MonitoringDevice,
        deviceObject: SingularDeviceObject
    ): Result<Unit> {
        return withContext(dispatcher) {
            val writeResult = async {
                device.write(
                    samWriteRequests = SamWriteRequestCreator.addTransactionToRequest(
                        samWriteRequest = SingularSamWriteRequest(
                            deviceObject = deviceObject
                        )
                    )
                )
            }.await()
            // The write result is logged and followed by a refresh whether or not the write
            // succeeded. The caller gets the write result unchanged.
            log("writeDeviceObject success for ${device.bluetoothName} $deviceObject")
            // Refresh states.
            readDoubleTapAction(device)
            writeResult
        }
    }

    /**
     * Merges into the cache, and a device present in updateStates overwrites its old entry.
     */
    private fun updateDoubleTapConfigurationStates(updateStates: Map<MonitoringDevice, DoubleTapConfiguration>) {
        updateStates.forEach { (device, configuration) ->
            doubleTapConfigurationStates.let {
                it[device] = configuration
            }
        }
    }

    /**
     * A cache hit skips the device read. On a miss a CROS TX device only gets a value if an
     * earlier RX read cached one, because reads of the TX device return nothing.
     */
    private suspend fun getOrReadAcceptStreamAndEndCallEnabled(device: MonitoringDevice): Boolean? {
        return withContext(dispatcher) {
            doubleTapConfigurationStates[device]?.let {
                return@withContext it.acceptStreamAndEndCallEnabled
            }
            async { readDoubleTapAction(device) }.await()
            doubleTapConfigurationStates[device]?.acceptStreamAndEndCallEnabled
        }
    }

    /**
     * Same order as getOrReadAcceptStreamAndEndCallEnabled. The result is null when the device has
     * no cache entry even after the read.
     */
    private suspend fun getOrReadTapGestureAction(device: MonitoringDevice): TapGestureAction? {
        return withContext(dispatcher) {
            doubleTapConfigurationStates[device]?.doubleTapAction?.toTapGestureAction()?.let {
                return@withContext it
            }
            async { readDoubleTapAction(device) }.await()
            doubleTapConfigurationStates[device]?.doubleTapAction?.toTapGestureAction()
        }
    }

    /**
     * Every message is sent at debug level under this file's TAG.
     */
    private fun log(message: String) {
        logger.debug(TAG, message)
    }
}
