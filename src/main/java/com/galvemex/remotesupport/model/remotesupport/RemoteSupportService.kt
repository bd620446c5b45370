/*
 * Coordinates one remote support session. startWithIds binds the room to look for the other party.
 * acceptHcpWithViewAndMedia then binds the conference and the audio/video observer, and fitting is
 * bound only while the conference is STARTED. Most callbacks are posted to the main-looper
 * handler, are dropped when their did* flag is false, and end in updateWithError. On the
 * error-free path, updateWithError derives a single status from conference state, or else room
 * state, and notifies observers only when that status changes. Connection type, strength, battery,
 * background and mute flags build up in one ConnectionInfo, which is sent through the room each
 * time a setter reports a change.
 */
package com.galvemex.remotesupport.model.remotesupport

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.galvemex.remotesupport.common.dto.ConnectionInfo
import com.galvemex.remotesupport.common.dto.GeneralStatus
import com.galvemex.remotesupport.common.error.RemoteSupportError
import com.galvemex.remotesupport.common.utils.Model
import com.galvemex.remotesupport.model.authentication.RSAuthentication
import com.galvemex.remotesupport.model.conference.Conference
import com.galvemex.remotesupport.model.conference.ConferenceAudioVideoObserver
import com.galvemex.remotesupport.model.conference.ConferenceDelegate
import com.galvemex.remotesupport.model.configuration.RSConfiguration
import com.galvemex.remotesupport.model.fitting.Fitting
import com.galvemex.remotesupport.model.fitting.FittingObserver
import com.galvemex.remotesupport.model.room.Room
import com.galvemex.remotesupport.model.room.RoomObserver

/**
 * Implements the room, conference, fitting and audio/video callback interfaces so it can pass
 * itself to each collaborator's bind or register call.
 */
