/*
 * Pairs a Bluetooth device and saves it through the device repository, one request at a time. A
 * device that is already bonded is only saved. Otherwise discovery is paused, the router's state
 * is initialized, the handler pairs the device, and the device is saved once pairing succeeds. On
 * that path the router state is always disposed and discovery resumed afterwards.
 */
package com.galvemex.mobilecore.bluetooth.pairing

import com.galvemex.mobilecore.bluetooth.GalvemexBluetoothDevice
import com.galvemex.mobilecore.bluetooth.pairing.repository.StorableDevice
import com.galvemex.mobilecore.device.Device
import com.galvemex.mobilecore.device.repository.DeviceRepositoryImpl
import com.galvemex.mobilecore.discovery.DiscoveryServiceImpl
import com.galvemex.mobilecore.protocols.ProtocolRouter
import com.galvemex.mobilecore.utils.createCoroutineContext

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

@Singleton
class PairingService @Inject constructor(
    private val galvemexPairingHandler: GalvemexPairingHandler,
    private val pairingLogger: PairingLogger,
    private val discoveryService: DiscoveryServiceImpl,
    private val deviceRepositoryImpl: DeviceRepositoryImpl,
    private val masterJob: Job,
    @Named("IoDispatcher") private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Guards the whole pairing sequence, so concurrent callers of this singleton wait here and run
     * one after another.
     */
    private val mutex = Mutex()

    // Exceptions raised while pairing are logged and returned as a failed Result.
    internal suspend fun pair(
        protocolRouter: ProtocolRouter,
        galvemexBluetoothDevice: GalvemexBluetoothDevice,
        storableDevice: StorableDevice
    ): Result<Device> = withContext(masterJob.createCoroutineContext(ioDispatcher)) {
        // Logged before taking the lock, so a request that is waiting is already recorded as
        // enqueued.
        pairingLogger.logPairingOperationEnqueued(storableDevice.bluetoothAddress)
        mutex.withLock {
            pairingLogger.logDeviceStartingPairing(storableDevice.bluetoothAddress)
            // A bonded device skips pausing discovery and touching the router; the repository's
            // save result is returned as is.
            if (galvemexBluetoothDevice.isBonded()) {
                pairingLogger.logDeviceAlreadyPaired(storableDevice.bluetoothAddress)
                deviceRepositoryImpl.saveDevice(storableDevice).andLogResult(storableDevice)
            } else {
                try {
                    discoveryService.pause()

                    // An initialization failure is wrapped in PairingConnectionError and thrown,
                    // so the catch below logs it and returns it as a failure.
                    protocolRouter.initializeState().onFailure {
                        throw PairingConnectionError(it)
                    }
                    // A handler failure is logged and returned without throwing, while a failed
                    // save is rethrown wrapped in PairingStoringDeviceError.
                    galvemexPairingHandler.pair(protocolRouter, galvemexBluetoothDevice).fold(
                        onSuccess = {
                            deviceRepositoryImpl.saveDevice(storableDevice)
                                .onSuccess { pairingLogger.logDevicePairedSuccessfully(storableDevice.bluetoothAddress) }
                                .onFailure { throw PairingStoringDeviceError(it) }
                        },
                        onFailure = {
                            pairingLogger.logDeviceErrorPairing(storableDevice.bluetoothAddress, it)
                            Result.failure(it)
                        }
                    )
                } catch (exception: Exception) {
                    pairingLogger.logDeviceErrorPairing(storableDevice.bluetoothAddress, exception)
                    Result.failure(exception)
                } finally {
                    // Runs on every exit from the try, including exceptions, so the router state
                    // never outlives the call and discovery is not left paused.
                    protocolRouter.disposeState()
                    discoveryService.resume()
                }
            }
        }
    }

    /**
     * Logs the outcome and returns the same Result unchanged.
     */
    private fun Result<Device>.andLogResult(storableDevice: StorableDevice) = this
        .onSuccess { pairingLogger.logDevicePairedSuccessfully(storableDevice.bluetoothAddress) }
        .onFailure { pairingLogger.logDeviceErrorPairing(storableDevice.bluetoothAddress, it) }
}
