/*
 * Keeps one data service and one state record per serial number for a fixed set of health devices,
 * and publishes the records sorted to an observable. The constructor blocks while it builds the
 * services and records, with phone-ear flags taken from storage, and saves them. It then collects
 * each device's connection-state flow in the given scope. Connect and disconnect events update the
 * shared record map, refresh the observable and forward the event to registered observers. Every
 * list view is rebuilt from that map on each access, using the comparator at the end of the file.
 */
package com.galvemex.health.device

import android.os.Handler
import com.galvemex.health.common.Result
import com.galvemex.health.common.map
import com.galvemex.health.component.DeviceConnectionNotifier
import com.galvemex.health.component.DeviceConnectionObserver
import com.galvemex.health.component.DeviceConnectionState
import com.galvemex.health.component.service.sync.HealthError
import com.galvemex.health.device.internal.HCHealthDevice
import com.galvemex.health.device.service.DeviceDataService
import com.galvemex.health.device.service.DeviceDataServiceImpl
import com.galvemex.health.exception.DeviceCommunicationException
import com.galvemex.health.exception.toFailureResult
import com.galvemex.health.features.DeviceObjectsHelper
import com.galvemex.health.features.supportsPhoneEar
import com.galvemex.health.logger.logD
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.DeviceInternal
import com.galvemex.health.storage.reader.DataStorage
import com.galvemex.health.utils.BuildConfigHelper
import com.galvemex.health.utils.observable.Observable
import com.galvemex.health.utils.observable.RegularObservable
import java.util.SortedSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.coroutines.CoroutineContext
import com.galvemex.health.features.SupportedFeaturesHandler

/**
 * The constructor can throw InterruptedException because init uses runBlocking, which holds the
 * calling thread until storage reads and saves finish.
 */
