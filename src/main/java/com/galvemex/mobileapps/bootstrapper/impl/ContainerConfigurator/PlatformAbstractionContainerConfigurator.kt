/*
 * Sets up the platform-abstraction layer in the dependency container in two phases. configure maps
 * each concrete implementation to its public interface as a singleton. postConfigure then resolves
 * some of those singletons to finish setup: it filters the logger, creates the shared "Core"
 * dispatch queue and builds the application-state provider. This second phase depends on configure
 * having run first, and it also needs an Application already registered in the container.
 */
package com.galvemex.mobileapps.bootstrapper.impl.ContainerConfigurator

import android.app.Application

import com.galvemex.mobileapps.ditutility.AbstractContainerConfigurator
import com.galvemex.mobileapps.ditutility.ContainerRegistrar
import com.galvemex.mobileapps.ditutility.ContainerResolver
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.SequentialDispatchQueue
import com.galvemex.mobileapps.platformabstraction.applicationstate.impl.ApplicationStateProvider
import com.galvemex.mobileapps.platformabstraction.embeddedcontents.impl.EmbeddedContentsProvider
import com.galvemex.mobileapps.platformabstraction.embeddedcontents.impl.FileProvider
import com.galvemex.mobileapps.platformabstraction.hashing.impl.HashFactory
import com.galvemex.mobileapps.platformabstraction.location.LocationServicesManager
import com.galvemex.mobileapps.platformabstraction.logging.impl.PlatformLogger
import com.galvemex.mobileapps.platformabstraction.storage.impl.EncryptedKeyValueStore
import com.galvemex.mobileapps.platformabstraction.storage.impl.KeyValueStore
import com.galvemex.mobileapps.platformabstraction.threading.impl.Dispatcher
import com.galvemex.mobileapps.platformabstraction.threading.impl.SequentialDispatchQueueFactory
import com.galvemex.mobileapps.platformabstraction.timer.impl.TimerFactory
import com.galvemex.mobileapps.platformabstraction.uuid.impl.UuidFactory
import com.galvemex.mobileapps.platformabstraction.web.impl.HttpClient
import com.galvemex.mobileapps.platformabstraction.web.impl.UrlFactory
import com.galvemex.mobileapps.platformabstraction.webconnectivity.impl.WebConnectivity
import com.galvemex.mobileapps.platformabstraction.ApplicationStateProvider as PlatformAbstractionApplicationStateProvider
import com.galvemex.mobileapps.platformabstraction.Dispatcher as PlatformAbstractionDispatcher
import com.galvemex.mobileapps.platformabstraction.EmbeddedContentsProvider as PlatformAbstractionEmbeddedContentsProvider
import com.galvemex.mobileapps.platformabstraction.HashFactory as PlatformAbstractionHashFactory
import com.galvemex.mobileapps.platformabstraction.HttpClient as PlatformAbstractionHttpClient
import com.galvemex.mobileapps.platformabstraction.KeyValueStore as PlatformAbstractionKeyValueStore
import com.galvemex.mobileapps.platformabstraction.LocationServicesManager as PlatformAbstractionLocationServicesManager
import com.galvemex.mobileapps.platformabstraction.PlatformLogger as PlatformAbstractionPlatformLogger
import com.galvemex.mobileapps.platformabstraction.SequentialDispatchQueueFactory as PlatformAbstractionSequentialDispatchQueueFactory
import com.galvemex.mobileapps.platformabstraction.TimerFactory as PlatformAbstractionTimerFactory
import com.galvemex.mobileapps.platformabstraction.UrlFactory as PlatformAbstractionUrlFactory
import com.galvemex.mobileapps.platformabstraction.UuidFactory as PlatformAbstractionUuidFactory
import com.galvemex.mobileapps.platformabstraction.WebConnectivity as PlatformAbstractionWebConnectivity
import com.galvemex.mobileapps.platformabstraction.embeddedcontents.FileProvider as PlatformAbstractionFileProvider

