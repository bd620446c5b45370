package com.galvemex.logandevicesupport

import com.galvemex.logandevicesupport.device.DeviceIo
import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.requiredInterface.DeviceConnectionStateProvider
import com.galvemex.logandevicesupport.requiredInterface.InfoAccessPoint
import com.galvemex.logandevicesupport.requiredInterface.LoganDeviceCommunicator
import com.galvemex.logandevicesupport.requiredInterface.Logger
import com.galvemex.logandevicesupport.requiredInterface.ObjectNotificationObserver
import com.galvemex.logandevicesupport.requiredInterface.hdinfoProvider.HdInfoProvider
import com.galvemex.logandevicesupport.services.CalibrationService
import com.galvemex.logandevicesupport.services.ControlService
import com.galvemex.logandevicesupport.services.ProgramService
import com.galvemex.logandevicesupport.services.SelfFittingService
import com.galvemex.logandevicesupport.services.internal.CalibrationServiceImpl
import com.galvemex.logandevicesupport.services.internal.ControlServiceImpl
import com.galvemex.logandevicesupport.services.internal.SelfFittingServiceImpl
import com.galvemex.logandevicesupport.services.internal.programService.ProgramServiceImpl

/**
 * Global set by each LDSFactory init; a later factory replaces the instance earlier ones set.
 */
lateinit var deviceIoInstance: DeviceIo


/**
 * Level ERROR makes any call fail to compile.
 */
@Deprecated(message = "Not implemented", level = DeprecationLevel.ERROR)
fun fatalError(message: String = ""): Nothing {
    throw NotImplementedError(message)
}

/**
 * This class provides method to create instances of needed services to be used by the app.
 * The distinguish between different device instances the received deviceConnectionStateProvider is used.
 * The serial numbers of all available devices form the key. Having a match on this key already existing
 * service instance is returned otherwise according to the passed deviceConnectionStateProvider the service is created,
 * stored for further calls and returned.
 */
abstract class LDSFactory(
    private val communicator: LoganDeviceCommunicator,
    infoAccessPoint: InfoAccessPoint,
    logger: Logger
) {
    // connections serial numbers as key (different combination required different service instances)
    private var selfFittingServices: Map<Set<String>, SelfFittingService> = mapOf()
    /**
     * Each map is replaced wholesale on insert, never mutated, so readers always see a complete
     * snapshot.
     */
    private var controlServices: Map<Set<String>, ControlService> = mapOf()
    private var calibrationServices: Map<Set<String>, CalibrationService> = mapOf()
    private var programServices: Map<Set<String>, ProgramService> = mapOf()


    /**
     * Runs on construction, before any service is requested, so deviceIoInstance is ready for
     * them.
     */
    init {
        val hdInfoProvider = HdInfoProvider(infoAccessPoint, logger)
        deviceIoInstance = DeviceIo(communicator, hdInfoProvider, logger)
    }

    /**
     * Get the instance of the SelfFittingService
     */
    fun getSelfFittingService(deviceConnectionStateProvider: DeviceConnectionStateProvider): SelfFittingService {
        // The key is the set of serial numbers, so device order is irrelevant and duplicates
        // collapse. An empty device list yields the empty set, which is cached like any other key.
        val connectedSerialNumbers = deviceConnectionStateProvider.devices.map { it.serialNumber }.toSet()
        val existingService = selfFittingServices[connectedSerialNumbers]
        // A cached service keeps the provider it was first created with; a later provider with the
        // same serial numbers is not used.
        if (existingService != null) {
            return existingService
        }

        val newService = SelfFittingServiceImpl(deviceConnectionStateProvider)
        // Copy, insert, freeze: the field is reassigned to a new read-only map.
        selfFittingServices = selfFittingServices.toMutableMap().apply { put(connectedSerialNumbers, newService) }.toMap()

        return newService
    }

    /**
     * Get the instance of the ControlService
     */
    fun getControlService(deviceConnectionStateProvider: DeviceConnectionStateProvider): ControlService {
        // Same caching rule as the self-fitting service: one instance per distinct serial number
        // set.
        val connectedSerialNumbers = deviceConnectionStateProvider.devices.map { it.serialNumber }.toSet()
        val existingService = controlServices[connectedSerialNumbers]
        if(existingService != null) {
            return existingService
        }

        val newService = ControlServiceImpl(deviceConnectionStateProvider)
        controlServices = controlServices.toMutableMap().apply { put(connectedSerialNumbers, newService) }.toMap()
        return newService
    }

    /**
     * Get the instance of the CalibrationService
     */
    fun getCalibrationService(deviceConnectionStateProvider: DeviceConnectionStateProvider): CalibrationService {
        // Same caching rule: one calibration service per distinct serial number set.
        val connectedSerialNumbers = deviceConnectionStateProvider.devices.map { it.serialNumber }.toSet()
        val existingService = calibrationServices[connectedSerialNumbers]
        if(existingService != null) {
            return existingService
        }

        val newService = CalibrationServiceImpl(deviceConnectionStateProvider);
        calibrationServices = calibrationServices.toMutableMap().apply { put(connectedSerialNumbers, newService) }.toMap()
        return newService
    }

    /**
     * Get the instance of the ProgramService
     */
    fun getProgramService(deviceConnectionStateProvider: DeviceConnectionStateProvider): ProgramService {
        // Same caching rule: one program service per distinct serial number set.
        val connectedSerialNumbers = deviceConnectionStateProvider.devices.map { it.serialNumber }.toSet()
        val existingService = programServices[connectedSerialNumbers]
        if(existingService != null) {
            return existingService
        }

        val newService = ProgramServiceImpl(deviceConnectionStateProvider);
        programServices = programServices.toMutableMap().apply { put(connectedSerialNumbers, newService) }.toMap()
        return newService
    }

    fun register(
        device: LDSDevice,
        ids: Set<Int>,
        observer: ObjectNotificationObserver
    ) {
        // Passes straight through to the communicator; no caching applies here.
        communicator.registerObserver(device, ids, observer)
    }
}