internal class DeviceManager @Throws(InterruptedException::class) constructor(
    handler: Handler,
    coroutineContext: CoroutineContext,
    internal val devices: Set<HCHealthDevice>,
    private val dataStorage: DataStorage,
    private val deviceObjectsHelper: DeviceObjectsHelper,
    private val connectionNotifier: DeviceConnectionNotifierImpl = DeviceConnectionNotifierImpl()
) : DeviceConnectionObserver, DeviceConnectionNotifier {

    companion object {
        private const val LOG_TAG = "DeviceManager"
        const val UNKNOWN_DEVICE = "UNKNOWN"
    }

    /**
     * The connection-state collectors and the state reads started by onConnected run here, under
     * the context passed in.
     */
    private val scope = CoroutineScope(coroutineContext)

    private val _deviceServices: MutableMap<String, DeviceDataService> = mutableMapOf()
    private val deviceInternalMap: MutableMap<String, DeviceInternal> = mutableMapOf()

    /**
     * Builds a new sorted set on every access, so the order reflects current flags. The comparator
     * ends on serial number, so records with distinct serials never collapse into one set element.
     */
    private val sortedDeviceInternalSet: SortedSet<DeviceInternal>
        get() = deviceInternalMap.values.toSortedSet(deviceInternalComparator)

    /**
     * Only serials that have both a record and a service appear; a record without a service is
     * dropped.
     */
    val deviceServices: Map<DeviceInfo, DeviceDataService>
        get() = devicesInfo.mapNotNull { deviceInfo ->
            _deviceServices[deviceInfo.serialNumber]?.let { deviceService -> deviceInfo to deviceService }
        }.toMap()

    val devicesInfo: List<DeviceInfo>
        get() = sortedDeviceInternalSet.map { it.deviceInfo }

    val connectedPhoneEar: DeviceInfo?
        get() = devicesInfo.firstOrNull { it.isPhoneEar }

    /**
     * This is the first record in sorted order. With no connected device it still returns a
     * disconnected one, or null only when there are no records at all.
     */
    val connectedDevice: DeviceInfo?
        get() = devicesInfo.firstOrNull()

    /**
     * This runs before the init block, so the map is still empty and the first value is an empty
     * list; init fills it through resetDevicesToObservable.
     */
    val devicesObservable: Observable<List<DeviceInternal>> =
        RegularObservable(sortedDeviceInternalSet.toMutableList(), handler)

    init {
        runBlocking {
            devices.forEach { device ->
                val serialNumber = device.serialNumber
                val deviceService = DeviceDataServiceImpl(hcHealthDevice = device)
                _deviceServices[serialNumber] = deviceService
                // At construction the phone-ear flag comes from storage, not from the device;
                // onConnected later replaces it with a value read from the device.
                val isPhoneEar = dataStorage.getPhoneEarState(serialNumber)
                val isConnected = device.isConnected
                val deviceInternal =
                    DeviceInternal(
                        device,
                        isPhoneEar,
                        isConnected
                    )
                deviceInternalMap[deviceInternal.serialNumber] = deviceInternal
            }
            // Called only after the loop, so every device is in devicesInfo when the list is
            // saved.
            storeCurrentDevices()
        }
        resetDevicesToObservable()
        // Each flow runs in a child coroutine of this launch through launchIn(this); states other
        // than CONNECTED and DISCONNECTED are ignored.
        scope.launch {
            devices.forEach { device ->
                device.connectionState.onEach {
                    when (it) {
                        DeviceConnectionState.CONNECTED -> onConnected(device)
                        DeviceConnectionState.DISCONNECTED -> onDisconnected(device)
                        else -> {}
                    }
                }.launchIn(this)
            }
        }
    }

    fun getDeviceService(serialNumber: String): DeviceDataService =
        _deviceServices[serialNumber]
            ?: throw NoSuchElementException("DeviceDataService is requested for not provided to Comp device. Should never occur!")

    fun getDeviceServiceOrNull(serialNumber: String): DeviceDataService? {
        return try {
            getDeviceService(serialNumber)
        } catch (e: NoSuchElementException) {
            null
        }
    }

    fun getDisconnectedDevices(): List<DeviceInfo> =
        sortedDeviceInternalSet.filterNot { it.isConnected }.map { it.deviceInfo }

    /**
     * Serials without a service are dropped. The read, the save and the observer notification run
     * later in the scope, so this returns before observers hear of the connection.
     */
    override fun onConnected(device: HCHealthDevice) {
        val serialNumber = device.serialNumber
        val deviceService = getDeviceServiceOrNull(serialNumber)
        if (deviceService == null) {
            // Ignore unknown to comp devices
            return
        }
        logD(LOG_TAG, "[DeviceManager] on device(serial = $serialNumber) connected")
        scope.launch {
            val result = readHealthDeviceState(serialNumber, deviceService)
            // A failed read yields false for both flags, so the device is recorded as not
            // connected.
            val isPhoneEar = result.successOrNull?.result?.isPhoneEar ?: false
            val isConnected = result.successOrNull?.result?.isConnected ?: false
            val deviceInternal =
                DeviceInternal(device, isPhoneEar, isConnected)
            dataStorage.saveDevice(deviceInternal.deviceInfo)
            // A device that disconnected during the read or the save stays disconnected.
            deviceInternalMap.updateItem(deviceInternal.copy(isConnected = isConnected && device.isConnected))
            resetDevicesToObservable()
            logD(LOG_TAG, "[DeviceManager] Devices ordered list:")
            devicesInfo.forEach { logD(LOG_TAG, "[DeviceManager] $it") }
            connectionNotifier.notifyObserversOnConnection(device)
        }
    }

    /**
     * Unlike onConnected this runs synchronously, so its notification can reach observers before
     * the notification of an earlier connect whose read is still running.
     */
    override fun onDisconnected(device: HCHealthDevice) {
        if (getDeviceServiceOrNull(device.serialNumber) == null) {
            // Ignore unknown to comp devices
            return
        }
        logD(LOG_TAG, "[DeviceManager] on device(serial = ${device.serialNumber}) disconnected")
        setDeviceDisconnected(device)
        resetDevicesToObservable()
        connectionNotifier.notifyObserversOnDisconnection(device)
    }

    suspend fun turnOffSyncForAllKnownDevices() {
        dataStorage.turnOffSyncForAllKnownDevices()
    }

    /**
     * Reads each serviced device one after another. A serial that has a service but no record is
     * read, but then gets neither a new record nor a result entry.
     */
    suspend fun readAndUpdatePhoneEarData(): Map<DeviceInfo, Result<Unit>> {
        val deviceInternals = mutableListOf<DeviceInternal>()
        val results = mutableMapOf<String, Result<Unit>>()
        _deviceServices.forEach { (serialNumber, deviceService) ->
            val result = readHealthDeviceState(serialNumber, deviceService)
            deviceInternalMap[serialNumber]?.let { prevDeviceInternal ->
                val isPhoneEar = result.successOrNull?.result?.isPhoneEar ?: false
                val isConnected = result.successOrNull?.result?.isConnected ?: false
                val currentDeviceInternal = prevDeviceInternal.copy(
                    isPhoneEar = isPhoneEar,
                    isConnected = isConnected
                )
                deviceInternals.add(currentDeviceInternal)
                results[currentDeviceInternal.serialNumber] = result.map { }
            }
        }
        // If the map is replaced, it then holds only devices that were read, so every remaining
        // record has a result.
        updateDevicesIfNeeded(deviceInternals)
        return try {
            // getValue throws NoSuchElementException for a record whose serial has no result, for
            // example a record without a service when the map was left unchanged.
            sortedDeviceInternalSet.associate { deviceInternal ->
                val deviceInfo = deviceInternal.deviceInfo
                deviceInfo to results.getValue(deviceInfo.serialNumber)
            }
        } catch (e: Exception) {
            // Debug builds rethrow the original exception. Other builds replace a missing-key
            // error with a generic one and rethrow everything else unchanged.
            if (BuildConfigHelper.DEBUG) {
                throw e
            }
            if (e is NoSuchElementException) {
                throw NoSuchElementException("The required key is missing in the map.")
            }
            throw e
        }
    }

    suspend fun storeCurrentDevices() {
        devicesInfo.forEach { logD(LOG_TAG, "[DeviceManager] $it") }
        // The UNKNOWN_DEVICE marker is saved before the current list.
        dataStorage.saveDevice(UNKNOWN_DEVICE)
        dataStorage.saveDevices(devicesInfo.toSet())
    }

    fun dispose() {
        connectionNotifier.unregisterAllConnectionObservers()
    }

    private suspend fun updateDevicesIfNeeded(deviceInternals: List<DeviceInternal>) {
        // Removes every current record that is equal to an entry in the new list. Replacement
        // happens only when some current record has no equal entry, for example a changed flag. A
        // list that only adds records leaves the map as it is.
        val difference = sortedDeviceInternalSet - deviceInternals
        if (difference.isNotEmpty()) {
            setSortedDevices(deviceInternals)
            resetDevicesToObservable()
            logD(LOG_TAG, "[DeviceManager] Devices ordered list:")
            storeCurrentDevices()
        }
    }

    /**
     * Does nothing for a serial with no record.
     */
    private fun setDeviceDisconnected(device: HCHealthDevice) {
        deviceInternalMap[device.serialNumber]?.let { deviceInternal ->
            val updatedDeviceInternal = deviceInternal.copy(
                isConnected = false
            )
            deviceInternalMap.updateItem(updatedDeviceInternal)
        }
    }

    /**
     * The connection flag is taken before the phone-ear read, so it reflects the moment the read
     * began.
     */
    private suspend fun readHealthDeviceState(
        serial: String,
        deviceDataService: DeviceDataService
    ): Result<HealthDeviceState> {
        logD(LOG_TAG, "Start reading state of device $serial")
        val isConnected = deviceDataService.hcHealthDevice.isConnected
        logD(LOG_TAG, "Device $serial isConnected = $isConnected")
        // A communication error whose reason is OperationFailure counts as success with isPhoneEar
        // false. Other communication errors become a failure result, and any other exception
        // propagates to the caller.
        val result =
            try {
                val isPhoneEar = if (deviceObjectsHelper.supportsPhoneEar(deviceDataService.hcHealthDevice)) {
                    // Both branches return the value that was read; they differ only in what they
                    // log.
                    when (val direction = deviceDataService.readPhoneEarSide().isPhoneEarSide) {
                        true -> {
                            logD(LOG_TAG, "Device $serial isPhoneEar = $direction")
                            true
                        }

                        false -> {
                            logD(LOG_TAG, "Device $serial isPhoneEar = $direction")
                            false
                        }
                    }
                } else {
                    logD(
                        LOG_TAG,
                        "Device $serial does not support isPhoneEar attribute, considered as isPhoneEar = false"
                    )
                    false
                }
                val state = HealthDeviceState(isConnected, isPhoneEar)
                Result.Success(state)
            } catch (e: DeviceCommunicationException) {
                logD(
                    LOG_TAG,
                    "Error occurred during reading of isPhoneEar attribute, considered as isPhoneEar = false.\n$e"
                )
                if (isOperationFailure(e)) {
                    val state = HealthDeviceState(isConnected, isPhoneEar = false)
                    Result.Success(state)
                } else {
                    e.toFailureResult()
                }
            } finally {
                logD(LOG_TAG, "Complete reading state of device $serial")
            }
        return result
    }

    private fun isOperationFailure(exception: DeviceCommunicationException): Boolean {
        val healthError = exception.healthError
        return healthError is HealthError.CommunicationFailure &&
                healthError.reason is HealthError.CommunicationFailureReason.OperationFailure
    }

    /**
     * Publishes a fresh sorted copy, so later changes to the map never change a list that
     * observers already hold.
     */
    private fun resetDevicesToObservable() {
        devicesObservable.value = sortedDeviceInternalSet.toMutableList()
    }

    /**
     * Replaces every service but leaves the record map as it was, so the two maps can hold
     * different serials until setSortedDevices is also called.
     */
    fun setDeviceServices(inputServices: Map<String, DeviceDataService>) {
        _deviceServices.run {
            clear()
            putAll(inputServices)
        }
    }

    /**
     * associateBy keeps the last record for a repeated serial. The map is cleared first, so
     * records absent from the input are dropped.
     */
    fun setSortedDevices(inputDevices: List<DeviceInternal>): Map<String, DeviceInternal> {
        val inputDeviceServices =
            inputDevices.associateBy { it.serialNumber }
        deviceInternalMap.run {
            clear()
            putAll(inputDeviceServices)
        }
        return inputDeviceServices
    }

    override fun registerObserver(observer: DeviceConnectionObserver) {
        connectionNotifier.registerObserver(observer)
    }

    override fun unregisterObserver(observer: DeviceConnectionObserver) {
        connectionNotifier.unregisterObserver(observer)
    }
}

private const val TAG = "DeviceManager"

/**
 * false sorts before true, so negating isConnected puts connected devices first. For example, a
 * connected device with serial B sorts ahead of a disconnected one with serial A.
 */
private val connectedComparator = compareBy<DeviceInternal> { !it.isConnected }

// Sorts connected devices first, then phone-ear devices, then by serial number
private val phoneEarComparator = connectedComparator.thenBy { !it.isPhoneEar }

val deviceInternalComparator: java.util.Comparator<DeviceInternal> =
    phoneEarComparator.thenBy { it.serialNumber }

/**
 * Replaces the record stored under the device's serial and returns the previous record, or null if
 * the serial had none.
 */
internal fun MutableMap<String, DeviceInternal>.updateItem(device: DeviceInternal): DeviceInternal? =
    put(device.serialNumber, device)

/**
 * Keeps a device only when the handler reports that its serial supports any health log feature;
 * the order of devicesInfo may be lost by toSet.
 */
internal fun DeviceManager.getHealthSupportedDeviceSet(featuresHandler: SupportedFeaturesHandler): Set<DeviceInfo> {
    return devicesInfo.filter { device ->
        featuresHandler.isAnyHealthLogFeatureSupported(device.serialNumber)
    }.toSet()
}
