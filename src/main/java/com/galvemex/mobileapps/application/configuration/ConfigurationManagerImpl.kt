/*
 * Implements ConfigurationManager by handing all work to a ServiceManager built from the injected
 * configuration service provider. Each exposed flow is derived from the same-named member through
 * serviceStartingFlow. Configuration changes go through whileStarted, which passes
 * ConfigurationActions to the caller's block.
 */
package com.galvemex.mobileapps.application.configuration

import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobileapps.application.services.ServiceManager
import com.galvemex.mobileapps.application.services.ServiceProvider
import com.galvemex.mobilesdk.services.common.DeviceState
import com.galvemex.mobilesdk.services.common.FeatureState
import com.galvemex.mobilesdk.services.configuration.DoubleTapAction
import com.galvemex.mobilesdk.services.configuration.TapSensitivity
import com.galvemex.mobilesdk.services.configuration.acceptendcalloracceptstream.AcceptEndCallOrAcceptStreamState
import com.galvemex.mobilesdk.services.configuration.autoon.AutoOnState

import kotlinx.coroutines.flow.Flow

/**
 * Gives access to configuration-related services.
 */
class ConfigurationManagerImpl
(
    configServiceProvider: ConfigurationServiceProvider
) : ConfigurationManager {

    // The provider is cast to ServiceProvider. A provider that does not implement that interface
    // throws ClassCastException when this class is constructed. Because of type erasure, the
    // generic arguments are not checked at runtime.
    private val serviceManager = ServiceManager<ConfigurationProperties, ConfigurationActions, StartedConfigurationService>(configServiceProvider as ServiceProvider<ConfigurationProperties, ConfigurationActions, StartedConfigurationService>)

    // These properties are built once, at construction, and each refers to the same Flow instance
    // for the lifetime of the object.
    override val autoOnStates: Flow<Map<DeviceKey, AutoOnState>> = serviceManager.serviceStartingFlow { autoOnStates }
    override val autoOnFeatureState: Flow<FeatureState> = serviceManager.serviceStartingFlow { autoOnFeatureState }
    override val deviceStates: Flow<Map<DeviceKey, DeviceState>> = serviceManager.serviceStartingFlow { deviceStates }
    // This is a function, not a property, so every call builds a new Flow through
    // serviceStartingFlow.
    override fun isStreamingEnabled(): Flow<Map<DeviceKey, AcceptEndCallOrAcceptStreamState>> = serviceManager.serviceStartingFlow { isStreamingEnabled() }
    override val streamingAvailabilityState: Flow<FeatureState> = serviceManager.serviceStartingFlow { streamingAvailabilityState }
    override val doubleTapActionStates: Flow<Map<DeviceKey, DoubleTapAction>> = serviceManager.serviceStartingFlow { doubleTapActionStates }
    override val tapSensitivityStates: Flow<Map<DeviceKey, TapSensitivity>> = serviceManager.serviceStartingFlow { tapSensitivityStates }
    override val doubleTapActionFeatureStates: Flow<Map<DeviceKey, FeatureState>> = serviceManager.serviceStartingFlow { doubleTapActionFeatureStates }
    override val tapSensitivityFeatureStates: Flow<Map<DeviceKey, FeatureState>> = serviceManager.serviceStartingFlow { tapSensitivityFeatureStates }

    // Forwards the block unchanged and returns whatever the ServiceManager's whileStarted returns.
    override suspend fun <T> whileStarted(performActions: suspend (ConfigurationActions) -> T): T =
        serviceManager.whileStarted(performActions)
}