class PlatformAbstractionContainerConfigurator : AbstractContainerConfigurator() {
    /**
     * Each call passes the implementation class first and the interface it is exposed as second.
     * Callers should resolve the aliased platformabstraction interfaces, not the impl classes.
     */
    override fun configure(containerRegistrar: ContainerRegistrar) {
        containerRegistrar.registerSingleton(PlatformLogger::class.java, PlatformAbstractionPlatformLogger::class.java)
        containerRegistrar.registerSingleton(
            EmbeddedContentsProvider::class.java,
            PlatformAbstractionEmbeddedContentsProvider::class.java
        )
        containerRegistrar.registerSingleton(
            FileProvider::class.java,
            PlatformAbstractionFileProvider::class.java
        )
        containerRegistrar.registerSingleton(
            SequentialDispatchQueueFactory::class.java,
            PlatformAbstractionSequentialDispatchQueueFactory::class.java
        )
        containerRegistrar.registerSingleton(KeyValueStore::class.java, PlatformAbstractionKeyValueStore::class.java)
        // Unlike the other entries, the encrypted store has no separate interface and is
        // registered only under its own class.
        containerRegistrar.registerSingleton(EncryptedKeyValueStore::class.java)
        containerRegistrar.registerSingleton(Dispatcher::class.java, PlatformAbstractionDispatcher::class.java)
        containerRegistrar.registerSingleton(
            LocationServicesManager::class.java,
            PlatformAbstractionLocationServicesManager::class.java
        )
        containerRegistrar.registerSingleton(TimerFactory::class.java, PlatformAbstractionTimerFactory::class.java)
        containerRegistrar.registerSingleton(WebConnectivity::class.java, PlatformAbstractionWebConnectivity::class.java)
        containerRegistrar.registerSingleton(HttpClient::class.java, PlatformAbstractionHttpClient::class.java)
        containerRegistrar.registerSingleton(UrlFactory::class.java, PlatformAbstractionUrlFactory::class.java)
        containerRegistrar.registerSingleton(UuidFactory::class.java, PlatformAbstractionUuidFactory::class.java)
        containerRegistrar.registerSingleton(HashFactory::class.java, PlatformAbstractionHashFactory::class.java)
    }

    /**
     * These steps only resolve types registered in configure or elsewhere. Nothing is constructed
     * here until those registrations exist.
     */
    override fun postConfigure(
        containerResolver: ContainerResolver,
        containerRegistrar: ContainerRegistrar
    ) {
        // Messages at these levels are dropped, so only the levels not listed, for example errors,
        // reach the log output.
        val excludeLogFilter = arrayListOf(
            LogLevel.DEBUGGING,
            LogLevel.VERBOSE,
            LogLevel.WARNING,
        )

        // The filter is applied to whatever instance the interface resolves to, which configure
        // maps to the impl PlatformLogger.
        containerResolver.resolve(PlatformAbstractionPlatformLogger::class.java).setExcludeFilter(excludeLogFilter)

        // The factory itself is a singleton, but each create call makes a new queue. Registering
        // this one as an instance means every consumer of SequentialDispatchQueue shares the
        // single queue named "Core".
        val mainQueue = containerResolver.resolve(PlatformAbstractionSequentialDispatchQueueFactory::class.java)
            .create("Core")

        containerRegistrar.registerSingletonInstance(mainQueue, SequentialDispatchQueue::class.java)

        // The Application must already be in the container; this configurator never registers it.
        val application = containerResolver.resolve(Application::class.java)

        val logger = containerResolver.resolve(PlatformAbstractionPlatformLogger::class.java)

        // The provider is built by hand with the resolved Application and logger. It is then
        // exposed as an instance under the platform interface rather than registered as a class
        // for the container to construct.
        val applicationStateProvider = ApplicationStateProvider(application, logger)
        containerRegistrar.registerSingletonInstance(
            applicationStateProvider,
            PlatformAbstractionApplicationStateProvider::class.java
        )
    }
}
