/*
 * Wraps a MonitoringBridge that is built once from the delegate, the device, the info access point
 * and the handler. Apart from storing devices, each operation is forwarded straight to the bridge.
 * Storing devices runs inside the block given to handler.asyncCond. That block replaces the
 * delegate's monitored map, disconnects the previously stored left and right devices, remembers
 * the new pair and passes it to the bridge. The delegate and the device are held weakly, and later
 * calls on them do nothing once they are gone.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import android.os.Handler
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.nativemobilecore.extensions.toMODevice
import com.galvemex.monitoring.MonitoringBridge
import com.galvemex.monitoring.monitoringDevice.MonitoringDevice
import java.lang.ref.WeakReference

internal class MonitoringImpl constructor(internal val monitoringDelegateImpl: WeakReference<MonitoringDelegateImpl>,
                                 internal val monitoringDevice: WeakReference<MonitoringDevice>,
                                 private val handler: Handler,
                                 infoDbGlueMonitoring: InfoDbGlueMonitoring,
                                 internal val logger: Logger
): Monitoring {

    private val monitoringBridge: MonitoringBridge

    /**
     * Both weak references must still resolve here, or construction fails with
     * IllegalArgumentException.
     */
    init {
        this.monitoringBridge = MonitoringBridge.getMonitoringComponent(monitoringDelegate = monitoringDelegateImpl.get() ?: throw IllegalArgumentException("monitoringDelegateImpl has been GC"),
                monitoringDevice = monitoringDevice.get() ?: throw IllegalArgumentException("monitoringDeviceImpl has been GC"),
                infoAccessPoint = infoDbGlueMonitoring,
                handler = handler)
    }

    /**
     * This holds the pair from the last store call, so the next store can disconnect it before
     * saving the new one.
     */
    private var pairedDeviceLeft: PairedDevice? = null
    private var pairedDeviceRight: PairedDevice? = null

    override fun storeDevicesForMonitoring(devices: Pair<PairedDevice?, PairedDevice?>) {
        handler.asyncCond {
            // associateBy keeps the last value for a key, so if both sides share a serial number
            // the right device wins; two nulls give an empty map.
            val newDevices = listOfNotNull(devices.first, devices.second).associateBy(PairedDevice::serialNumber)
            monitoringDelegateImpl.get()?.monitoredDevices = newDevices.toMutableMap()

            logger.debug(TAG, "storeDevicesForMonitoring() pairedDeviceLeft: ${pairedDeviceLeft?.serialNumber} pairedDeviceLeftNew: ${devices.first?.serialNumber} pairedDeviceRight: ${pairedDeviceRight?.serialNumber} pairedDeviceRightNew: ${devices.second?.serialNumber}")

            // Previous devices are disconnected even when they appear again in the new pair, and
            // the completion result is ignored.
            pairedDeviceLeft?.let {
                monitoringDevice.get()?.disconnectDevice(it.serialNumber) { _, _ -> }
            }
            pairedDeviceRight?.let {
                monitoringDevice.get()?.disconnectDevice(it.serialNumber) { _, _ -> }
            }

            pairedDeviceLeft = devices.first
            pairedDeviceRight = devices.second

            // A side's mcDevice is used first, then its nativeDevice, and a side with neither
            // reaches the bridge as null.
            monitoringBridge.storeDevices(pairedDeviceLeft?.mcDevice?.toMODevice()
                    ?: pairedDeviceLeft?.nativeDevice?.toMODevice(),
                    pairedDeviceRight?.mcDevice?.toMODevice()
                            ?: pairedDeviceRight?.nativeDevice?.toMODevice())
        }
    }

    override fun readAvailableFeatures() {
        monitoringBridge.readAvailableFeatures()
    }

    override fun readBatteryState() {
        monitoringBridge.readBatterystate()
    }

    override fun readBatteryRemainingUsageTime() {
        monitoringBridge.readBatteryRemainingUsageTime()
    }

    override fun readWearingTime() {
        monitoringBridge.readWearingtime()
    }

    override fun readRogerLicenseInfo() {
        monitoringBridge.readRogerLicenseInfo()
    }

    /**
     * Implant operations pass the given device strings to the bridge unchanged, while the reads
     * above take no arguments.
     */
    override fun readImplantConfiguration(devices: ArrayList<String>) {
        monitoringBridge.readImplantConfiguration(devices)
    }

    override fun readImplantLockInfo(devices: ArrayList<String>) {
        monitoringBridge.readImplantLockInfo(devices)
    }

    override fun readImplantIcsId(devices: ArrayList<String>) {
        monitoringBridge.readImplantIcsId(devices)
    }

    override fun measureImplantImpedances(devices: ArrayList<String>) {
        monitoringBridge.measureImplantImpedances(devices)
    }

    override fun cancelImplantOperation() {
        monitoringBridge.cancelImplantOperation()
    }
}
