/*
 * Builds the configuration service by wiring each feature object to one shared set of monitoring
 * devices, one logger and one dispatcher. Each feature is created lazily on its first read and
 * then cached, so features that are never read are never constructed. Only the country code and
 * rendezvous id features also take a shared-client-data container. That container is itself lazy,
 * so whichever of those two features is built first creates it, and the other reuses the same
 * instance.
 */
package com.galvemex.nativemonitoring.services.configuration.internal

import com.galvemex.nativemonitoring.common.internal.sharedclientdata.SharedClientDataContainer
import com.galvemex.nativemonitoring.common.internal.sharedclientdata.SharedClientDataContainerImpl
import com.galvemex.nativemonitoring.device.MonitoringDevice
import com.galvemex.nativemonitoring.requiredinterface.Logger
import com.galvemex.nativemonitoring.services.configuration.ConfigurationService
import com.galvemex.nativemonitoring.services.configuration.autoon.internal.AutoOnFeatureImpl
import com.galvemex.nativemonitoring.services.configuration.countrycode.internal.CountryCodeFeatureImpl
import com.galvemex.nativemonitoring.services.configuration.doubletapcontrol.acceptendcalloracceptstream.intermal.AcceptEndCallOrAcceptStreamFeatureImpl
import com.galvemex.nativemonitoring.services.configuration.doubletapcontrol.doubletapaction.internal.DoubleTapActionFeatureImpl
import com.galvemex.nativemonitoring.services.configuration.hfpwideband.internal.HfpWideBandFeatureImpl
import com.galvemex.nativemonitoring.services.configuration.ibeacon.internal.IBeaconFeatureImpl
import com.galvemex.nativemonitoring.services.configuration.rendezvousid.internal.RendezvousIdFeatureImpl
import com.galvemex.nativemonitoring.services.configuration.tapsensitivity.internal.TapSensitivityFeatureImpl

import kotlinx.coroutines.CoroutineDispatcher

internal class ConfigurationServiceImpl(
    override val monitoringDevices: Set<out MonitoringDevice>,
    logger: Logger,
    dispatcher: CoroutineDispatcher
) : ConfigurationService {
    /**
     * Kotlin's default lazy is synchronized, so at most one container exists per service, even if
     * both dependent features are first read at once.
     */
    private val sharedClientDataContainer: SharedClientDataContainer by lazy {
        SharedClientDataContainerImpl(logger, dispatcher)
    }

    /**
     * Each lazy block below runs at most once, and later reads return the cached feature, so any
     * state a feature holds lasts as long as this service.
     */
    override val acceptEndCallOrAcceptStream: AcceptEndCallOrAcceptStreamFeatureImpl by lazy {
        AcceptEndCallOrAcceptStreamFeatureImpl(monitoringDevices, logger, dispatcher)
    }

    override val autoOn: AutoOnFeatureImpl by lazy {
        AutoOnFeatureImpl(monitoringDevices, logger, dispatcher)
    }

    /**
     * Reading this property also forces the shared container into existence if rendezvousId has
     * not already done so.
     */
    override val countryCode: CountryCodeFeatureImpl by lazy {
        CountryCodeFeatureImpl(monitoringDevices, logger, dispatcher, sharedClientDataContainer)
    }

    override val doubleTapAction: DoubleTapActionFeatureImpl by lazy {
        DoubleTapActionFeatureImpl(monitoringDevices, logger, dispatcher)
    }

    override val hfpWideBand: HfpWideBandFeatureImpl by lazy {
        HfpWideBandFeatureImpl(monitoringDevices, logger, dispatcher)
    }

    override val iBeacon: IBeaconFeatureImpl by lazy {
        IBeaconFeatureImpl(monitoringDevices, logger, dispatcher)
    }

    override val rendezvousId: RendezvousIdFeatureImpl by lazy {
        RendezvousIdFeatureImpl(monitoringDevices, logger, dispatcher, sharedClientDataContainer)
    }

    override val tapSensitivity: TapSensitivityFeatureImpl by lazy {
        TapSensitivityFeatureImpl(monitoringDevices, logger, dispatcher)
    }
}
