/*
 * Holds the data stream for the fitting app: two labelled data channels in one DataStream, plus a
 * pending connection-info message for a user. Every public method locks on the instance, so
 * enabling, creating, resetting and sending do not interleave. Creating an offer stream or an
 * answer stream gives a stream only while data streaming is enabled, and each call builds fresh
 * channels. Connection info goes out through the App singleton once both a user id and an info
 * string are present, whichever arrives first. It is then cleared, so it is sent once.
 */
package com.galvemex.remotesupport.manager.liveswitch.fitting

import android.content.Context
import com.galvemex.remotesupport.common.utils.LoggingFacility
import com.galvemex.remotesupport.manager.liveswitch.conference.App
import fm.liveswitch.DataChannel
import fm.liveswitch.DataStream

class LiveSwitchFittingApp(private val context: Context, private val log: LoggingFacility) : FittingApp {

    companion object {
        private const val FITTING_APP_DATA_CHANNEL = "ToFittingAppDataChannel"
        private const val MOBILE_APP_DATA_CHANNEL = "ToMobileAppDataChannel"
    }

    private var dataStreamEnabled = false
    private var toMobileAppDataChannel: DataChannel? = null
    private var toFittingAppDataChannel: DataChannel? = null

    private var userId: String? = null
    private var connectionInfoString: String? = null
    private var dataStream: DataStream? = null

    override fun setDataStreamEnabled(enabled: Boolean) {
        synchronized(this) { this.dataStreamEnabled = enabled }
    }

    /**
     * Returns null for any label other than the two known ones. It also returns null for both
     * labels before the first refresh and after resetDataStream.
     */
    override fun getDataChannel(label: String): DataChannel? = synchronized(this) {
        when (label) {
            MOBILE_APP_DATA_CHANNEL -> toMobileAppDataChannel
            FITTING_APP_DATA_CHANNEL -> toFittingAppDataChannel
            else -> null
        }
    }

    override fun resetDataStream() = synchronized(this) {
        toFittingAppDataChannel = null
        toMobileAppDataChannel = null
        connectionInfoString = null
        dataStream = null
    }

    override fun createAnswerDataStream(): DataStream? = synchronized(this) {
        if (dataStreamEnabled) {
            refresh()
            dataStream
        } else null
    }

    /**
     * Works the same as the answer side: each call replaces the earlier stream and its channels
     * with new ones.
     */
    override fun createOfferDataStream(): DataStream? = synchronized(this) {
        if (dataStreamEnabled) {
            refresh()
            dataStream
        } else null
    }

    override fun sendMessage(connectionInfo: String) = synchronized(this) {
        connectionInfoString = connectionInfo
        sendConnectionInfo()
    }

    override fun sendPendingConnectionInfoMessage(userId: String) = synchronized(this) {
        this.userId = userId
        sendConnectionInfo()
    }

    /**
     * Replaces both channels and the stream, and discards any connection info that has not been
     * sent yet.
     */
    private fun refresh() {
        toMobileAppDataChannel = DataChannel(MOBILE_APP_DATA_CHANNEL)
        toFittingAppDataChannel = DataChannel(FITTING_APP_DATA_CHANNEL)
        connectionInfoString = null
        dataStream = DataStream(arrayOf(toMobileAppDataChannel, toFittingAppDataChannel))
    }

    private fun sendConnectionInfo() {
        // Sends only when userId and connectionInfoString are both set. userId is kept after
        // sending, so a later sendMessage goes straight to the same user.
        userId?.let { userId ->
            connectionInfoString?.let { info ->
                App.getInstance(context).sendChannelUserMessage(userId, info)
                connectionInfoString = null
            }
        }
    }
}
