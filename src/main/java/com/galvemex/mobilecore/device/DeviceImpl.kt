/*
 * Wraps one paired Bluetooth device as a Device. Construction builds the device wrapper, logger
 * and protocol router, then a connection and the SAM, memory, file, HP and fragmentation
 * accessors. All of these share that router, that connection and the injected scope. Capability
 * data from the assisted InfoCollection sits in state flows handed to the accessors. A later
 * device descriptor replaces their values in place. Disposal closes the connection and then
 * cancels the shared scope, which ends the descriptor watcher and any coroutine still running.
 */
package com.galvemex.mobilecore.device

import android.bluetooth.BluetoothDevice
import com.galvemex.mobilecore.bluetooth.GalvemexBluetoothDeviceFactory
import com.galvemex.mobilecore.bluetooth.pairing.repository.SecureStorage
import com.galvemex.mobilecore.bluetooth.pairing.repository.StorableDevice
import com.galvemex.mobilecore.device.connection.Connection
import com.galvemex.mobilecore.device.connection.ConnectionFactory
import com.galvemex.mobilecore.device.connection.NotConnectedError
import com.galvemex.mobilecore.device.connection.sanityCheck
import com.galvemex.mobilecore.device.file.FileAccessFactory
import com.galvemex.mobilecore.device.fragmentation.FragmentationAccess
import com.galvemex.mobilecore.device.fragmentation.FragmentationAccessFactory
import com.galvemex.mobilecore.device.hp.HpAccess
import com.galvemex.mobilecore.device.hp.HpAccessFactory
import com.galvemex.mobilecore.device.infodb.AuthorizationLevel
import com.galvemex.mobilecore.device.infodb.InfoAccessRepository
import com.galvemex.mobilecore.device.memory.MemoryAccessFactory
import com.galvemex.mobilecore.device.sam.SamAccess
import com.galvemex.mobilecore.device.sam.SamAccessFactory
import com.galvemex.mobilecore.protocols.ProtocolRouterFactory
import com.galvemex.mobilecore.protocols.hp.HpRequest
import com.galvemex.mobilecore.protocols.hp.command.HpCommandType
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.selects.select

/**
 * Implementation of the [Device] interface using a Bluetooth communication stack.
 */
