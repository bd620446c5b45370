/*
 * Runs a two-step pairing sequence over an open connection. It first sends one protocol command
 * that sets the BLE pairing storage category, then reads FrogService.forceEncryptionCharacteristic
 * on the device. Each step's failure is wrapped in its own PairingError subtype and returned at
 * once, so the read happens only after the command succeeds.
 */
package com.galvemex.mobilecore.bluetooth.pairing

import com.galvemex.communicationtypes.generated.BlePairingStorageCategorySel
import com.galvemex.mobilecore.bluetooth.GalvemexBluetoothDevice
import com.galvemex.mobilecore.bluetooth.gatt.FrogService
import com.galvemex.mobilecore.protocols.ProtocolRouter
import com.galvemex.mobilecore.protocols.hp.HpRequest
import com.galvemex.mobilecore.protocols.hp.command.HpCommandResponse
import com.galvemex.mobilecore.protocols.hp.command.HpCommandType
import javax.inject.Inject

class GalvemexPairingHandler @Inject constructor()
{
    /**
     * Succeeds only if both steps succeed. The returns inside the onFailure lambdas are non-local,
     * so they leave pair itself and skip the steps after them.
     */
    internal suspend fun pair(
        protocolRouter: ProtocolRouter,
        galvemexBluetoothDevice: GalvemexBluetoothDevice,
    ): Result<Unit>
    {
        sendBlePairingCategory(protocolRouter)
            .onFailure { return Result.failure(PairingSetBleCategoryError(it)) }

        // Only the outcome of the read matters; the value itself is not used.
        galvemexBluetoothDevice.readValue(
            FrogService.forceEncryptionCharacteristic,
            30_000L
        ).onFailure { return Result.failure(PairingProcessError(it)) }

        return Result.success(Unit)
    }

    /**
     * Sends a single HpRequest whose payload is one unsigned byte, GALVEMEX_END_USER_DEVICE's
     * value narrowed by toUByte. The response list is ignored by pair, which checks only success
     * or failure.
     */
    private suspend fun sendBlePairingCategory(protocolRouter: ProtocolRouter): Result<List<HpCommandResponse>> =
        protocolRouter.send(
            listOf(
                HpRequest(
                    HpCommandType.SET_BLE_PAIRING_STORAGE_CATEGORY,
                    ubyteArrayOf(
                        BlePairingStorageCategorySel.GALVEMEX_END_USER_DEVICE
                            .value
                            .toUByte()
                    )
                )
            )
        )
}
