/*
 * Boots the whole app under Robolectric through ContainerBootstrapper with a minimal app
 * configurator, then checks the resulting container. The checks cover the services
 * Application.onCreate resolves, every common type getter of CommonTypeProvider, the health
 * manager in demo mode, and discovery and pairing through the core bridge. start() builds a fresh
 * container for each test and stores it in a field, so the @After method can deactivate the bridge
 * that test activated. Every test must call start() before resolving anything.
 */
package com.galvemex.mobileapps.bootstrapper.impl

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetManager
import androidx.preference.PreferenceManager
import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.application.DemoServiceObserver
import com.galvemex.mobileapps.application.SetEnabledCanExecute
import com.galvemex.mobileapps.application.configuration.ConfigurationManager
import com.galvemex.mobileapps.application.configuration.ConfigurationManagerImpl
import com.galvemex.mobileapps.application.configuration.ConfigurationServiceProvider
import com.galvemex.mobileapps.application.configuration.ConfigurationServiceProviderImpl
import com.galvemex.mobileapps.application.demo.DemoModeNameProvider
import com.galvemex.mobileapps.application.dispatcher.DispatcherProviderFactory
import com.galvemex.mobileapps.application.health.data.HealthGenericResult
import com.galvemex.mobileapps.application.health.service.demo.DemoHealthDataManager
import com.galvemex.mobileapps.application.health.service.demo.DemoHealthDataManagerImpl
import com.galvemex.mobileapps.application.health.service.health.HealthManager
import com.galvemex.mobileapps.application.health.service.health.HealthManagerImpl
import com.galvemex.mobileapps.application.health.steps.data.StepsData
import com.galvemex.mobileapps.application.pairing.PairingManager
import com.galvemex.mobileapps.application.pairing.PairingManagerImpl
import com.galvemex.mobileapps.application.remotecontrol.RemoteControlManager
import com.galvemex.mobileapps.application.remotecontrol.RemoteControlManagerImpl
import com.galvemex.mobileapps.application.remotecontrol.RemoteControlServiceProvider
import com.galvemex.mobileapps.application.remotecontrol.RemoteControlServiceProviderImpl
import com.galvemex.mobileapps.audiologicalcore.Side
import com.galvemex.mobileapps.bootstrapper.CommonTypeProvider
import com.galvemex.mobileapps.communicationchannelmobilecore.MobileCoreBridge
import com.galvemex.mobileapps.ditutility.AbstractContainerConfigurator
import com.galvemex.mobileapps.ditutility.Container
import com.galvemex.mobileapps.ditutility.ContainerRegistrar
import com.galvemex.mobileapps.ditutility.ContainerResolver
import com.galvemex.mobileapps.hdpairingservices.DiscoveryObserver
import com.galvemex.mobileapps.hdpairingservices.FittingDevicesInfo
import com.galvemex.mobileapps.hdpairingservices.PairingError
import com.galvemex.mobileapps.hdpairingservices.PairingHistory
import com.galvemex.mobileapps.hdpairingservices.PairingResult
import com.galvemex.mobileapps.hdpairingservices.PairingServiceObserver
import com.galvemex.mobileapps.hdpairingservices.PairingStatus
import com.galvemex.mobileapps.requiredinterface.DiscoveryWorkflowServiceAsync
import com.galvemex.mobileapps.requiredinterface.PairingWorkflowServiceAsync
import com.galvemex.mobileapps.userinterface.apikeys.WebSecretConfigurator
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Modifier
import java.util.Date
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The app's start: ContainerBootstrapper runs every configurator (glue configures the SDK, the
 * communication channel activates the mobile core bridge on it), then CommonTypeProvider.create
 * through the OptimaCommonPackage stand-in, registers every common type and initializes the
 * deferred types; then the services are resolved as Application.onCreate resolves them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BootstrapTest {

    /**
     * What the app's AppProjectConfigurator (userinterface) registers that the services
     * and the core resolve; its screens are left out.
     */
    private class AppConfigurator(private val application: Application) : AbstractContainerConfigurator() {
        /**
         * Registers the application under both Context and Application, so a service asking for
         * either key gets the same instance.
         */
        override fun configure(registrar: ContainerRegistrar) {
            registrar.registerSingletonInstance(application, Context::class.java)
            registrar.registerSingletonInstance(application, Application::class.java)
            // Binds the WebSecretConfigurator of the userinterface package to the application
            // package's class of the same simple name, which is why one of them is fully
            // qualified.
            registrar.registerSingleton(
                WebSecretConfigurator::class.java,
                com.galvemex.mobileapps.application.WebSecretConfigurator::class.java
            )
            registrar.registerType(DemoHealthDataManagerImpl::class.java, DemoHealthDataManager::class.java)
            registrar.registerSingletonInstance(object : DemoModeNameProvider {
                override val demoModeName: String? = null
            }, DemoModeNameProvider::class.java)
        }

        /**
         * Runs with a resolver already available. It adds the default shared preferences and the
         * asset manager, both taken from the application this configurator holds.
         */
        override fun postConfigure(resolver: ContainerResolver, registrar: ContainerRegistrar) {
            registrar.registerSingletonInstance(
                PreferenceManager.getDefaultSharedPreferences(application),
                SharedPreferences::class.java
            )
            registrar.registerSingletonInstance(application.assets, AssetManager::class.java)
        }
    }

    private var container: Container? = null

    private fun start(): Container {
        val container = Container().also { this.container = it }
        // The same container is passed for both container parameters of bootstrap, so every
        // registration lands in the container the tests resolve from.
        ContainerBootstrapper().bootstrap(container, container, AppConfigurator(RuntimeEnvironment.getApplication()))
        return container
    }

    @After
    fun stopTheCore() {
        // The SDK and the mobile core are one per process: the app's bridge disposes both.
        container?.resolve(MobileCoreBridge::class.java)?.deactivate()
    }

    @Test
    fun theAppStartsAndResolvesItsServicesAsApplicationDoes() {
        val container = start()

        // Application.onCreate binds the three providers to the instances of their implementations.
        val configurationProvider = container.resolve(ConfigurationServiceProviderImpl::class.java)
        // Registering the resolved implementation as the interface's singleton makes later
        // resolves of the interface return this very instance, as asserted further down.
        container.registerSingletonInstance(configurationProvider, ConfigurationServiceProvider::class.java)
        container.registerSingletonInstance(
            container.resolve(RemoteControlServiceProviderImpl::class.java),
            RemoteControlServiceProvider::class.java
        )
        val pairingManager = container.resolve(PairingManagerImpl::class.java)
        container.registerSingletonInstance(pairingManager, PairingManager::class.java)

        assertTrue(container.resolve(HealthManager::class.java) is HealthManagerImpl)
        // Two resolves returning the same object show the health manager is held as a singleton.
        assertSame(container.resolve(HealthManager::class.java), container.resolve(HealthManager::class.java))
        // Resolved only to prove the container can build it; the result is not used.
        container.resolve(DispatcherProviderFactory::class.java)
        // The call must complete without throwing in the test environment.
        container.resolve(AnalyticsLogger::class.java).setUserProperty("font_scale", "1.0")
        assertTrue(container.resolve(ConfigurationManager::class.java) is ConfigurationManagerImpl)
        assertTrue(container.resolve(RemoteControlManager::class.java) is RemoteControlManagerImpl)
        assertSame(pairingManager, container.resolve(PairingManager::class.java))
        assertSame(configurationProvider, container.resolve(ConfigurationServiceProvider::class.java))
        // the core bridge the communication channel activated is the one the native core is given
        assertTrue(container.resolve(MobileCoreBridge::class.java) is
            com.galvemex.mobileapps.communicationchannelmobilecore.impl.mobilecorebridge.MobileCoreBridge)
    }

    @Test
    fun theCommonTypesOfTheCoreAreRegisteredAndResolvable() {
        val container = start()
        // Every abstract method of CommonTypeProvider that takes no arguments is treated as a
        // common type getter, and its return type is the key resolved from the container.
        val getters = CommonTypeProvider::class.java.declaredMethods
            .filter { Modifier.isAbstract(it.modifiers) && it.parameterCount == 0 }

        // The fixed count makes adding or removing a getter fail here until the expected number is
        // updated.
        assertEquals(46, getters.size)
        getters.forEach { getter ->
            val resolved = container.resolve(getter.returnType)
            assertTrue(getter.name, getter.returnType.isInstance(resolved))
            // A second resolve must return the same object, so every common type is held as a
            // singleton; the getter name labels any failure.
            assertSame(getter.name, resolved, container.resolve(getter.returnType))
        }
    }

    @Test
    fun inDemoModeTheHealthManagerGivesTheDemoData() {
        val container = start()
        val healthManager = container.resolve(HealthManager::class.java)
        val demoService = container.resolve(DemoService::class.java)
        val switchedOn = CountDownLatch(1)
        // The observer is registered before the switch is flipped, so the change to enabled is
        // delivered to it.
        demoService.registerObserverAsync(object : DemoServiceObserver() {
            override fun onStateChanged(isDemoEnabled: Boolean, setIsDemoEnabledCanExecute: SetEnabledCanExecute) {
                if (isDemoEnabled) switchedOn.countDown()
            }
        })

        demoService.setIsEnabledAsync(true)
        // Fails if the core has not reported demo mode enabled within 5 seconds.
        assertTrue(switchedOn.await(5, TimeUnit.SECONDS))

        // The manager hears the switch on the core's dispatcher too; until then a query waits for
        // the SDK's health service, which no paired device has started.
        val steps = runBlocking {
            var result: HealthGenericResult<StepsData, *>? = null
            val until = System.currentTimeMillis() + 5000
            while (result == null && System.currentTimeMillis() < until) {
                // Each attempt is cut off after 100 ms and yields null, and the loop retries until
                // a result arrives or 5 seconds pass. If time runs out, result stays null and the
                // equality below fails.
                result = withTimeoutOrNull(100) { healthManager.getStepsCount(Date(0), Date()) }
            }
            result
        }
        // The expected counts are the values the demo health data yields for the range from the
        // epoch to now.
        assertEquals(HealthGenericResult.Success(StepsData(1000, 1000, 2345)), steps)
    }

    @Test
    fun theSimulatedPairIsDiscoveredAndPairedThroughTheCoreBridge() {
        val container = start()
        // A blocking queue hands discoveries from the observer's thread to the test thread, which
        // waits on it with poll.
        val discovered = LinkedBlockingQueue<FittingDevicesInfo>()
        val discovery = container.resolve(DiscoveryWorkflowServiceAsync::class.java)
        discovery.registerObserverAsync(object : DiscoveryObserver() {
            override fun deviceDiscovered(fittingDevicesInfo: FittingDevicesInfo) {
                discovered.add(fittingDevicesInfo)
            }
            override fun incompatibleDeviceDiscovered(name: String) = Unit
            override fun deviceDisappeared(deviceHandleId: Int) = Unit
            override fun fittingDevicesInfoUpdated(fittingDevicesInfo: FittingDevicesInfo) = Unit
            override fun deviceButtonPressed(deviceHandleId: Int) = Unit
            override fun onError(pairingError: PairingError) = Unit
        })

        discovery.startAsync()
        // Takes the first two discoveries, waiting up to 30 s for each; poll returns null on
        // timeout and the !! then fails the test.
        val fittings = List(2) { discovered.poll(30, TimeUnit.SECONDS)!! }
        discovery.stopAsync()

        // single() throws unless a fitting carries exactly one device info. associateBy keeps one
        // entry per side, so two fittings on the same side would make a getValue below fail.
        val bySide = fittings.associateBy { it.deviceInfos.single().side }
        assertEquals("HD-Left", bySide.getValue(Side.LEFT).deviceInfos.single().bluetoothDeviceName)
        assertEquals("HD-Right", bySide.getValue(Side.RIGHT).deviceInfos.single().bluetoothDeviceName)

        val results = LinkedBlockingQueue<PairingResult>()
        val pairing = container.resolve(PairingWorkflowServiceAsync::class.java)
        pairing.registerObserverAsync(object : PairingServiceObserver() {
            override fun pairingHistoryChanged(pairingHistory: PairingHistory) = Unit
            override fun onPairDeviceResult(pairingResult: PairingResult) {
                results.add(pairingResult)
            }
            override fun previousPairingsRemoved() = Unit
        })

        // Only the left fitting is paired, so exactly one result is awaited.
        pairing.pairAsync(bySide.getValue(Side.LEFT))

        // Waits up to 30 s; a null on timeout fails the test through !!.
        val result = results.poll(30, TimeUnit.SECONDS)!!
        assertEquals(Side.LEFT, result.side)
        assertEquals(PairingStatus.PAIRED, result.status)
    }
}
