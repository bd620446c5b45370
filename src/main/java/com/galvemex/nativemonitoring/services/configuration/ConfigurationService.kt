package com.galvemex.nativemonitoring.services.configuration

import com.galvemex.nativemonitoring.device.MonitoringDevice
import com.galvemex.nativemonitoring.services.configuration.autoon.AutoOnFeature
import com.galvemex.nativemonitoring.services.configuration.countrycode.CountryCodeFeature
import com.galvemex.nativemonitoring.services.configuration.doubletapcontrol.acceptendcalloracceptstream.AcceptEndCallOrAcceptStreamFeature
import com.galvemex.nativemonitoring.services.configuration.doubletapcontrol.doubletapaction.DoubleTapActionFeature
import com.galvemex.nativemonitoring.services.configuration.hfpwideband.HfpWideBandFeature
import com.galvemex.nativemonitoring.services.configuration.ibeacon.IBeaconFeature
import com.galvemex.nativemonitoring.services.configuration.rendezvousid.RendezvousIdFeature
import com.galvemex.nativemonitoring.services.configuration.tapsensitivity.TapSensitivityFeature

/**
 * Provides functionality to configure DEKO devices
 */
interface ConfigurationService {
    /**
     * Exposes features to configure the "Auto On" behavior.
     */
    val autoOn: AutoOnFeature

    /**
     * Exposes features to configure rendezvous ids.
     */
    val rendezvousId: RendezvousIdFeature

    /**
     * Exposes features to to read the status of the country code.
     */
    val countryCode: CountryCodeFeature

    /**
     * Exposes features to to read the current assignment of the double tap action.
     */
    val doubleTapAction: DoubleTapActionFeature

    /**
     * Exposes features to enable or disable HFP/WAV.
     */
    val hfpWideBand: HfpWideBandFeature

    /**
     * Exposes features to reconfigure iBeacons.
     */
    val iBeacon: IBeaconFeature

    /**
     * Exposes features to select which tap or both taps to use for accept call and accept stream.
     */
    val acceptEndCallOrAcceptStream: AcceptEndCallOrAcceptStreamFeature

    /**
     * Exposes features to configure tap sensitivity of the DEKO devices.
     */
    val tapSensitivity: TapSensitivityFeature

    /**
     * Current set of connected devices.
     */
    val monitoringDevices: Set<MonitoringDevice>
}