class RemoteSupportService(
    private val authentication: RSAuthentication,
    private val room: Room,
    private val conference: Conference,
    private val fitting: Fitting,
    private val configuration: RSConfiguration
)
    : RoomObserver, ConferenceDelegate, FittingObserver, ConferenceAudioVideoObserver {

    private val TAG = "RemoteSupportService"

    // Bookkeeping
    private var didBindRoom = false
    /**
     * Each did* flag holds the return value of the matching bind or register call. The flag
     * decides whether later callbacks from that part are handled and whether cleanup calls its
     * unbind.
     */
    private var didBindConference = false
    private var bindingConference = false
    private var didBindFitting = false
    private var didRegisterAudioVideo = false

    // State
    private var conferenceState: GeneralStatus.GeneralState? = GeneralStatus.GeneralState.STOPPED
    /**
     * Copied into every status this class builds, including the STOPPED status built for an error.
     * It stays INVALID until the conference reports a reason.
     */
    private var conferenceStoppedReason: GeneralStatus.StoppedReason = GeneralStatus.StoppedReason.INVALID
    /**
     * Rebuilt from the room's info map on every room state report. It is exposed in the status
     * only in the STARTING, STARTED and CALLING_HCP cases of updateWithError.
     */
    private var hcpInfo: HcpInfo? = null
    private val connectionInformation = ConnectionInfo()
    private var roomState: GeneralStatus.GeneralState = GeneralStatus.GeneralState.STOPPED

    /**
     * Callbacks post their work here so that status updates and observer notifications run in
     * order on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val observers = mutableListOf<RemoteSupportObserver>()

    /**
     * The last published status. New observers are initialised with it, and updateWithError
     * compares against it to suppress repeated notifications.
     */
    private var status = RemoteSupportStatus(state = RemoteSupportState.STOPPED, stoppedReason = GeneralStatus.StoppedReason.INVALID, hcpInfo = null)

    /**
     * internetReachability is the latest reported value; acceptInternetReachability is a snapshot
     * taken at accept. If the two differ when the conference stops without an error, that stop is
     * reported as an error.
     */
    private var internetReachability: InternetReachability = InternetReachability.Interrupted
    private var acceptInternetReachability: InternetReachability = InternetReachability.Interrupted
    /**
     * True from startWithIds until accept. After accept, room state changes are still stored but
     * no longer published.
     */
    private var updateRoomState = true

    /**
     * A duplicate observer returns true without being initialised again. A new observer is added
     * only if it accepts the current status in initializeRemoteSupportStatus; otherwise it is left
     * out and false is returned.
     */
    fun registerObserver(observer: RemoteSupportObserver): Boolean {
        if (observers.contains(observer)) {
            Model.Log.w(TAG, "registerObserver() contains: true, observer: ${observer}")
            return true
        }
        Model.Log.i(TAG, "registerObserver() observer: ${observer}")
        if (observer.initializeRemoteSupportStatus(status)) {
            return observers.add(observer)
        }
        Model.Log.w(TAG, "registerObserver() initialize: false, observer: ${observer}")
        return false
    }

    /**
     * Removes the observer by equality and logs a warning if it was not registered.
     */
    fun unregisterObserver(observer: RemoteSupportObserver): Boolean {
        if (observers.remove(observer)) {
            Model.Log.i(TAG, "unregisterObserver() observer: ${observer}")
        } else {
            Model.Log.w(TAG, "unregisterObserver() contains: false, observer: ${observer}")
        }
        return false
    }

    /**
     * Works only while the room is unbound; a second call is logged and ignored. The status is
     * reset to STOPPED/INVALID without notifying observers, and old ids are cleared before the new
     * ones are set and the room is bound.
     */
    fun startWithIds(rendezvousIds: List<String>) {
        if (!didBindRoom) {
            Model.Log.i(TAG, "startWithIds() rendezvousIds: ${rendezvousIds}")
            status = RemoteSupportStatus(state = RemoteSupportState.STOPPED, stoppedReason = GeneralStatus.StoppedReason.INVALID, hcpInfo = null)
            room.resetIds()
            room.setRendezvousIds(rendezvousIds)
            didBindRoom = room.bindObserver(this)
            updateRoomState = true
        } else {
            Model.Log.e(TAG, "startWithIds() didBindRoom: true, startWithIds() rendezvousIds: ${rendezvousIds}")
        }
    }

    /**
     * Requires a bound room. The conference delegate and the audio/video observer are each bound
     * at most once. The current reachability is then taken as the baseline for the conference.
     */
    fun acceptHcpWithViewAndMedia(
        view: ViewGroup,
        audioMuted: Boolean,
        videoMuted: Boolean
    ) {
        if (didBindRoom) {
            Model.Log.i(TAG, "acceptHcpWithView()")
            if (!didBindConference) {
                bindingConference = true
                didBindConference = conference.bindDelegate(this, view, audioMuted, videoMuted)
                bindingConference = false
            }
            if (!didRegisterAudioVideo) {
                didRegisterAudioVideo = conference.registerAudioVideoObserver(this)
            }
            acceptInternetReachability = internetReachability
            updateRoomState = false
        } else {
            Model.Log.e(TAG, "acceptHcpWithView() didBindRoom: false")
        }
    }

    /**
     * Runs cleanup synchronously, then posts an update that recomputes the status from whatever
     * flags cleanup left. This yields STOPPED once each unbind has cleared its flag.
     */
    fun stop() {
        Model.Log.i(TAG, "stop()")
        cleanup()
        handler.post {
            updateWithError(null)
        }
    }

    /**
     * The posted error update forces a STOPPED status and calls cleanup again; the flags prevent
     * repeated unbinds. Observers are notified even if the status was already STOPPED.
     */
    fun stop(error: RemoteSupportError) {
        Model.Log.i(TAG, "stop()")
        cleanup()
        handler.post {
            updateWithError(error)
        }
    }

    fun setToken(token: String) {
        // The token is logged only through the placeholder helper, never in raw form.
        Model.Log.i(TAG, "setToken() token: ${Model.Log.getPlaceholder(token)}")
        authentication.setToken(token = token)
    }

    fun resetTokenWithError(error: RemoteSupportError?) {
        Model.Log.i(TAG, "resetTokenWithError() error: ${error}")
        authentication.resetToken(error)
    }

    fun setInternetReachability(status: InternetReachabilityStatus) {
        // For example, ViaWWAN with technology "LTE" gives "LTE", and ViaWWAN with a null
        // technology gives "unknown". ViaWiFi gives "WIFI", and every other value gives "unknown".
        val connectionType: String = when (status.reachability) {
            InternetReachability.ViaWWAN -> status.technology ?: "unknown"
            InternetReachability.ViaWiFi -> "WIFI"
            else -> "unknown"
        }
        Model.Log.i(TAG, "setInternetReachability() reachability: ${status.reachability}, technology: ${status.technology}, connectionType: ${connectionType}")
        if (connectionInformation.setConnectionType(connectionType)) {
            sendConnectionInformation()
        }
        // Stored even when the connection type did not change, because two reachability values can
        // share a type string. This value is later compared with the accept-time snapshot.
        internetReachability = status.reachability
    }
    fun setConnectionStrength(connectionStrength: Double) {
        Model.Log.i(TAG, "setConnectionStrength() connectionStrength: ${connectionStrength}")
        if (connectionInformation.setConnectionStrength(connectionStrength)) {
            sendConnectionInformation()
        }
    }

    fun setBatteryStatus(status: Double) {
        Model.Log.i(TAG, "setBatteryStatus() status: ${status}")
        if (connectionInformation.setBatteryStatus(status)) {
            sendConnectionInformation()
        }
    }

    fun setConnectionStrengthAndBatteryStatus(connectionStrength: Double, batteryStatus: Double) {
        Model.Log.i(TAG, "setConnectionStrengthAndBatteryStatus() connectionStrength: ${connectionStrength}, batteryStatus: ${batteryStatus}")
        // Both setters run before the test so that both values are stored. A change to either one,
        // or to both, triggers a single send.
        val changedConnectionStrength = connectionInformation.setConnectionStrength(connectionStrength)
        val changedBatteryStatus = connectionInformation.setBatteryStatus(batteryStatus)
        if (changedConnectionStrength || changedBatteryStatus) {
            sendConnectionInformation()
        }
    }

    fun setApplicationInBackground(applicationInBackground: Boolean) {
        Model.Log.i(TAG, "setApplicationInBackground() applicationInBackground: ${applicationInBackground}")
        // The conference is told on every call, while the connection info is sent only when the
        // background flag actually changes.
        conference.setBackground(applicationInBackground)
        if (connectionInformation.setIsAppInBackground(applicationInBackground)) {
            sendConnectionInformation()
        }
    }

    fun setInterruption(interruption: Boolean) {
        Model.Log.i(TAG, "setInterruption() interruption: ${interruption}")
        conference.setInterruption(interruption)
    }

    /**
     * Accepts any initial fitting state.
     */
    override fun initializeFittingState(generalState: GeneralStatus.GeneralState?): Boolean {
        return true
    }

    /**
     * Unlike didChangeRoomState, this is not gated by didBindRoom or updateRoomState. A null
     * generalState throws at the non-null assertion.
     */
    override fun initializeRoomState(
        generalState: GeneralStatus.GeneralState?,
        authenticationToken: String?,
        roomId: String?,
        payload: Any?,
        info: HashMap<String, String>?
    ): Boolean {
        Model.Log.i(TAG, "initializeRoomState() generalState: ${generalState}, info: ${info}")
        roomState = generalState!!
        hcpInfo = hcpInfo(info = info)
        handler.post {
            updateWithError(null)
        }
        return true
    }

    override fun didChangeRoomState(
        generalState: GeneralStatus.GeneralState?,
        authenticationToken: String?,
        roomId: String?,
        payload: Any?,
        info: HashMap<String, String>?,
        error: RemoteSupportError?
    ) {
        // Checked when the posted block runs, so a report that arrives after cleanup is dropped.
        // Once accepted, state, info and any error are stored but not published.
        handler.post {
            if (!didBindRoom) {
                Model.Log.w(TAG, "didChangeRoomState() didBindRoom: false, didChangeRoomState() generalState: ${generalState}, info: ${info}, error: ${error}")
                return@post
            }
            Model.Log.i(TAG, "didChangeRoomState() generalState: ${generalState}, info: ${info}, error: ${error}")
            roomState = generalState!!
            hcpInfo = hcpInfo(info = info)
            if (updateRoomState) {
                updateWithError(error)
            }
        }
    }

    /**
     * Stores the state and updates synchronously on the calling thread, not through the handler.
     */
    override fun initializeConferenceState(generalState: GeneralStatus.GeneralState): Boolean {
        Model.Log.i(TAG, "initializeConferenceState() generalState: ${generalState}")
        conferenceState = generalState
        updateWithError(null)
        return true
    }

    override fun conferenceStateDidChange(
        generalState: GeneralStatus.GeneralState,
        stoppedReason: GeneralStatus.StoppedReason,
        error: RemoteSupportError?
    ) {
        Model.Log.i(TAG, "conferenceStateDidChange() generalState: ${generalState}, stoppedReason: ${stoppedReason}, error: ${error}")
        // Dropped if the conference was unbound before the block runs.
        handler.post {
            if (!didBindConference) {
                Model.Log.w(TAG, "conferenceStateDidChange() didBindConference: false, generalState: ${generalState}, stoppedReason: ${stoppedReason}, error: ${error}")
                return@post
            }
            conferenceState = generalState
            conferenceStoppedReason = stoppedReason ?: GeneralStatus.StoppedReason.INVALID
            // For example, accept happened on ViaWiFi, the device is now ViaWWAN, and the
            // conference reports STOPPED with no error. A reachability error is then synthesised,
            // giving a STOPPED status and a cleanup.
            if (error == null && generalState == GeneralStatus.GeneralState.STOPPED && internetReachability != acceptInternetReachability) {
                Model.Log.e(TAG, "conferenceStateDidChange() generalState: ${generalState}, stoppedReason: ${stoppedReason}, internetReachability: ${internetReachability}, acceptInternetReachability: ${acceptInternetReachability}")
                updateWithError(error = RemoteSupportError("Internet reachability has changed"))
            } else {
                Model.Log.i(TAG, "conferenceStateDidChange() generalState: ${generalState}, stoppedReason: ${stoppedReason}, error: ${error}")
                updateWithError(error)
            }
        }
    }

    /**
     * Fitting state changes are ignored; fitting is only bound and unbound from updateWithError.
     */
    override fun didChangeFittingState(generalState: GeneralStatus.GeneralState?, error: RemoteSupportError?) {
    }

    override fun didChangeVideoState(
        videoState: ConferenceAudioVideoObserver.State,
        localVideoView: View?
    ) {
        // Ignored once audio/video is unregistered. Connection info is sent only when the mute
        // flag changes.
        handler.post {
            if (!didRegisterAudioVideo) {
                return@post
            }
            if (connectionInformation.setIsVideoMuted(mapMuteState(videoState))) {
                sendConnectionInformation()
            }
        }
    }

    /**
     * Sets both mute flags synchronously and sends at most once. Both setters run before the test,
     * so neither is skipped.
     */
    override fun initialize(
        audioState: ConferenceAudioVideoObserver.State,
        videoState: ConferenceAudioVideoObserver.State,
        localVideoView: View?
    ): Boolean {
        val changedAudioMuted = connectionInformation.setIsAudioMuted(mapMuteState(audioState))
        val changedVideoMuted = connectionInformation.setIsVideoMuted(mapMuteState(videoState))
        if (changedAudioMuted || changedVideoMuted) {
            sendConnectionInformation()
        }
        return true
    }


    /**
     * Same as didChangeVideoState, but for the audio mute flag.
     */
    override fun didChangeAudioState(audioState: ConferenceAudioVideoObserver.State) {
        handler.post{
            if (!didRegisterAudioVideo) {
                return@post
            }
            if (connectionInformation.setIsAudioMuted(mapMuteState(audioState))) {
                sendConnectionInformation()
            }
        }
    }

    /**
     * Only MUTED counts as muted; null and every other state map to false.
     */
    private fun mapMuteState(state: ConferenceAudioVideoObserver.State?): Boolean {
        return state == ConferenceAudioVideoObserver.State.MUTED
    }
    /**
     * A null map gives null. Missing keys give null fields. Anonymity applies only when the value
     * is exactly "true", and it hides the names but keeps the session id and the image URL.
     */
    private fun hcpInfo(
        info: HashMap<String, String>?
    ): HcpInfo? {
        if (info == null) {
            return null
        }
        val isAnonymous = (info["PRESENCE_INFO_IS_ANONYMOUS"] == "true")
        val firstName = info["PRESENCE_INFO_FIRST_NAME"]
        val lastName = info["PRESENCE_INFO_LAST_NAME"]
        val passcode = info["PRESENCE_INFO_SESSION_ID"]
        val imageUrl = info["PRESENCE_INFO_IMAGE_URL"]
        return HcpInfo(firstName = if (isAnonymous) null else firstName, lastName = if (isAnonymous) null else lastName, sessionId = passcode, imageUrl = imageUrl)
    }

    /**
     * An error always forces STOPPED with no hcpInfo, runs cleanup and notifies every observer.
     * Without an error, a bound conference decides the state, then a bound room, and otherwise the
     * state is STOPPED.
     */
    private fun updateWithError(error: RemoteSupportError?) {
        if (error != null) {
            status = RemoteSupportStatus(state = RemoteSupportState.STOPPED, stoppedReason = conferenceStoppedReason, hcpInfo = null)
            cleanup()
            observers.forEach { observer -> observer.didChangeRemoteSupportStatus(status, error) }
        } else {
            val state: RemoteSupportState
            val hcpInfo: HcpInfo?
            if (didBindConference) {
                when (conferenceState) {
                    GeneralStatus.GeneralState.STARTING -> {
                        // Returning to STARTING from CONFERENCE is reported as RESTARTING. From
                        // any other status it is reported as STARTING.
                        state = if (status.state == RemoteSupportState.CONFERENCE) RemoteSupportState.RESTARTING else RemoteSupportState.STARTING
                        hcpInfo = this.hcpInfo
                    }
                    GeneralStatus.GeneralState.STARTED -> {
                        state = RemoteSupportState.CONFERENCE
                        hcpInfo = this.hcpInfo
                    }
                    GeneralStatus.GeneralState.STOPPING -> {
                        state = RemoteSupportState.STOPPING
                        hcpInfo = null
                    }
                    GeneralStatus.GeneralState.STOPPED -> {
                        state = RemoteSupportState.STOPPED
                        hcpInfo = null
                    }
                    null -> {
                        state = RemoteSupportState.STOPPED
                        hcpInfo = null
                    }
                }
                // While STARTED, fitting is bound once and the connection info is sent on every
                // update, even when the status is unchanged. In any other conference state,
                // fitting is unbound.
                if (conferenceState == GeneralStatus.GeneralState.STARTED) {
                    if (!didBindFitting) {
                        didBindFitting = fitting.bindObserver(this)
                    }
                    sendConnectionInformation()
                } else {
                    if (didBindFitting) {
                        didBindFitting = fitting.unbindObserver(this)
                    }
                }
            } else if (didBindRoom) {
                // Room mapping: STARTING gives LOOKING_FOR_HCP with no info, STARTED gives
                // CALLING_HCP with hcpInfo, and STOPPING or STOPPED gives STOPPED.
                when (roomState) {
                    GeneralStatus.GeneralState.STARTING -> {
                        state = RemoteSupportState.LOOKING_FOR_HCP
                        hcpInfo = null
                    }
                    GeneralStatus.GeneralState.STARTED -> {
                        state = RemoteSupportState.CALLING_HCP
                        hcpInfo = this.hcpInfo
                    }
                    GeneralStatus.GeneralState.STOPPING, GeneralStatus.GeneralState.STOPPED-> {
                        state = RemoteSupportState.STOPPED
                        hcpInfo = null
                    }
                }
            } else {
                state = RemoteSupportState.STOPPED
                hcpInfo = null
            }
            val newStatus = RemoteSupportStatus(state = state, stoppedReason = conferenceStoppedReason, hcpInfo = hcpInfo)
            // Data-class equality compares state, stoppedReason and hcpInfo, so a repeated
            // identical status does not notify anyone.
            if (newStatus != status) {
                status = newStatus
                observers.forEach { observer -> observer.didChangeRemoteSupportStatus(status, null) }
            }
        }
    }

    /**
     * Unbinds in the order fitting, audio/video, conference, room. Each flag takes the return
     * value of its unbind call. Neither status nor the observers are touched here.
     */
    private fun cleanup() {
        Model.Log.i(TAG, "cleanup()")
        if (didBindFitting) {
            didBindFitting = fitting.unbindObserver(this)
        }
        if (didRegisterAudioVideo) {
            didRegisterAudioVideo = conference.unregisterAudioVideoObserver(this)
        }
        if (didBindConference) {
            didBindConference = conference.unbindDelegate(this)
        }
        if (didBindRoom) {
            didBindRoom = room.unbindObserver(this)
        }
    }

    /**
     * Sends the whole accumulated ConnectionInfo through the room, not just the field that
     * changed.
     */
    private fun sendConnectionInformation() {
        room.sendConnectionInfo(connectionInformation)
    }
}
