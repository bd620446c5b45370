/*
 * Builds the app's dependency container the way the app's start-up does, for tests that drive the
 * application services end to end under Robolectric. AppConfigurator registers the Robolectric
 * application and the user-interface pieces these services need, then, in postConfigure,
 * preferences, assets and an ActivityProvider. After bootstrapping, init resolves the
 * configuration, remote control and pairing providers and binds each one to its interface.
 * connect() comes after construction and waits for demo mode and both device connections; stop()
 * comes last, since it shuts down the process-wide core.
 */
package com.galvemex.mobileapps.application

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetManager
import android.os.Looper
import androidx.preference.PreferenceManager
import com.galvemex.mobileapps.application.configuration.ConfigurationServiceProvider
import com.galvemex.mobileapps.application.configuration.ConfigurationServiceProviderImpl
import com.galvemex.mobileapps.application.demo.DemoModeNameProvider
import com.galvemex.mobileapps.application.demo.isDemoModeEnabledStateFlow
import com.galvemex.mobileapps.application.health.service.demo.DemoHealthDataManager
import com.galvemex.mobileapps.application.health.service.demo.DemoHealthDataManagerImpl
import com.galvemex.mobileapps.application.pairing.PairingManager
import com.galvemex.mobileapps.application.pairing.PairingManagerImpl
import com.galvemex.mobileapps.application.remotecontrol.RemoteControlServiceProvider
import com.galvemex.mobileapps.application.remotecontrol.RemoteControlServiceProviderImpl
import com.galvemex.mobileapps.applicationstaterepository.ConnectedDeviceInfo
import com.galvemex.mobileapps.applicationstaterepository.ConnectedDeviceInfoObserver
import com.galvemex.mobileapps.audiologicalcore.Side
import com.galvemex.mobileapps.bootstrapper.impl.ContainerBootstrapper
import com.galvemex.mobileapps.communicationchannelmobilecore.MobileCoreBridge
import com.galvemex.mobileapps.coreutilities.framework.ActivityProvider
import com.galvemex.mobileapps.ditutility.AbstractContainerConfigurator
import com.galvemex.mobileapps.ditutility.Container
import com.galvemex.mobileapps.ditutility.ContainerRegistrar
import com.galvemex.mobileapps.ditutility.ContainerResolver
import com.galvemex.mobileapps.userinterface.EmulationDatasetService
import com.galvemex.mobileapps.userinterface.apikeys.WebSecretConfigurator
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.manager.VolumeControlSliderManager
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.micattenuation.MicAttenuationManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The app started as Application.onCreate starts it (cf. BootstrapTest): the container bootstrapped
 * with what the app's AppProjectConfigurator (user interface) registers for these services,
 * then the three providers bound. With [demo], demo mode is switched on before the services are made,
 * as a user who left it on finds it at the next start.
 */
internal class StartedApp(private val demo: Boolean = false) {

    /**
     * Takes the container itself so that the demo name provider can resolve services from it
     * later.
     */
    private class AppConfigurator(private val application: Application, private val container: Container) : AbstractContainerConfigurator() {
        override fun configure(registrar: ContainerRegistrar) {
            // The same Robolectric application is registered under both Context and Application.
            registrar.registerSingletonInstance(application, Context::class.java)
            registrar.registerSingletonInstance(application, Application::class.java)
            // As in the registerType call below, the implementation comes first and the type it
            // serves second: the user-interface WebSecretConfigurator is registered for the
            // application package's type of that name.
            registrar.registerSingleton(
                WebSecretConfigurator::class.java,
                com.galvemex.mobileapps.application.WebSecretConfigurator::class.java
            )
            registrar.registerType(DemoHealthDataManagerImpl::class.java, DemoHealthDataManager::class.java)
            // as DemoModeNameProviderImpl (kept out with the user interface): the active data set's name
            registrar.registerSingletonInstance(object : DemoModeNameProvider {
                // Resolved on every read, not at registration, so EmulationDatasetService only has
                // to be in the container by the time the name is asked for.
                override val demoModeName: String?
                    get() = container.resolve(EmulationDatasetService::class.java).activeDataset.name
            }, DemoModeNameProvider::class.java)
            registrar.registerSingleton(MicAttenuationManager::class.java)
            registrar.registerType(VolumeControlSliderManager::class.java)
        }

