/*
 * Adapts a dependency-injection container to the NativeTypeProvider contract: every override
 * forwards to resolver.resolve with the class object of the requested platform or application type
 * and returns whatever the container hands back. Nothing is cached here, so each getter call asks
 * the container again, and whether the same instance comes back depends on how that type was
 * registered. ContainerBootstrapper builds it right after the native types are registered and
 * passes it to CommonTypeProvider.create, so those registrations must already exist by the time
 * any getter is called.
 */
package com.galvemex.mobileapps.bootstrapper.impl

import com.galvemex.mobileapps.analytics.AnalyticsDispatcher
import com.galvemex.mobileapps.application.DataLogger
import com.galvemex.mobileapps.application.InfoAccessPoint
import com.galvemex.mobileapps.application.WebSecretConfigurator
import com.galvemex.mobileapps.bootstrapper.NativeTypeProvider
import com.galvemex.mobileapps.communicationchannelmobilecore.MobileCoreBridge
import com.galvemex.mobileapps.ditutility.ContainerResolver
import com.galvemex.mobileapps.patientinsights.RatingsStore
import com.galvemex.mobileapps.platformabstraction.ApplicationStateProvider
import com.galvemex.mobileapps.platformabstraction.Dispatcher
import com.galvemex.mobileapps.platformabstraction.EmbeddedContentsProvider
import com.galvemex.mobileapps.platformabstraction.HashFactory
import com.galvemex.mobileapps.platformabstraction.HttpClient
import com.galvemex.mobileapps.platformabstraction.KeyValueStore
import com.galvemex.mobileapps.platformabstraction.LocationServicesManager
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.platformabstraction.SequentialDispatchQueue
import com.galvemex.mobileapps.platformabstraction.SequentialDispatchQueueFactory
import com.galvemex.mobileapps.platformabstraction.TimerFactory
import com.galvemex.mobileapps.platformabstraction.UrlFactory
import com.galvemex.mobileapps.platformabstraction.UuidFactory
import com.galvemex.mobileapps.platformabstraction.WebConnectivity

/**
 * Holds only the resolver, and each override has an expression body with no declared type, so its
 * return type is the one inferred from resolve for that class object.
 */
internal class ContainerBasedNativeTypeProvider(private val resolver: ContainerResolver) : NativeTypeProvider() {

    /**
     * Resolution happens when a getter is called, not when this object is constructed, so a type
     * missing from the container goes unnoticed until its getter is first used.
     */
    override fun getPlatformLogger() =
        resolver.resolve(PlatformLogger::class.java)

    override fun getInfoAccessPoint() =
        resolver.resolve(InfoAccessPoint::class.java)

    override fun getCommunicationChannelMobileCoreBridge() =
        resolver.resolve(MobileCoreBridge::class.java)

    override fun getEmbeddedContentsProvider() =
        resolver.resolve(EmbeddedContentsProvider::class.java)

    override fun getSequentialDispatchQueue() =
        resolver.resolve(SequentialDispatchQueue::class.java)

    override fun getSequentialDispatchQueueFactory() =
        resolver.resolve(SequentialDispatchQueueFactory::class.java)

    override fun getAnalyticsDispatcher() =
        resolver.resolve(AnalyticsDispatcher::class.java)

    override fun getKeyValueStore() =
        resolver.resolve(KeyValueStore::class.java)

    override fun getDispatcher() =
        resolver.resolve(Dispatcher::class.java)

    override fun getLocationServicesManager() =
        resolver.resolve(LocationServicesManager::class.java)

    override fun getTimerFactory() =
        resolver.resolve(TimerFactory::class.java)

    override fun getApplicationStateProvider() =
        resolver.resolve(ApplicationStateProvider::class.java)

    override fun getWebConnectivity() =
        resolver.resolve(WebConnectivity::class.java)

    override fun getHttpClient() =
        resolver.resolve(HttpClient::class.java)

    override fun getUrlFactory() =
        resolver.resolve(UrlFactory::class.java)

    override fun getUuidFactory() =
        resolver.resolve(UuidFactory::class.java)

    /**
     * RatingsStore comes from the patient insights package, and DataLogger, InfoAccessPoint and
     * WebSecretConfigurator from the application package, yet this class serves them exactly like
     * the platform abstraction types, by a single resolve on their class object.
     */
    override fun getRatingsStore() =
        resolver.resolve(RatingsStore::class.java)

    override fun getHashFactory() =
        resolver.resolve(HashFactory::class.java)

    override fun getDataLogger() =
        resolver.resolve(DataLogger::class.java)

    override fun getWebSecretConfigurator() =
        resolver.resolve(WebSecretConfigurator::class.java)
}