class DeviceImpl @AssistedInject internal constructor(
    @Assisted private val storedDevice: StorableDevice,
    @Assisted bluetoothDevice: BluetoothDevice,
    @Assisted infoCollection: InfoAccessRepository.InfoCollection,
    private val scope: CoroutineScope,
    private val secureStorage: SecureStorage,
    private val infoAccessRepository: InfoAccessRepository,
    // injected dependencies
    galvemexBluetoothDeviceFactory: GalvemexBluetoothDeviceFactory,
    connectionFactory: ConnectionFactory,
    protocolRouterFactory: ProtocolRouterFactory,
    samAccessFactory: SamAccessFactory,
    memoryAccessFactory: MemoryAccessFactory,
    fileAccessFactory: FileAccessFactory,
    hpAccessFactory: HpAccessFactory,
    fragmentationAccessFactory: FragmentationAccessFactory,
    deviceLoggerFactory: DeviceLoggerFactory,
) : Device {

    /**
     * The wrapper must be built first, because the logger and router below take its address or the
     * wrapper itself.
     */
    private val galvemexBluetoothDevice = galvemexBluetoothDeviceFactory.create(scope, bluetoothDevice)
    private val deviceLogger: DeviceLogger = deviceLoggerFactory.create(galvemexBluetoothDevice.address)
    /**
     * The router takes hpMaxPdus once, from the initial collection; onNewDeviceDescriptor does not
     * change it.
     */
    private val protocolRouter = protocolRouterFactory.create(scope, galvemexBluetoothDevice, infoCollection.hpMaxPdus)

    /**
     * The four flows are seeded from the assisted collection and replaced by
     * onNewDeviceDescriptor. supportedObjects goes to samAccess, and the file and partition flows
     * go to fileAccess, so those accessors hold the same flow objects that receive each reload.
     */
    private val supportedObjects = MutableStateFlow(infoCollection.supportedObjects)
    private val fileSystemInformation = MutableStateFlow(infoCollection.fileSystemInformation)
    private val partitionInformation = MutableStateFlow(infoCollection.partitionInformation)
    private val authorizationLevel = MutableStateFlow(infoCollection.authorizationLevel)
    /**
     * The type is worked out again on every read from the current level. For example, UNDEFINED
     * gives PreMozart and PRODUCTION_DATA gives MozartOrNewer.
     */
    internal val deviceType get() = DeviceType.from(authorizationLevel.value)

    override val bluetoothAddress = storedDevice.bluetoothAddress
    /**
     * A stored name of null is shown as an empty string.
     */
    override val bluetoothName = MutableStateFlow(storedDevice.bluetoothName.orEmpty())
    override val deviceDescriptor = MutableStateFlow(storedDevice.deviceDescriptor)
    override val connection = connectionFactory.create(scope, galvemexBluetoothDevice, protocolRouter, this)
    override val samAccess: SamAccess = samAccessFactory.create(scope, galvemexBluetoothDevice.address, connection, protocolRouter, supportedObjects)
    override val memoryAccess = memoryAccessFactory.create(galvemexBluetoothDevice.address, protocolRouter, connection)
    override val fileAccess = fileAccessFactory.create(
        galvemexBluetoothDevice.address,
        memoryAccess,
        fileSystemInformation,
        partitionInformation,
        connection
    )
    override val hpAccess: HpAccess = hpAccessFactory.create(bluetoothAddress, protocolRouter, connection)
    override val fragmentationAccess: FragmentationAccess = fragmentationAccessFactory.create(galvemexBluetoothDevice.address, protocolRouter, connection)

    init {
        // A state flow replays its current value to a new collector. drop(1) skips that seed
        // value, so only descriptors set after construction trigger a save and reload. The
        // collector lives in scope until dispose cancels it, and the Result of each reload is
        // ignored.
        deviceDescriptor
            .drop(1)
            .onEach { onNewDeviceDescriptor(it) }
            .launchIn(scope)
    }

    /**
     * Sends a `Reboot` request to the bluetooth device and waits for either the command result or a disconnect.
     */
    override suspend fun reboot(): Result<Unit> {
        // Any sanity-check failure is turned into NotConnectedError, and nothing is logged or
        // sent.
        connection.sanityCheck().onFailure { return Result.failure(NotConnectedError()) }

        deviceLogger.logRebooting()

        // Both tasks start in scope, and select returns whichever finishes first. The other task
        // is not cancelled here; it keeps running as a child of scope.
        return select {
            scope.async { sendRebootCommand() }.onAwait { result ->
                deviceLogger.logDisconnectReboot()
                result
            }
            // A disconnect counts as success, so reboot succeeds even when the command result
            // never comes.
            scope.async { waitForDisconnect() }.onAwait {
                deviceLogger.logDisconnectReboot()
                Result.success(Unit)
            }
        }
    }

    /**
     * The HP response is thrown away by map, so only success or failure reaches reboot.
     */
    private suspend fun sendRebootCommand(): Result<Unit> = protocolRouter
        .send(listOf(HpRequest(HpCommandType.HI_REBOOT, UByteArray(0), 0)))
        .map { }

    private suspend fun waitForDisconnect() {
        // This suspends until the connection state emits Disconnected.
        connection.state.first { it == Connection.ConnectionState.Disconnected }
    }

    internal suspend fun dispose() {
        // The connection is closed before the scope is cancelled.
        connection.close()
        // Dispose of all children
        scope.cancel("Device $bluetoothAddress has been disposed")

        deviceLogger.logDisposed()
    }

    private suspend fun onNewDeviceDescriptor(
        deviceDescriptor: com.galvemex.mobilecore.device.descriptor.DeviceDescriptor,
    ): Result<Unit> {
        // copy starts from the construction-time storedDevice each time, so only the descriptor
        // differs from what was first stored.
        val newStoredDevice = storedDevice.copy(deviceDescriptor = deviceDescriptor)

        secureStorage.saveDevice(newStoredDevice)

        // The device is saved before the info lookup. If the lookup fails, the save remains, the
        // four flows keep their old values and the failure is returned.
        return infoAccessRepository.getInfoCollection(deviceDescriptor).map { infoCollection ->
            supportedObjects.value = infoCollection.supportedObjects
            partitionInformation.value = infoCollection.partitionInformation
            fileSystemInformation.value = infoCollection.fileSystemInformation
            authorizationLevel.value = infoCollection.authorizationLevel
        }
    }

    /**
     * The type pairs a device generation with the level it was derived from.
     */
    sealed class DeviceType(val level: AuthorizationLevel) {
        class PreMozart(reason: AuthorizationLevel) : DeviceType(reason)
        class MozartOrNewer(reason: AuthorizationLevel) : DeviceType(reason)

        companion object {
            /**
             * The when covers all three levels with no else branch.
             */
            fun from(level: AuthorizationLevel) = when (level) {
                AuthorizationLevel.UNDEFINED
                -> PreMozart(level)

                AuthorizationLevel.FITTING_DATA,
                AuthorizationLevel.PRODUCTION_DATA
                -> MozartOrNewer(level)
            }
        }
    }
}
