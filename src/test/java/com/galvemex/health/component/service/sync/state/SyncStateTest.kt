/*
 * executeBetweenStates publishes IN_PROGRESS before running its block and IDLE after it, even when
 * the block throws, and the block's exception then propagates to the caller. Both tests use a
 * manager on the main looper's Handler and read the published state directly.
 */
package com.galvemex.health.component.service.sync.state

import android.app.Application
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Sync progress published to observers around a sync. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SyncStateTest {

    @Test
    fun progressIsInProgressDuringTheBlockAndIdleAfter() = runBlocking<Unit> {
        val manager = SharedSyncProgressStateManager.newInstance(Handler(Looper.getMainLooper()))
        val seen = mutableListOf<SyncProgressState>()
        // notifyOnRegistration = false keeps the value current at registration out of seen, so
        // seen holds exactly the two transitions caused by the block.
        val token = manager.syncProgressState.register({ seen += it }, notifyOnRegistration = false)

        // The block returns the state it observes, which shows IN_PROGRESS is already published
        // when the block runs.
        val during = manager.executeBetweenStates { manager.syncProgressState.value }

        assertEquals(SyncProgressState.IN_PROGRESS, during)
        assertEquals(SyncProgressState.IDLE, manager.syncProgressState.value)
        assertEquals(listOf(SyncProgressState.IN_PROGRESS, SyncProgressState.IDLE), seen)
        token.hashCode() // kept alive until here: observers are held weakly
    }

    @Test
    fun progressIsIdleAgainWhenTheBlockFails() = runBlocking<Unit> {
        val manager = SharedSyncProgressStateManager.newInstance(Handler(Looper.getMainLooper()))

        // runCatching captures what executeBetweenStates rethrows, and the message check shows it
        // is the block's own exception.
        val failure = runCatching { manager.executeBetweenStates<Unit> { throw IllegalStateException("device sync failed") } }

        assertEquals("device sync failed", failure.exceptionOrNull()?.message)
        assertEquals(SyncProgressState.IDLE, manager.syncProgressState.value)
    }
}
