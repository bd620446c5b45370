package com.galvemex.mobilesdk.services.configuration

import com.galvemex.mobilesdk.services.common.DeviceService
import com.galvemex.mobilesdk.services.configuration.acceptendcalloracceptstream.AcceptEndCallOrAcceptStreamFeature
import com.galvemex.mobilesdk.services.configuration.autoon.AutoOnFeature
import com.galvemex.mobilesdk.services.configuration.countrycode.CountryCodeFeature
import com.galvemex.mobilesdk.services.configuration.doubletapcontrol.DoubleTapActionFeature
import com.galvemex.mobilesdk.services.configuration.hfpwideband.HfpWideBandFeature
import com.galvemex.mobilesdk.services.configuration.ibeacon.IBeaconFeature
import com.galvemex.mobilesdk.services.configuration.rendezvousid.RendezvousIdFeature
import com.galvemex.mobilesdk.services.configuration.tabsensitivity.TapSensitivityFeature

/**
 * Entry point to the configuration features. Each deprecated property has a replacement that ends
 * in "Feature", named in its ReplaceWith, except bootTimestamp, which has no replacement here.
 */
interface ConfigurationService : DeviceService {
    /**
     * An accessory feature for controlling the HI feature "AutoOn".
     */
    @Deprecated(
        message = "This property is deprecated and it will be removed in the next major release.",
        replaceWith = ReplaceWith(
            expression = "autoOnFeature"
        )
    )
    /**
     * Deprecated in favour of autoOnFeature; ReplaceWith lets the IDE rewrite callers to that
     * name. Both stay in the interface until they are removed.
     */
    val autoOn: AutoOnDeviceFeature

    /**
     * An accessory feature for controlling the HI feature "AutoOn".
     */
    val autoOnFeature: AutoOnFeature

    /**
     * An accessory feature for controlling the "Accept/End call" or "Accept audio stream" features by tapping the instruments.
     */
    @Deprecated(
        message = "This property is deprecated and it will be removed in the next major release.",
        replaceWith = ReplaceWith(
            expression = "acceptEndCallOrAcceptStreamFeature"
        )
    )
    /**
     * Deprecated in favour of acceptEndCallOrAcceptStreamFeature. Enable and disable act on call
     * handling and stream acceptance together.
     */
    val acceptEndCallOrAcceptStream: AcceptEndCallOrAcceptStreamDeviceFeature

    /**
     * An accessory feature for controlling the "Accept/End call" or "Accept audio stream" features by tapping the instruments.
     */
    val acceptEndCallOrAcceptStreamFeature: AcceptEndCallOrAcceptStreamFeature

    /**
     * An accessory feature for reading geographical information from HIs. ISO3166-1 standard is used for country codes.
     */
    @Deprecated(
        message = "This property is deprecated and it will be removed in the next major release.",
        replaceWith = ReplaceWith(
            expression = "countryCodeFeature"
        )
    )
    /**
     * Deprecated in favour of countryCodeFeature. This older type can only read country codes,
     * while the replacement also writes them.
     */
    val countryCode: CountryCodeDeviceFeature

    /**
     * An accessory feature for reading/writing geographical information to HIs. ISO3166-1 standard is used for country codes.
     */
    val countryCodeFeature: CountryCodeFeature

    /**
     * An accessory feature for setting the action fired when the user performs two consecutive taps on the instruments.
     */
    @Deprecated(
        message = "This property is deprecated and it will be removed in the next major release.",
        replaceWith = ReplaceWith(
            expression = "doubleTapActionFeature"
        )
    )
    /**
     * Deprecated in favour of doubleTapActionFeature. The older type updates one device at a time.
     */
    val doubleTapAction: DoubleTapActionDeviceFeature


    /**
     * An accessory feature for setting the action fired when the user performs two consecutive taps on the instruments.
     */
    val doubleTapActionFeature: DoubleTapActionFeature

    /**
     * An accessory feature for reading/writing hfp wideband audio-related information.
     */
    @Deprecated(
        message = "This property is deprecated and it will be removed in the next major release.",
        replaceWith = ReplaceWith(
            expression = "hfpWideBandFeature"
        )
    )
    /**
     * Deprecated in favour of hfpWideBandFeature.
     */
    val hfpWideBand: HfpWideBandDeviceFeature

    /**
     * An accessory feature for reading/writing hfp wideband audio-related information.
     */
    val hfpWideBandFeature: HfpWideBandFeature

    /**
     * An accessory feature for controling the iBeacon advertising.
     */
    @Deprecated(
        message = "This property is deprecated and it will be removed in the next major release.",
        replaceWith = ReplaceWith(
            expression = "iBeaconFeature"
        )
    )
    /**
     * Deprecated in favour of iBeaconFeature. The older type can only disable advertising until
     * the next reboot of the HIs.
     */
    val iBeacon: IBeaconDeviceFeature

    /**
     * An accessory feature for controling the iBeacon advertising.
     */
    val iBeaconFeature: IBeaconFeature

    /**
     * An accessory feature for writing boot timestamp to HIs.
     */
    val bootTimestamp: BootTimestampDeviceFeature

    /**
     * An accessory feature for reading rendezvous id which identifies the LC to which the instruments is fitted.
     */
    @Deprecated(
        message = "This property is deprecated and it will be removed in the next major release.",
        replaceWith = ReplaceWith(
            expression = "rendezvousIdFeature"
        )
    )
    /**
     * Deprecated in favour of rendezvousIdFeature. The older type only supports a one-shot read.
     */
    val rendezvousId: RendezvousIdDeviceFeature

    /**
     * An accessory feature for reading rendezvous id which identifies the LC to which the instruments is fitted.
     */
    val rendezvousIdFeature: RendezvousIdFeature

    /**
     * An accessory feature for controlling the HIs' tap sensitivity.
     */
    @Deprecated(
        message = "This property is deprecated and it will be removed in the next major release.",
        replaceWith = ReplaceWith(
            expression = "tapSensitivityFeature"
        )
    )
    /**
     * Deprecated in favour of tapSensitivityFeature. The older type updates the sensitivity of one
     * device at a time.
     */
    val tapSensitivity: TapSensitivityDeviceFeature

    /**
     * An accessory feature for controlling the HIs' tap sensitivity.
     */
    val tapSensitivityFeature: TapSensitivityFeature
}