        override fun postConfigure(resolver: ContainerResolver, registrar: ContainerRegistrar) {
            registrar.registerSingletonInstance(
                PreferenceManager.getDefaultSharedPreferences(application),
                SharedPreferences::class.java
            )
            registrar.registerSingletonInstance(application.assets, AssetManager::class.java)
            registrar.registerSingletonInstance(ActivityManager(resolver), ActivityProvider::class.java)
        }
    }

    val container = Container()
    /**
     * Holds the demo flag's collection started in connect(); stop() cancels it first.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    init {
        // The container is passed as both the registrar and the resolver.
        ContainerBootstrapper().bootstrap(container, container, AppConfigurator(RuntimeEnvironment.getApplication(), container))
        if (demo) container.resolve(DemoService::class.java).setIsEnabledAsync(true)
        // Each provider is resolved from its implementation class, and that same instance is then
        // registered as the singleton for its interface, so later lookups by interface share it.
        container.registerSingletonInstance(
            container.resolve(ConfigurationServiceProviderImpl::class.java), ConfigurationServiceProvider::class.java
        )
        container.registerSingletonInstance(
            container.resolve(RemoteControlServiceProviderImpl::class.java), RemoteControlServiceProvider::class.java
        )
        container.registerSingletonInstance(container.resolve(PairingManagerImpl::class.java), PairingManager::class.java)
    }

    /**
     * Connects the hearing devices as the app's screens do, and waits until both are the last
     * connected devices. The services made before hear the demo flag and the connected devices on
     * the core's dispatcher first: they were registered before these observers.
     */
    fun connect() {
        // awaitTrue idles the main looper while it polls, so work posted there can run until the
        // flow shows the expected flag.
        val demoFlag = container.resolve(DemoService::class.java).isDemoModeEnabledStateFlow(scope)
        awaitTrue { demoFlag.value == demo }
        // One count per side: the latch opens after two last-connected-handle changes, e.g. left
        // then right.
        val connected = CountDownLatch(2)
        container.resolve(ConnectedDeviceInfo::class.java).registerObserver(object : ConnectedDeviceInfoObserver() {
            override fun onLastConnectedDeviceHandleChanged(side: Side, handle: String, connectedDeviceIdentifier: String) =
                connected.countDown()
        })
        Thread.sleep(100)
        container.resolve(ConnectionService::class.java).connectAsync()
        // Fails the test if both changes don't arrive within 20 seconds.
        assertTrue(connected.await(20, TimeUnit.SECONDS))
        Thread.sleep(100)
    }

    /** The SDK and the mobile core are one per process: the app's bridge disposes both. */
    fun stop() {
        // The scope is cancelled before the bridge is deactivated, so the demo flag collection
        // ends first.
        scope.cancel()
        container.resolve(MobileCoreBridge::class.java).deactivate()
    }
}

/** Waits until [condition] holds, running what was posted to the main thread meanwhile. */
internal fun awaitTrue(timeoutMillis: Long = 20_000, condition: () -> Boolean) {
    // The deadline is set from the wall clock; with the default 20000 ms and 10 ms pauses, that
    // allows at most about 2000 rounds.
    val until = System.currentTimeMillis() + timeoutMillis
    while (true) {
        // Runs everything queued on the Robolectric main looper before each check, so callbacks
        // posted there can change what condition sees.
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        // Checked only after the condition has failed, so a condition that holds on the last round
        // still passes.
        assertTrue("timed out", System.currentTimeMillis() < until)
        Thread.sleep(10)
    }
}
