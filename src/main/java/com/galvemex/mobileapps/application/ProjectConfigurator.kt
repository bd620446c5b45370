/*
 * Registers the application module's types with the ContainerRegistrar passed to configure. Most
 * manager interfaces are bound to an implementation through the two-type-argument form of
 * registerSingleton, and a few classes are registered under their own type. The Mobile SDK-backed
 * and demo service providers and pairing managers are added through registerType by concrete
 * class. This class only declares the registrations; it never resolves or creates any of these
 * types itself.
 */
package com.galvemex.mobileapps.application

import com.galvemex.mobileapps.application.configuration.ConfigurationManager
import com.galvemex.mobileapps.application.configuration.ConfigurationManagerImpl
import com.galvemex.mobileapps.application.configuration.ConfigurationServiceProviderImpl
import com.galvemex.mobileapps.application.configuration.MobileSdkConfigServiceProvider
import com.galvemex.mobileapps.application.demo.DemoModeInfoProvider
import com.galvemex.mobileapps.application.demo.DemoModeStateHolder
import com.galvemex.mobileapps.application.demo.DemoModeStateHolderFactoryImpl
import com.galvemex.mobileapps.application.demo.configuration.DemoConfigServiceProvider
import com.galvemex.mobileapps.application.demo.pairing.DemoPairingManager
import com.galvemex.mobileapps.application.demo.remotecontrol.DemoRemoteControlServiceProvider
import com.galvemex.mobileapps.application.dispatcher.DispatcherProviderFactory
import com.galvemex.mobileapps.application.health.service.health.HealthManager
import com.galvemex.mobileapps.application.health.service.health.HealthManagerImpl
import com.galvemex.mobileapps.application.impl.DefaultInfoAccessPoint
import com.galvemex.mobileapps.application.pairing.MobileSdkPairingManager
import com.galvemex.mobileapps.application.pairing.PairingManagerImpl
import com.galvemex.mobileapps.application.remotecontrol.MobileSdkRemoteControlServiceProvider
import com.galvemex.mobileapps.application.remotecontrol.RemoteControlManager
import com.galvemex.mobileapps.application.remotecontrol.RemoteControlManagerImpl
import com.galvemex.mobileapps.application.remotecontrol.RemoteControlServiceProviderImpl
import com.galvemex.mobileapps.ditutility.AbstractContainerConfigurator
import com.galvemex.mobileapps.ditutility.ContainerRegistrar
import com.galvemex.mobileapps.ditutility.registerSingleton
import com.galvemex.mobileapps.ditutility.registerType

/**
 * Performs dependency registration for application module.
 */
class ProjectConfigurator : AbstractContainerConfigurator() {

    /**
     * Every registration for the module sits in this one call, so a type that this module
     * contributes must be added here.
     */
    override fun configure(containerRegistrar: ContainerRegistrar) {
        // The DataLogger interface in this package shares its simple name with the implementation
        // class in the impl package. The implementation therefore has to be written with its full
        // name to tell the two apart.
        containerRegistrar.registerSingleton<DataLogger, com.galvemex.mobileapps.application.impl.DataLogger>()
        containerRegistrar.registerSingleton<InfoAccessPoint, DefaultInfoAccessPoint>()
        // This call gives one type argument, so the class is registered as itself and not as an
        // interface.
        containerRegistrar.registerSingleton<DispatcherProviderFactory>()
        containerRegistrar.registerSingleton<HealthManager, HealthManagerImpl>()
        containerRegistrar.registerSingleton<ConfigurationManager, ConfigurationManagerImpl>()
        containerRegistrar.registerSingleton<RemoteControlManager, RemoteControlManagerImpl>()
        containerRegistrar.registerSingleton<DemoModeInfoProvider>()
        containerRegistrar.registerSingleton<DemoModeStateHolder.Factory, DemoModeStateHolderFactoryImpl>()

        // Service providers are registered as plain types, not as interfaces.
        containerRegistrar.registerType<MobileSdkConfigServiceProvider>()
        // The Mobile SDK and demo versions of each provider are both registered, and neither
        // replaces the other.
        containerRegistrar.registerType<MobileSdkRemoteControlServiceProvider>()
        containerRegistrar.registerType<MobileSdkPairingManager>()
        containerRegistrar.registerType<DemoConfigServiceProvider>()
        containerRegistrar.registerType<DemoRemoteControlServiceProvider>()

        // These are registered under their concrete class only. ConfigurationManagerImpl asks for
        // a ConfigurationServiceProvider in its constructor, and nothing in this method binds that
        // interface to a type.
        containerRegistrar.registerType<ConfigurationServiceProviderImpl>()
        containerRegistrar.registerType<RemoteControlServiceProviderImpl>()
        containerRegistrar.registerType<DemoPairingManager>()
        containerRegistrar.registerType<PairingManagerImpl>()
    }
}
