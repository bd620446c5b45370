package com.galvemex.mobilesdk.services.remotesupport

import android.view.View
import android.view.ViewGroup

import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceService
import com.galvemex.mobilesdk.services.common.ServiceState

/**
 * Service for remote support conferences with a hearing care professional.
 */
public interface RemoteSupportService : DeviceService {

    /**
     * Retrieves the state of the Fitting Service.
     *
     * @return the current state of the Fitting Service
     */
    val fittingState: Observable<ServiceState>

    /**
     * Retrieves the state of the ongoing conference
     *
     * @return the current state of the conference
     */
    val conferenceState: Observable<ConferenceState>

    /**
     * Retrieves the muted state of client audio
     *
     * @return the current muted state of the client audio
     */
    val clientAudioMuted: Observable<Boolean>

    /**
     * Retrieves the muted state of client video
     *
     * @return the current muted state of the client video
     */
    val clientVideoMuted: Observable<Boolean>

    /**
     * Retrieves the orientation of shared camera
     *
     * @return the current orientation of shared camera
     */
    val clientCameraOrientation: Observable<CameraOrientation>

    /**
     * Retrieves the hcp information
     *
     * @return hcp information
     */
    val hcpInfo: Observable<HcpInfo?>

    /**
     * Return the view of the local camera
     *
     * @return the view of local camera, or null if not started
     */
    val localVideoView: Observable<View?>

    /**
     * Rendering video views inside the provided container
     * @param container container where the local and remote videos should be added
     * @param audioMuted Property defining if audio should be muted at the beginning of the conference or not.
     * @param videoMuted Property defining if video should not be shown at the beginning of the conference or not.
     */
    fun setViewContainer(container: ViewGroup, audioMuted: Boolean, videoMuted: Boolean)

    /**
     * Adds or removes client video during a conference.
     *
     */
    fun setClientVideoMuted(muted: Boolean)

    /**
     * Allows the app to set the camera that should be used during video conference.
     *
     */
    fun setClientCameraOrientation(orientation: CameraOrientation)

    /**
     * Allows the app to tell the service when the application goes to background/foreground.
     *
     */
    fun setApplicationInBackground(background: Boolean)

    /**
     * Mutes or unmutes client audio during a conference.
     *
     */
    fun setClientAudioMuted(muted: Boolean)

    /**
     * Informs whether the connection is interrupted or not.
     *
     */
    fun setInterruption(interruption: Boolean)

    /**
     * Updates the mobile battery charge.
     *
     */
    fun setMobileBatteryCharge(charge: Double)

    /**
     * Informs the conferencing side about the current connection.
     *
     */
    fun setConnectionInfo(connectionInfo: ConnectionInfo)

    /**
     * Validates the given RID, and posts the information, whether the RID is valid or not, on the "result" callback
     *
     */
    fun validateRid(rid: String, result: (AsyncResult<Unit, SMError>) -> Unit)

    /**
     * Transfers the given RID, and posts the result, whether the transfer was successful on the "result" callback
     *
     */
    fun transferRid(rid: String, result: (AsyncResult<Unit, SMError>) -> Unit)
}
