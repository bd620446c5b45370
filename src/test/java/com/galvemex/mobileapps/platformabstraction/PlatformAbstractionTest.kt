/*
 * Exercises the platform layer's Android implementations under Robolectric. KeyValueStore is
 * tested over SharedPreferences, and the sequential dispatch queue for order and for shutdown.
 * ApplicationStateProvider is fed the lifecycle callbacks of a translucent activity, and a timer
 * from TimerFactory is checked to fire once.
 */
package com.galvemex.mobileapps.platformabstraction

import android.app.Activity
import android.app.Application
import android.content.Context
import com.galvemex.mobileapps.platformabstraction.applicationstate.impl.ApplicationStateProvider
import com.galvemex.mobileapps.platformabstraction.logging.impl.PlatformLogger
import com.galvemex.mobileapps.platformabstraction.storage.impl.KeyValueStore
import com.galvemex.mobileapps.platformabstraction.threading.impl.SequentialDispatchQueueFactory
import com.galvemex.mobileapps.platformabstraction.timer.impl.TimerFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Collections
import java.util.Date
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlatformAbstractionTest {

    /**
     * Wraps a lambda as an Operation, to be queued.
     */
    private fun operation(block: () -> Unit) = object : Operation() {
        override fun execute() = block()
    }

    @Test
    fun keyValueStoreKeepsValuesOfEachTypeUntilRemoved() {
        // The preferences start empty in each test, so allKeys is exactly the four keys stored
        // below.
        val preferences = RuntimeEnvironment.getApplication()
            .getSharedPreferences("platform-test", Context.MODE_PRIVATE)
        val store = KeyValueStore(preferences)

        assertTrue(store.storeBool("bool", true))
        assertTrue(store.storeString("string", "text"))
        assertTrue(store.storeDate("date", Date(1_700_000_000_000)))
        assertTrue(store.storeDouble("double", -2.5))

        assertTrue(store.retrieveBool("bool", false))
        assertEquals("text", store.retrieveString("string", ""))
        // The date comes back equal to the millisecond.
        assertEquals(Date(1_700_000_000_000), store.retrieveDate("date", Date(0)))
        // A delta of 0.0 demands exact equality, and -2.5 is exactly representable as a double.
        assertEquals(-2.5, store.retrieveDouble("double", 0.0), 0.0)
        assertEquals(setOf("bool", "string", "date", "double"), store.allKeys.toSet())

        store.removeKey("string")
        assertFalse(store.hasKey("string"))
        // A removed key yields the given default.
        assertEquals("default", store.retrieveString("string", "default"))
    }

    @Test
    fun sequentialQueueRunsOperationsInOrderOnItsOwnThread() {
        // The name given to create becomes the name of the queue's thread, as the first step
        // records.
        val queue = SequentialDispatchQueueFactory().create("Core")
        // Operations append on the queue's thread and the test reads on its own. enqueueAndWait
        // below guarantees every step has run before the list is read.
        val steps = Collections.synchronizedList(mutableListOf<String>())
        val children = AtomicInteger()

        queue.enqueue(operation { steps += "first on " + Thread.currentThread().name })
        queue.enqueueComposite(object : CompositeOperation() {
            override fun getOperations() = arrayListOf<Operation>(
                operation { children.incrementAndGet() }, operation { children.incrementAndGet() }
            )

            // Runs after both child operations, so it reads a count of 2.
            override fun onComplete() {
                steps += "composite after ${children.get()} children"
            }
        })
        // Because the queue is sequential, this returns only after the earlier operations and the
        // composite have run.
        queue.enqueueAndWait(operation { steps += "last" })

        assertEquals(listOf("first on Core", "composite after 2 children", "last"), steps)
        queue.shutdown()
    }

    @Test
    fun sequentialQueueShutdownStillRunsCompositeAlreadyQueued() {
        val queue = SequentialDispatchQueueFactory().create("Core")
        // Holds the first operation, so the composite is still queued when shutdown is called.
        val release = CountDownLatch(1)
        val completed = CountDownLatch(1)

        // The five-second bound keeps the queue's thread from blocking forever if release is never
        // counted down.
        queue.enqueue(operation { release.await(5, TimeUnit.SECONDS) })
        queue.enqueueComposite(object : CompositeOperation() {
            override fun getOperations() = arrayListOf<Operation>(operation {})

            override fun onComplete() = completed.countDown()
        })
        // Called while the first operation is blocked and the composite is waiting behind it.
        queue.shutdown()
        release.countDown()

        // The composite queued before shutdown still completes.
        assertTrue(completed.await(5, TimeUnit.SECONDS))
    }

    @Test
    fun applicationStaysForegroundWhenATranslucentActivityOverAnotherFinishes() {
        val application = RuntimeEnvironment.getApplication()
        // The provider's lifecycle callbacks are called directly, in the order Android calls them
        // when a translucent activity opens over main and then finishes.
        val provider = ApplicationStateProvider(application, PlatformLogger(application))
        val main = Robolectric.buildActivity(Activity::class.java).get()
        val dialog = Robolectric.buildActivity(Activity::class.java).get()

        provider.onActivityStarted(main)
        provider.onActivityResumed(main)
        // the translucent activity opens over main, which is paused but not stopped
        provider.onActivityPaused(main)
        provider.onActivityStarted(dialog)
        provider.onActivityResumed(dialog)
        // it finishes: main is only resumed, then the closed activity stops
        provider.onActivityPaused(dialog)
        provider.onActivityResumed(main)
        provider.onActivityStopped(dialog)

        // Main was started and never stopped, so the state stays FOREGROUND after dialog stops.
        assertEquals(ApplicationState.FOREGROUND, provider.applicationState)
    }

    @Test
    fun oneShotTimerTicksOnceAfterItsInterval() {
        val ticks = AtomicInteger()
        val ticked = CountDownLatch(1)
        val started = System.nanoTime()

        // The interval is in seconds, 0.05 being the 50 ms the check below expects, and false
        // makes it a one-shot timer.
        TimerFactory().createTimer(0.05, false, object : TimerObserver() {
            override fun onTick() {
                ticks.incrementAndGet()
                ticked.countDown()
            }
        })

        assertTrue(ticked.await(5, TimeUnit.SECONDS))
        // At least 50 ms passed before the tick.
        assertTrue(System.nanoTime() - started >= TimeUnit.MILLISECONDS.toNanos(50))
        // Waits three more intervals, so that a second tick would be counted.
        Thread.sleep(150)
        assertEquals(1, ticks.get())
    }
}
