/*
 * Emulates a scan by replaying the fixed device list from ScannedDevicesEmulator to the listener,
 * one device per second, on the DeviceEmulator handler. When the scan stops, it reports STOPPED
 * through the same handler.
 */
package com.galvemex.remotesupport.manager.liveswitch.emulator

import android.os.Handler
import com.galvemex.remotesupport.common.dto.GeneralStatus
import com.galvemex.remotesupport.manager.scan.ScanManager
import com.galvemex.remotesupport.manager.scan.ScanManagerListener

class ScanManagerEmulator : ScanManager {

    private var listener: ScanManagerListener? = null
    private val handler: Handler = DeviceEmulator.getHandler()

    override fun startScan(parameters: Map<String, Any>?) {

        // Device i is delivered at (1 + i) s, so the eight devices arrive from 1 s to 8 s. STARTED
        // is reported at once for each device, before its add is scheduled.
        ScannedDevicesEmulator.scannedDevices.forEachIndexed { index, device ->
            listener?.didChangeState(GeneralStatus.GeneralState.STARTED, null)
            handler.postDelayed({
                listener?.didAddDevice(
                    device.serialNumber,
                    device.binauralGroupId.toLong(),
                    device.bluetoothName,
                    device.type,
                    device.version,
                    device.position,
                    device.fittingType,
                    device.mainBrand,
                    device.privateLabel,
                    device.distributor,
                    device.hearingSystemType
                )
            }, (1 + index) * 1_000L)

        }
    }

    override fun stopScan() {
        // Adds already scheduled by startScan are not cancelled, so they can still arrive after
        // STOPPED.
        handler.post {
            listener?.didChangeState(
                GeneralStatus.GeneralState.STOPPED,
                null
            )
        }
    }


    override fun setScanListener(listener: ScanManagerListener?) {
        this.listener = listener
    }
}
