/*
 * Internal contract for issuing device configuration reads and writes. Every method returns Unit,
 * so results are not handed back by these calls; BootTimestampDeviceFeatureImpl, for example,
 * registers its callback with the monitoring delegate before calling writeBootTimestamp.
 */
package com.galvemex.mobilesdk.services.configuration.internal

import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.configuration.TapSensitivity

/**
 * This is internal api for Accessories API. Refer to Accessory API documentation to get information about functionality of every method.
 */
internal interface Configuring {
    /**
     * In ConfiguringImpl the first element is kept as the left device and the second as the right;
     * either may be null.
     */
    fun storeDevicesForConfiguring(devices: Pair<PairedDevice?, PairedDevice?>)
    fun readAvailableFeatures()
    fun readAutoOnState()
    fun writeAutoOnState(enabled: Boolean)
    fun readCountryCode()
    fun readHfpSupportWideBandSpeech()
    fun writeHfpSupportWideBandSpeech(enabled: Boolean)
    fun readDoubleTapControl()
    fun readCrosDoubleTapControl()
    /**
     * Takes one control model per paired device; the CROS variant below uses the same map shape.
     */
    fun writeDoubleTapControl(controls: Map<PairedDevice, DoubleTapControlModel>)
    fun writeCrosDoubleTapControl(controls: Map<PairedDevice, DoubleTapControlModel>)
    fun readTapSensitivity()
    fun writeTapSensitivity(sensitivities: Map<PairedDevice, TapSensitivity>)
    fun readRendezvousId()
    fun writeBootTimestamp()
    fun disableIBeaconUntilNextReboot()
}
