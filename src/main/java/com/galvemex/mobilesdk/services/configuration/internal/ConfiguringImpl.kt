/*
 * Passes configuration requests from the SDK to a MonitoringBridge. The bridge is built once in
 * the constructor from the monitoring delegate, the monitoring device, the info database glue and
 * the handler. storeDevicesForConfiguring runs through handler.asyncCond and replaces the stored
 * left/right device pair. Every read and write method calls the bridge directly on the caller's
 * thread, after converting map arguments to the bridge's own types.
 */
package com.galvemex.mobilesdk.services.configuration.internal

import android.os.Handler

import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.configuration.TapSensitivity
import com.galvemex.mobilesdk.services.configuration.internal.TapSensitivityExtension.Companion.toMOTapSensitivity
import com.galvemex.mobilesdk.services.monitoring.internal.InfoDbGlueMonitoring
import com.galvemex.mobilesdk.services.monitoring.internal.MonitoringDelegateImpl
import com.galvemex.mobilesdk.services.monitoring.internal.toMODevice
import com.galvemex.mobilesdk.services.nativemobilecore.extensions.toMODevice
import com.galvemex.monitoring.MonitoringBridge
import com.galvemex.monitoring.monitoringDevice.MonitoringDevice

import java.lang.ref.WeakReference

/**
 * If no bridge is passed in, both weak references must still hold their objects at construction
 * time; otherwise requireNotNull throws an IllegalArgumentException with the given message.
 */
internal class ConfiguringImpl(
    private val monitoringDelegateImpl: WeakReference<MonitoringDelegateImpl>,
    private val monitoringDevice: WeakReference<MonitoringDevice?>,
    private val handler: Handler,
    infoDbGlueMonitoring: InfoDbGlueMonitoring,
    private val logger: Logger,
    private val monitoringBridge: MonitoringBridge = MonitoringBridge.getMonitoringComponent(
        requireNotNull(monitoringDelegateImpl.get()) { "monitoringDelegateImpl has been GC" },
        requireNotNull(monitoringDevice.get()) { "monitoringDeviceImpl has been GC" },
        infoDbGlueMonitoring,
        handler
    )
) : Configuring {

    // Holds the pair most recently stored; it is used to disconnect those devices when a new pair
    // replaces them.
    private var pairedDeviceLeft: PairedDevice? = null
    private var pairedDeviceRight: PairedDevice? = null

    override fun storeDevicesForConfiguring(devices: Pair<PairedDevice?, PairedDevice?>) {
        handler.asyncCond {

            // Null entries are dropped and devices are keyed by serial number; if both devices
            // share a serial number, associateBy keeps only the second.
            val deviceMap = listOfNotNull(devices.first, devices.second).associateBy { it.serialNumber }
            monitoringDelegateImpl.get()?.setMonitoredDevices(deviceMap)

            logger.debug(
                this.TAG,
                "storeDevicesForConfiguring() pairedDeviceLeft: ${pairedDeviceLeft?.serialNumber} pairedDeviceLeftNew: ${devices.first?.serialNumber} pairedDeviceRight: ${pairedDeviceRight?.serialNumber} pairedDeviceRightNew: ${devices.second?.serialNumber}"
            )
            // The old devices are disconnected before the fields are overwritten, because
            // afterwards their serial numbers are lost; the disconnect callbacks ignore their
            // result.
            pairedDeviceLeft?.let { monitoringDevice.get()?.disconnectDevice(it.serialNumber) { _, _ -> } }
            pairedDeviceRight?.let { monitoringDevice.get()?.disconnectDevice(it.serialNumber) { _, _ -> } }
            pairedDeviceLeft = devices.first
            pairedDeviceRight = devices.second
            // Each device is converted from its mcDevice when present, else from its nativeDevice;
            // if both are null, or the slot itself is null, that side is passed as null.
            monitoringBridge.storeDevices(
                pairedDeviceLeft?.let { it.mcDevice?.toMODevice() ?: it.nativeDevice?.toMODevice() },
                pairedDeviceRight?.let { it.mcDevice?.toMODevice() ?: it.nativeDevice?.toMODevice() })
        }
    }

    // Unlike storeDevicesForConfiguring, this and the following methods are not posted to the
    // handler.
    override fun readAvailableFeatures() {
        monitoringBridge.readAvailableFeatures()
    }

    override fun readAutoOnState() {
        monitoringBridge.readAutoonstate()
    }

    override fun writeAutoOnState(enabled: Boolean) {
        monitoringBridge.writeAutoonstate(enabled)
    }

    override fun readCountryCode() {
        monitoringBridge.readCountryCode()
    }

    override fun readHfpSupportWideBandSpeech() {
        monitoringBridge.readHfpSupportWideBandSpeech()
    }

    override fun writeHfpSupportWideBandSpeech(enabled: Boolean) {
        monitoringBridge.writeHfpSupportWideBandSpeech(enabled)
    }

    override fun readDoubleTapControl() {
        monitoringBridge.readDoubleTapControl()
    }

    override fun readCrosDoubleTapControl() {
        monitoringBridge.readCrosDoubleTapControl()
    }

    override fun writeDoubleTapControl(controls: Map<PairedDevice, DoubleTapControlModel>) {
        // The per-device map is converted with toMODoubleTapControls before it reaches the bridge.
        monitoringBridge.writeDoubleTapControl(controls.toMODoubleTapControls())
    }

    override fun writeCrosDoubleTapControl(controls: Map<PairedDevice, DoubleTapControlModel>) {
        monitoringBridge.writeCrosDoubleTapControl(controls.toMODoubleTapControls())
    }

    override fun readTapSensitivity() {
        monitoringBridge.readTapSensitivity()
    }

    override fun writeTapSensitivity(sensitivities: Map<PairedDevice, TapSensitivity>) {
        // toMOTapSensitivity converts the per-device sensitivities into the bridge's type.
        monitoringBridge.writeTapSensitivity(sensitivities.toMOTapSensitivity())
    }

    override fun readRendezvousId() {
        monitoringBridge.readRendezvousId()
    }

    override fun writeBootTimestamp() {
        monitoringBridge.writeBootTimestamp()
    }

    override fun disableIBeaconUntilNextReboot() {
        monitoringBridge.disableIBeaconUntilNextReboot()
    }

}
