package com.galvemex.mobileapps.bootstrapper.impl

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.application.DemoServiceObserver
import com.galvemex.mobileapps.application.SetEnabledCanExecute
import com.galvemex.mobileapps.bootstrapper.CommonTypeProvider
import com.galvemex.mobileapps.bootstrapper.impl.ContainerConfigurator.CoreUtilitiesContainerConfigurator
import com.galvemex.mobileapps.bootstrapper.impl.ContainerConfigurator.PlatformAbstractionContainerConfigurator
import com.galvemex.mobileapps.ditutility.Container
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Modifier
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Bootstraps a container as ContainerBootstrapper does, with the configurators that are in the
 * build (glue, application and the app's own need mobilesdk or the UI), then CommonTypeProvider.create
 * through the OptimaCommonPackage stand-in and the registration of every common type.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BootstrapTest {

    private fun bootstrap(): Container {
        val application = RuntimeEnvironment.getApplication()
        val container = Container()
        container.registerSingletonInstance(application, Application::class.java)
        container.registerSingletonInstance(application, Context::class.java)
        // What the app's configurator (userinterface, issue 15) registers for the platform types.
        container.registerSingletonInstance(
            application.getSharedPreferences("bootstrap-test", Context.MODE_PRIVATE),
            SharedPreferences::class.java
        )
        val configurators = listOf(
            com.galvemex.mobileapps.analytics.ProjectConfigurator(),
            com.galvemex.mobileapps.analytics.optima.ProjectConfigurator(),
            com.galvemex.mobileapps.patientinsights.ProjectConfigurator(),
            CoreUtilitiesContainerConfigurator(),
            PlatformAbstractionContainerConfigurator()
        )
        configurators.forEach { it.configure(container) }
        configurators.forEach { it.postConfigure(container, container) }

        val commonTypeProvider = CommonTypeProvider.create(ContainerBasedNativeTypeProvider(container))!!
        commonTypeGetters().forEach { getter ->
            @Suppress("UNCHECKED_CAST")
            container.registerSingletonInstance(getter.invoke(commonTypeProvider), getter.returnType as Class<Any>)
        }
        return container
    }

    private fun commonTypeGetters() = CommonTypeProvider::class.java.declaredMethods
        .filter { Modifier.isAbstract(it.modifiers) && it.parameterCount == 0 }

    @Test
    fun theCommonTypesOfTheCoreAreRegisteredAndResolvable() {
        val container = bootstrap()
        val getters = commonTypeGetters()

        assertEquals(46, getters.size)
        getters.forEach { getter ->
            val resolved = container.resolve(getter.returnType)
            assertTrue(getter.name, getter.returnType.isInstance(resolved))
            assertSame(getter.name, resolved, container.resolve(getter.returnType))
        }
    }

    @Test
    fun demoModeSwitchedOnReachesTheRegisteredObserver() {
        val demoService = bootstrap().resolve(DemoService::class.java)
        val switchedOn = CountDownLatch(1)
        demoService.registerObserverAsync(object : DemoServiceObserver() {
            override fun onStateChanged(isDemoEnabled: Boolean, setIsDemoEnabledCanExecute: SetEnabledCanExecute) {
                if (isDemoEnabled) switchedOn.countDown()
            }
        })

        demoService.setIsEnabledAsync(true)

        assertTrue(switchedOn.await(5, TimeUnit.SECONDS))
    }
}
