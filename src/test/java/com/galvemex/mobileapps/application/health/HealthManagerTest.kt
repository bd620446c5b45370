/*
 * Starts the whole app under Robolectric with no hearing device paired, takes its HealthManager
 * from the app's container, and reads both steps and user activity for the span from the epoch to
 * now. Both reads are expected to end in HealthGenericResult.Fail. Each read is capped by a
 * five-second timeout, so a read that never finishes fails the test instead of hanging it.
 */
package com.galvemex.mobileapps.application.health

import android.app.Application
import com.galvemex.mobileapps.application.StartedApp
import com.galvemex.mobileapps.application.health.data.HealthGenericResult
import com.galvemex.mobileapps.application.health.service.health.HealthManager
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

/** The health manager of the started app, with no hearing device paired. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HealthManagerTest {

    /**
     * Kept in a field so the After method can stop the app even when an assertion fails midway; it
     * stays null if the test never started one.
     */
    private var app: StartedApp? = null

    @After
    fun stop() {
        app?.stop()
    }

    @Test
    fun withNoPairedDeviceTheStepsAndActivityReadsEndInAFailure() {
        val app = StartedApp().also { this.app = it }
        val manager = app.container.resolve(HealthManager::class.java)

        // withTimeoutOrNull yields null after 5000 ms, and null is not a Fail, so a hanging read
        // fails the assertion with the message "steps: null".
        val steps = runBlocking { withTimeoutOrNull(5_000) { manager.getStepsCount(Date(0), Date()) } }
        val activity = runBlocking { withTimeoutOrNull(5_000) { manager.getUserActivityData(Date(0), Date()) } }

        assertTrue("steps: $steps", steps is HealthGenericResult.Fail)
        assertTrue("activity: $activity", activity is HealthGenericResult.Fail)
    }
}
