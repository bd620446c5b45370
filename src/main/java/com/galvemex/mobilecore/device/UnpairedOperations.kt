/*
 * Handles a device that is not yet paired. It wraps the Android BluetoothDevice in a
 * GalvemexBluetoothDevice and builds a ProtocolRouter on that same object, both tied to the
 * injected scope. Connect, router initialization, name and descriptor reads, and pairing are
 * separate suspending steps. Pairing produces a Device. dispose tears everything down.
 */
package com.galvemex.mobilecore.device

import android.bluetooth.BluetoothDevice
import com.galvemex.mobilecore.bluetooth.GalvemexBluetoothDevice
import com.galvemex.mobilecore.bluetooth.GalvemexBluetoothDeviceFactory
import com.galvemex.mobilecore.bluetooth.pairing.PairingService
import com.galvemex.mobilecore.bluetooth.pairing.repository.StorableDevice
import com.galvemex.mobilecore.device.descriptor.DeviceDescriptor
import com.galvemex.mobilecore.device.infodb.HpMaxPdus
import com.galvemex.mobilecore.protocols.ProtocolRouter
import com.galvemex.mobilecore.protocols.ProtocolRouterFactory
import com.galvemex.mobilecore.protocols.hp.HpRequest
import com.galvemex.mobilecore.protocols.hp.command.HpCommandType
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel

class UnpairedOperations @AssistedInject constructor(
  @Assisted private val bluetoothDevice: BluetoothDevice,
  private val scope: CoroutineScope,
  private val pairingService: PairingService,
  protocolRouterFactory: ProtocolRouterFactory,
  galvemexBluetoothDeviceFactory: GalvemexBluetoothDeviceFactory,
) {
  private val galvemexBluetoothDevice: GalvemexBluetoothDevice = galvemexBluetoothDeviceFactory.create(scope, bluetoothDevice)

  /**
   * The router gets fixed PDU limits, 139 for a single command and 293 for multiple commands, and
   * shares the device object used for connecting.
   */
  private val protocolRouter: ProtocolRouter = protocolRouterFactory.create(
    scope = scope,
    galvemexBluetoothDevice = galvemexBluetoothDevice,
    hpMaxPdus = HpMaxPdus(singleCommand = 139, multiCommand = 293),
  )

  suspend fun connectBluetoothDevice(): Result<Unit> = galvemexBluetoothDevice.connect()

  suspend fun initializeProtocolRouter(): Result<Unit> = protocolRouter.initializeState()

  suspend fun pair(storableDevice: StorableDevice): Result<Device> {
    // Pairing runs as a child of the instance scope and is awaited, so cancelling the scope in
    // dispose also cancels a pairing in progress.
    return scope.async {
      pairingService.pair(
        protocolRouter,
        galvemexBluetoothDevice,
        storableDevice,
      )
    }.await()
  }

  suspend fun fetchDeviceName(): Result<String> {
    return galvemexBluetoothDevice.fetchName()
  }

  /**
   * Sends one GET_IDENTIFICATION request with an empty payload and an expected response size of
   * 124.
   */
  suspend fun fetchDeviceDescriptor(): Result<DeviceDescriptor> = protocolRouter
    .send(
      listOf(
        HpRequest(HpCommandType.GET_IDENTIFICATION, ubyteArrayOf(), 124),
      ),
    )
    .mapCatching {
      // Only the first response's payload is parsed. mapCatching turns an empty response list or a
      // parse exception into a failed Result.
      DeviceDescriptor.from(
        it
          .first().payload.data,
      )
    }

  /**
   * Router state is released before the link it uses is disconnected. The scope is then cancelled,
   * after which nothing launched in it can run.
   */
  suspend fun dispose() {
    protocolRouter.disposeState()
    galvemexBluetoothDevice.disconnect()
    scope.cancel()
  }
}
