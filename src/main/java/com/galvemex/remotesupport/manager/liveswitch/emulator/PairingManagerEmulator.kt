/*
 * Emulates pairing: pair() reports success to the listener after 1.5 s on the DeviceEmulator
 * handler, then stores the serial in DeviceEmulator as left or right. getPairedDevices turns the
 * stored serials into PairedDevice objects through ScannedDevicesEmulator, and the remove methods
 * clear them on the same handler.
 */
package com.galvemex.remotesupport.manager.liveswitch.emulator

import android.content.Context
import android.os.Handler
import com.galvemex.remotesupport.common.dto.PairedDevice
import com.galvemex.remotesupport.manager.pairing.PairingManager
import com.galvemex.remotesupport.manager.pairing.PairingManagerListener

class PairingManagerEmulator(private val context: Context) : PairingManager {
    private val deviceEmulator = DeviceEmulator
    private val handler: Handler = deviceEmulator.getHandler()
    private var listener: PairingManagerListener? = null

    override fun pair(serialNumber: String?) {
        // The listener is read when the delayed task runs, so a listener set within the 1.5 s
        // still gets the result. For serial "L-SerNbr1" the token is "xxL-SerNbr1xx", and the
        // rendezvous id is null for a null or unknown serial.
        handler.postDelayed({
            listener?.didFinishPairing(
                serialNumber,
                "${PERSON_TOKEN_VALUE_PREFIX}${serialNumber}$PERSON_TOKEN_VALUE_SUFFIX",
                serialNumber?.let { ScannedDevicesEmulator.findRendezvousId(it) },
                null
            )
            if (serialNumber != null) {
                when {
                    // Serials starting with the left prefix "L" are saved as left. Every other
                    // non-null serial, known or not, is saved as right.
                    serialNumber.startsWith(ScannedDevicesEmulator.Side.LEFT.prefix) -> deviceEmulator.saveLeft(context, serialNumber)
                    else -> deviceEmulator.saveRight(context, serialNumber)
                }
            }

        }, 1500)
    }

    override fun stopPair() {
    }

    override fun getPairedDevices(): List<PairedDevice> {
        val left = deviceEmulator.left
        val right = deviceEmulator.right
        return mutableListOf<PairedDevice>().apply {
            // findPairedDevice throws if a stored serial is not among the emulated devices.
            left?.let { add(ScannedDevicesEmulator.findPairedDevice(it)) }
            right?.let { add(ScannedDevicesEmulator.findPairedDevice(it)) }
        }
    }

    override fun setPairingListener(listener: PairingManagerListener?) {
       this.listener = listener
    }

    override fun remove(serialNumber: String?) {
        // This task is posted without delay, so it runs before a save that pair() still has
        // pending. It clears only the side whose stored serial equals the argument.
        handler.post {
            if (serialNumber != null) {
                when (serialNumber) {
                    deviceEmulator.left -> deviceEmulator.removeLeft(context)
                    deviceEmulator.right -> deviceEmulator.removeRight(context)
                    else -> {}
                }
            }
        }
    }

    override fun removeAllPairedDevices() {
        handler.post { deviceEmulator.removeAll(context) }
    }

}

const val PERSON_TOKEN_VALUE_PREFIX = "xx"
const val PERSON_TOKEN_VALUE_SUFFIX = "xx"
