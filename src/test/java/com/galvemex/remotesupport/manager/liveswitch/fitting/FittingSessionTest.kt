/*
 * Drives a fitting manager through starting and stopping its server and client for one room. Every
 * state change that either listener receives goes into one queue, and the test checks their order.
 * A second test opens a transport whose fitting app has no data channel. It expects a single
 * stopped status carrying an error, with the transport left closed.
 */
package com.galvemex.remotesupport.manager.liveswitch.fitting

import com.galvemex.remotesupport.common.dto.FittingStatus
import com.galvemex.remotesupport.common.dto.FittingStatus.FittingEntity
import com.galvemex.remotesupport.common.dto.GeneralStatus.GeneralState
import com.galvemex.remotesupport.common.utils.LogAll
import com.galvemex.remotesupport.manager.fitting.FittingClientListener
import com.galvemex.remotesupport.manager.fitting.FittingServerListener
import fm.liveswitch.DataChannel
import fm.liveswitch.DataStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FittingSessionTest {

    /**
     * A blocking queue, so next() can wait up to ten seconds for each status instead of requiring
     * it to be there already.
     */
    private val states = LinkedBlockingQueue<FittingStatus>()

    /**
     * Takes statuses in arrival order and fails when none comes within ten seconds or when the
     * status carries an error. It then reduces the status to its entity and state so a whole step
     * compares as one pair.
     */
    private fun next(): Pair<FittingEntity, GeneralState> {
        val status = states.poll(10, TimeUnit.SECONDS) ?: throw AssertionError("no fitting state")
        assertNull(status.error)
        return status.fittingEntity to status.fittingEntityState
    }

    @Test
    fun aFittingSessionsStateChangesReachItsListeners() {
        val manager = FittingManager(LogAll())
        manager.addServerListener(object : FittingServerListener {
            override fun didChangeState(fittingStatus: FittingStatus) { states.add(fittingStatus) }
            override fun didReceiveData(deviceHandle: Int, data: ByteArray) {}
            override fun rebootHd(deviceHandle: Int) {}
            override fun deviceHandles(): List<Int> = emptyList()
        })
        manager.addClientListener(FittingClientListener { states.add(it) })

        // Starting the server reports its transport first and then its loop. Stopping it below
        // reports them in that same order.
        manager.startServer(null, "token", null, "room-1")
        assertEquals(FittingEntity.SERVER_TRANSPORT to GeneralState.STARTED, next())
        assertEquals(FittingEntity.SERVER_LOOP to GeneralState.STARTED, next())
        manager.startClient(null, "token", null, "room-1")
        assertEquals(FittingEntity.CLIENT_TRANSPORT to GeneralState.STARTED, next())

        // The client is stopped first, so its stopped status comes before the server's two.
        manager.stopClient()
        assertEquals(FittingEntity.CLIENT_TRANSPORT to GeneralState.STOPPED, next())
        manager.stopServer()
        assertEquals(FittingEntity.SERVER_TRANSPORT to GeneralState.STOPPED, next())
        assertEquals(FittingEntity.SERVER_LOOP to GeneralState.STOPPED, next())
    }

    /** The fitting app of a session whose data stream was not set up: it has no channels. */
    private class NoDataStream : FittingApp {
        override fun getDataChannel(label: String): DataChannel? = null
        override fun sendPendingConnectionInfoMessage(message: String) {}
        override fun sendMessage(message: String) {}
        override fun setDataStreamEnabled(enabled: Boolean) {}
        override fun resetDataStream() {}
        override fun createOfferDataStream(): DataStream? = null
        override fun createAnswerDataStream(): DataStream? = null
    }

    @Test
    fun aTransportWithoutItsDataChannelReportsItselfStoppedWithAnError() {
        // The expected error text below begins with this label, so changing the label means
        // changing that text too.
        val transport = LiveSwitchTransport("ToFittingAppDataChannel", NoDataStream(), false, LogAll())
        transport.addListener { states.add(it) }

        transport.open()

        // The non-null assertion throws if no status arrives within one second, failing the test
        // rather than comparing against null.
        val status = states.poll(1, TimeUnit.SECONDS)!!
        assertEquals(FittingEntity.CLIENT_TRANSPORT, status.fittingEntity)
        assertEquals(GeneralState.STOPPED, status.fittingEntityState)
        assertEquals("ToFittingAppDataChannel open() dataChannel: null", status.error.errorMsg)
        assertEquals(false, transport.isOpen)
    }
}
