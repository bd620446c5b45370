/*
 * Checks that ContainerBasedNativeTypeProvider hands the native core the very instances the
 * started app's container resolves. The test starts a StartedApp and wraps its container in the
 * provider. It then finds NativeTypeProvider's getters by reflection, calls each one, and compares
 * the result by identity with container.resolve of the getter's return type. Last, it checks two
 * results of the platform layer's post-configuration: the logger's exclude filter, and the name of
 * the dispatch queue's thread.
 */
package com.galvemex.mobileapps.bootstrapper.impl

import android.app.Application
import com.galvemex.mobileapps.application.StartedApp
import com.galvemex.mobileapps.bootstrapper.NativeTypeProvider
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.Operation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Modifier

/**
 * What the native core is handed: every type of NativeTypeProvider comes from the container, as the
 * configurators of the app's packages and of the platform layer registered it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NativeTypeProviderTest {

    /**
     * Holds the started app so that stop() runs even when an assertion fails. It stays null if the
     * test never got as far as starting one, and then the safe call skips the stop.
     */
    private var app: StartedApp? = null

    @After
    fun stop() {
        app?.stop()
    }

    @Test
    fun theCoreIsHandedTheOneInstanceOfEachPlatformTypeTheConfiguratorsRegistered() {
        val container = StartedApp().also { app = it }.container
        val provider = ContainerBasedNativeTypeProvider(container)
        // Only abstract methods with no parameters count as getters, so a method with parameters
        // or with a body is never invoked here.
        val getters = NativeTypeProvider::class.java.declaredMethods
            .filter { Modifier.isAbstract(it.modifiers) && it.parameterCount == 0 }

        // This pins the interface's size. A getter added to NativeTypeProvider, or one removed
        // from it, changes the count and fails the test until the test accounts for it.
        assertEquals(20, getters.size)
        // The RatingsStore keeps its key in EncryptedSharedPreferences, which needs the Android
        // keystore that this host lacks (the app's configurator registers them).
        getters.filter { it.name != "getRatingsStore" }.forEach { getter ->
            val handed = getter.invoke(provider)
            assertNotNull(getter.name, handed)
            // The check is assertSame, not assertEquals. A type registered per resolve would fail
            // here, because each resolve builds a new instance.
            assertSame(getter.name, container.resolve(getter.returnType), handed)
        }

        // The platform layer's postConfigure: the logger leaves out the chatty levels, and the
        // core's queue is the one named "Core".
        assertEquals(listOf(LogLevel.DEBUGGING, LogLevel.VERBOSE, LogLevel.WARNING), provider.platformLogger.excludeFilter)
        // Written on the queue's thread and read only after enqueueAndWait returns, so no latch is
        // needed.
        var thread: String? = null
        provider.sequentialDispatchQueue.enqueueAndWait(object : Operation() {
            override fun execute() {
                thread = Thread.currentThread().name
            }
        })
        assertEquals("Core", thread)
    }
}
