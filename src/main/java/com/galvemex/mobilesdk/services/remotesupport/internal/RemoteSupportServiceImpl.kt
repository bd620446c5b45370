/*
 * Bridges the SDK's remote support API to the model objects held in Factory.
 * RemoteSupportServiceImpl checks each request inside asyncCondCheckDisposed, then posts the model
 * calls to the main looper as small action objects. The model reports back through the observer
 * interfaces, and those callbacks update the Observable fields. serviceState and conferenceState
 * form a small state machine: start moves STOPPED to STARTING, a running model status moves it to
 * RUNNING, and stop holds its result until a STOPPED status arrives. The RID endpoints are plain
 * HTTPS requests whose response codes are mapped to failure reasons.
 */
package com.galvemex.mobilesdk.services.remotesupport.internal

import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

import javax.net.ssl.HttpsURLConnection

import kotlin.io.readText
import kotlin.io.use
import kotlin.text.Charsets
import kotlin.text.Regex
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.common.internal.syncCond
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.requiredinterface.MessageSeverity
import com.galvemex.mobilesdk.requiredinterface.NetworkConfig
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceState
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.ServiceState
import com.galvemex.mobilesdk.services.common.internal.DisposableServiceImpl
import com.galvemex.mobilesdk.services.remotesupport.CameraOrientation
import com.galvemex.mobilesdk.services.remotesupport.ConferenceState
import com.galvemex.mobilesdk.services.remotesupport.ConferenceStoppingReason
import com.galvemex.mobilesdk.services.remotesupport.ConnectionInfo
import com.galvemex.mobilesdk.services.remotesupport.HcpInfo
import com.galvemex.mobilesdk.services.remotesupport.RemoteSupportConfiguration
import com.galvemex.mobilesdk.services.remotesupport.RemoteSupportFailureReason
import com.galvemex.mobilesdk.services.remotesupport.RemoteSupportService
import com.galvemex.remotesupport.common.dto.GeneralStatus
import com.galvemex.remotesupport.common.error.RemoteSupportError
import com.galvemex.remotesupport.manager.liveswitch.factory.RemoteSupportManagerFactory
import com.galvemex.remotesupport.manager.mobilecore.MobileCoreAnalyticsLoggerListener
import com.galvemex.remotesupport.model.conference.ConferenceAudioVideoObserver
import com.galvemex.remotesupport.model.connection.ConnectionObserver
import com.galvemex.remotesupport.model.device.Device
import com.galvemex.remotesupport.model.factory.Factory
import com.galvemex.remotesupport.model.fitting.FittingObserver
import com.galvemex.remotesupport.model.remotesupport.RemoteSupportObserver
import com.galvemex.remotesupport.model.remotesupport.RemoteSupportState
import com.galvemex.remotesupport.model.remotesupport.RemoteSupportStatus
import com.galvemex.remotesupport.model.session.SessionObserver
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * Returns the URL-encoded representation of [rid].
 *
 * @return the URL-encoded representation of [rid]
 * @throws IllegalArgumentException if [rid] does not have the correct representation
 * @throws UnsupportedEncodingException if [rid] cannot be encoded in UTF-8.
 */
@Throws(IllegalArgumentException::class, UnsupportedEncodingException::class)
fun validateAndURLEncode(rid: String): String {
    // Accepts the 8-4-4-4-12 hex-group layout of a UUID in either letter case; matches() needs the
    // whole string to fit, so any text after the last group makes it fail.
    val pattern =
        Regex("^[0-9a-fA-F]{8}\\b-[0-9a-fA-F]{4}\\b-[0-9a-fA-F]{4}\\b-[0-9a-fA-F]{4}\\b-[0-9a-fA-F]{12}")
    // On a mismatch, require throws IllegalArgumentException; transferRid and validateRid catch it
    // and answer InvalidRid without opening a connection.
    require(pattern.matches(rid)) { "Representation mismatch" }
    // URLEncoder leaves ASCII letters, digits and hyphens unchanged, so for a string that passed
    // the pattern the result equals the input.
    return URLEncoder.encode(rid, Charsets.UTF_8.name())
}

/** Returns the UTF-8 response body of the connection. */
@Throws(IOException::class)
internal fun HttpsURLConnection.responseBody(): String {
    // Codes 200 to 399 read the normal stream and every other code reads the error stream. The
    // error stream can be null, and then the !! below throws NullPointerException to the caller.
    val stream = if (responseCode in 200..399) inputStream else errorStream
    // use closes the reader once the whole body has been read as one string.
    return stream!!.bufferedReader().use { it.readText() }
}

/**
 * Implements the public service and also serves as the model's observer for remote support,
 * conference audio/video, fitting, session and connection events. The constructor defaults build
 * the logging adapters, the manager factory and the URL connection provider, and callers may pass
 * their own instead.
 */
@Suppress("RedundantVisibilityModifier")
internal class RemoteSupportServiceImpl internal constructor(
    context: Context,
    handler: Handler,
    logger: Logger,
    val networkConfig: NetworkConfig,
    val configuration: RemoteSupportConfiguration,
    val pairedDevices: Set<PairedDevice>,
    val deviceManager: RemoteSupportDeviceManager,
    private val scope: CoroutineScope,
    private val managerLoggingFacility: LoggingFacilityAdapter = LoggingFacilityAdapter("RSManager", logger),
    private val fittingSessionReportingFacility: FittingSessionReportingFacilityAdapter = FittingSessionReportingFacilityAdapter("RSFittingSessionReporting", logger),
    remoteSupportManagerFactory: RemoteSupportManagerFactory = RemoteSupportManagerFactory(context, managerLoggingFacility, fittingSessionReportingFacility),
    private val connectionProvider: UrlConnectionProvider = UrlConnectionProvider.DEFAULT,
) :
    RemoteSupportService,
    DisposableServiceImpl(logger, handler), MobileCoreAnalyticsLoggerListener, RemoteSupportObserver,
    ConferenceAudioVideoObserver, FittingObserver, SessionObserver, ConnectionObserver {

    /**
     * Set by stop() and completed when the model reports STOPPED. It is cleared after one call so that a later status change cannot complete the
     * same stop twice.
     */
    private var stopResultCallback: ((AsyncResult<Unit, SMError>) -> Unit)? = null

    /**
     * Conference progress as seen by the client. It starts Stopped and is written by the model
     * status callbacks and by stop().
     */
    override val conferenceState =
        Observable<ConferenceState>(initialValue = ConferenceState.Stopped, handler, logger)
    override val hcpInfo = Observable<HcpInfo?>(initialValue = null, handler, logger)
    override val fittingState = Observable(ServiceState.STOPPED, handler, logger)
    /**
     * Both mute flags start true and change only in didChangeAudioState and didChangeVideoState.
     * The setters never write them; they only ask the model to toggle.
     */
    override val clientAudioMuted = Observable(true, handler, logger)
    override val clientVideoMuted = Observable(true, handler, logger)
    /**
     * Starts FRONT. Unlike the mute flags, setClientCameraOrientation writes this value itself
     * right after posting the device switch.
     */
    override val clientCameraOrientation = Observable(CameraOrientation.FRONT, handler, logger, )
    override val localVideoView = Observable<View?>(null, handler, logger)
    override val devices = Observable<Set<PairedDevice>>(initialValue = emptySet(), handler, logger)
    /**
     * Created with mutableMapOf so that updateDeviceState and didRemoveDevice can cast it to
     * MutableMap and edit it in place. Any map assigned here later must also be mutable, or those
     * casts fail.
     */
    override val deviceStates =
        Observable<Map<PairedDevice, DeviceState>>(initialValue = mutableMapOf(), handler, logger)
    /**
     * Lifecycle of the whole service. start and stop test it before acting, and
     * didChangeRemoteSupportStatus advances it from model statuses.
     */
    override val serviceState =
        Observable(ServiceState.STOPPED, handler, logger)

    /**
     * Every call into the Factory model is posted to this main-looper handler. The constructor's
     * handler is separate and is the one that syncCond runs on in dispose and the initialize
     * callbacks.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * setViewContainer writes these three and acceptCall reads them. All three must be non-null
     * when the model reaches CALLING_HCP, or the service is stopped with an InternalError instead
     * of accepting.
     */
    private var view: ViewGroup? = null
    private var audioMuted: Boolean? = null
    private var videoMuted: Boolean? = null

    /**
     * Taken from start's error argument and used for errors that arrive outside any request, such
     * as model errors and a failed accept. While it is null, such errors are dropped.
     */
    internal var errorCallback: ((SMError) -> Unit)? = null

    init {
        // Fills the global Factory with the manager factory's managers and the device manager
        // before any model call; deviceManager alone fills four of the slots.
        Factory.set(
            remoteSupportManagerFactory.conferenceManager,
            deviceManager,
            remoteSupportManagerFactory.fittingManager,
            deviceManager,
            deviceManager,
            remoteSupportManagerFactory.presenceManager,
            deviceManager,
            LoggingFacilityAdapter("RSModel", logger),
            managerLoggingFacility,
        )
        // These parameters are set once here, so later changes to configuration or networkConfig
        // do not reach the model through this path.
        Factory.configuration.setParameter(this.configuration.signalingUrl, "ESOL_SIGNALING_URL")
        Factory.configuration.setParameter(this.configuration.apiKey, "BACKEND_API_KEY")
        Factory.configuration
            .setParameter(this.networkConfig.userAgent.getHeaderValue(), "USER_AGENT")
    }

    /**
     * The model only offers a toggle, so one is posted only when the requested value differs from
     * clientAudioMuted. Example: current true and request false posts one toggle, while request
     * true posts nothing. The flag itself changes later, when the model calls didChangeAudioState.
     */
    override fun setClientAudioMuted(muted: Boolean) {
        asyncCondCheckDisposed {
            if (conferenceState.value == ConferenceState.Started) {
                if (clientAudioMuted.value != muted) {
                    mainHandler.asyncCond(ToggleClientAudio)
                }
            } else {
                // Requests made while the conference is not Started are only logged and never
                // queued for later.
                logger.info(TAG, "Can not change audio mute state, conference not started.")
            }
        }
    }

    /**
     * Uses the same toggle-on-difference rule as audio; clientVideoMuted is updated later by
     * didChangeVideoState.
     */
    override fun setClientVideoMuted(muted: Boolean) {
        asyncCondCheckDisposed {
            if (conferenceState.value == ConferenceState.Started) {
                if (clientVideoMuted.value != muted) {
                    mainHandler.asyncCond(ToggleClientVideo)
                }
            } else {
                logger.info(TAG, "Can not change video mute state, conference not started.")
            }
        }
    }

    /**
     * There are only FRONT and BACK, so a request for the other side switches once to the next
     * video device. The observable is flipped right away, not on a model callback. Example: FRONT
     * with a request for BACK posts one switch and then sets BACK.
     */
    override fun setClientCameraOrientation(orientation: CameraOrientation) {
        asyncCondCheckDisposed {
            if (conferenceState.value == ConferenceState.Started) {
                if (clientCameraOrientation.value != orientation) {
                    mainHandler.asyncCond(UseNextClientVideoDevice)
                    clientCameraOrientation.value = when (clientCameraOrientation.value) {
                        CameraOrientation.FRONT -> CameraOrientation.BACK
                        CameraOrientation.BACK -> CameraOrientation.FRONT
                    }
                }
            } else {
                logger.info(TAG, "Can not change camera orientation, conference not started.")
            }
        }
    }

    /**
     * Only stores the values and sends nothing to the model. It must be called before the model
     * reaches CALLING_HCP for acceptCall to find them.
     */
    override fun setViewContainer(container: ViewGroup, audioMuted: Boolean, videoMuted: Boolean) {
        asyncCondCheckDisposed {
            logger.debug(TAG, "Set view container.")
            this.view = container
            this.audioMuted = audioMuted
            this.videoMuted = videoMuted
        }
    }

    /**
     * Triggered by a CALLING_HCP status. If any stored value is missing, it stops the service and
     * reports an InternalError; otherwise it posts AcceptCallConnectAction to the main looper.
     */
    private fun acceptCall() {
        asyncCondCheckDisposed {
            val viceContainer = this.view
            val audioMuted = this.audioMuted
            val videoMuted = this.videoMuted

            if (viceContainer == null || audioMuted == null || videoMuted == null) {
                val message = "View container, audioMuted or videoMuted not set."
                logger.error(TAG, message)
                // The error is sent from inside stop's result, so it fires once the model reports
                // STOPPED, or at once when stop itself fails.
                stop {
                    errorCallback?.invoke(
                        SMError.RemoteSupportFailure(RemoteSupportFailureReason.InternalError(message))
                    )
                }
            } else {
                mainHandler.asyncCond(
                    AcceptCallConnectAction(viceContainer, audioMuted, videoMuted, this)
                )
            }
        }
    }

    /**
     * POSTs the encoded RID to the transfer endpoint and answers through result. A malformed RID
     * fails with InvalidRid before any connection is made. Every other exception, including I/O
     * errors while the request runs, is reported as InternalError.
     */
    override fun transferRid(rid: String, result: (AsyncResult<Unit, SMError>) -> Unit) {
        logger.debug(TAG, "Transfer RID.")
        asyncCondCheckDisposed {
            try {
                logger.debug(TAG, "Transfer RID request.")

                val urlEncodedRid = try {
                    validateAndURLEncode(rid)
                } catch (exception: IllegalArgumentException) {
                    result(
                        AsyncResult.Failure(
                            SMError.RemoteSupportFailure(
                                RemoteSupportFailureReason.InvalidRid(
                                    rid = rid,
                                    message = "RID is malformed"
                                )
                            )
                        )
                    )
                    // Leaves the whole guarded block, so the outer catch and the request are both
                    // skipped.
                    return@asyncCondCheckDisposed
                }

                val url: String =
                    RemoteSupportServiceURLProvider.transferRID(urlEncodedRid, configuration)
                // The connection comes from connectionProvider, so a provider passed to the
                // constructor decides how connections are created.
                val connection: HttpsURLConnection = connectionProvider.connectionForUrl(url)

                connection.requestMethod = "POST"
                connection.useCaches = false
                // The headers carry the API key, the bearer authorization token and the same user
                // agent that init gives to the model.
                connection.addRequestProperty("apiKey", configuration.apiKey)
                connection.addRequestProperty(
                    "authorization",
                    "Bearer ${configuration.authorizationToken}"
                )
                connection.addRequestProperty("User-Agent", networkConfig.userAgent.getHeaderValue())

                // Reading the response code inside handleConnectionResponse sends the request. Any
                // exception it throws lands in the catch below.
                handleConnectionResponse(connection, rid, "transfer RID", result)
            } catch (ex: Exception) {
                ex.printStackTrace()
                val message = "Failed to transfer RID. Exception message: ${ex.message}"
                logger.error(TAG, "$this $message")
                result(
                    AsyncResult.Failure(
                        SMError.RemoteSupportFailure(
                            RemoteSupportFailureReason.InternalError(message, ex)
                        )
                    )
                )
            }
        }
    }

    /**
     * Follows the same flow as transferRid, but sends a GET to the validate endpoint. Only a 204
     * response counts as a valid RID.
     */
    override fun validateRid(rid: String, result: (AsyncResult<Unit, SMError>) -> Unit) {
        logger.debug(TAG, "Validate RID.")
        asyncCondCheckDisposed {
            try {
                logger.debug(TAG, "Validate RID request.")

                val urlEncodedRid = try {
                    validateAndURLEncode(rid)
                } catch (exception: IllegalArgumentException) {
                    result(
                        AsyncResult.Failure(
                            SMError.RemoteSupportFailure(
                                RemoteSupportFailureReason.InvalidRid(
                                    rid = rid,
                                    message = "RID is malformed"
                                )
                            )
                        )
                    )
                    return@asyncCondCheckDisposed
                }

                val url: String =
                    RemoteSupportServiceURLProvider.validateRID(urlEncodedRid, configuration)
                val connection: HttpsURLConnection = connectionProvider.connectionForUrl(url)

                connection.requestMethod = "GET"
                connection.useCaches = false
                connection.addRequestProperty("apiKey", configuration.apiKey)
                connection.addRequestProperty(
                    "authorization",
                    "Bearer ${configuration.authorizationToken}"
                )
                connection.addRequestProperty("User-Agent", networkConfig.userAgent.getHeaderValue())

                // An exception thrown here is logged and reported as InternalError, with the
                // exception attached.
                handleConnectionResponse(connection, rid, "validate RID", result)
            } catch (ex: Exception) {
                val message = "Failed to validate RID. Exception message: ${ex.message}"
                logger.error(TAG, "$this $message")
                result(
                    AsyncResult.Failure(
                        SMError.RemoteSupportFailure(
                            RemoteSupportFailureReason.InternalError(message, ex)
                        )
                    )
                )
            }
        }
    }

    /**
     * Maps the HTTP status code to a result, and only 204 is a success. Each branch reads and logs
     * the body before answering, so a failing body read throws to the caller's catch instead of
     * answering here.
     */
    private fun handleConnectionResponse(
        connection: HttpsURLConnection,
        rid: String,
        action: String,
        result: (AsyncResult<Unit, SMError>) -> Unit
    ) {
        when (connection.responseCode) {
            HttpsURLConnection.HTTP_NO_CONTENT -> {
                logger.debug(
                    TAG,
                    "$this $action success: 204 (success)"
                )
                logger.debug(TAG, "$this ${connection.responseBody()}")
                result(AsyncResult.Success(Unit))
            }
            in HttpsURLConnection.HTTP_OK until HttpsURLConnection.HTTP_NO_CONTENT,
            in HttpsURLConnection.HTTP_RESET until 300,
            -> {
                // Reached for 200 to 203 and for 205 to 299. Other 2xx codes are not expected and
                // count as a server error. Example: a 200 answer gives a ServerError whose message
                // names code 200.
                val message =
                    "Failed to $action. Unexpected success response. Response Code: ${connection.responseCode}"
                logger.debug(TAG, "$this $message")
                logger.debug(TAG, "$this ${connection.responseBody()}")
                result(
                    AsyncResult.Failure(
                        SMError.RemoteSupportFailure(
                            RemoteSupportFailureReason.ServerError(message = message)
                        )
                    )
                )
            }
            // A 400 is treated as a bad RID and reported as InvalidRid, the same reason as a 404.
            HttpsURLConnection.HTTP_BAD_REQUEST -> {
                val message =
                    "Failed to $action. Data passed to the backend was invalid. Response Code: 400 (bad request)"
                logger.debug(TAG, "$this $message")
                logger.debug(TAG, "$this ${connection.responseBody()}")
                result(
                    AsyncResult.Failure(
                        SMError.RemoteSupportFailure(
                            RemoteSupportFailureReason.InvalidRid(rid = rid, message = message)
                        )
                    )
                )
            }
            // 401 and 403 are kept apart: the first gives AuthenticationError and the second gives
            // AuthorizationError.
            HttpsURLConnection.HTTP_UNAUTHORIZED -> {
                val message =
                    "Failed to $action. No valid JWT is provided or token has expired. Response Code: 401 (forbidden)"
                logger.debug(TAG, "$this $message")
                logger.debug(TAG, "$this ${connection.responseBody()}")
                result(
                    AsyncResult.Failure(
                        SMError.RemoteSupportFailure(
                            RemoteSupportFailureReason.AuthenticationError(message = message)
                        )
                    )
                )
            }
            HttpsURLConnection.HTTP_FORBIDDEN -> {
                val message =
                    "Failed to $action. Valid token was provided, but does not have permissions to access the resource. Response Code: 403 (unauthorized)"
                logger.debug(TAG, "$this $message")
                logger.debug(TAG, "$this ${connection.responseBody()}")
                result(
                    AsyncResult.Failure(
                        SMError.RemoteSupportFailure(
                            RemoteSupportFailureReason.AuthorizationError(message = message)
                        )
                    )
                )
            }
            HttpsURLConnection.HTTP_NOT_FOUND -> {
                val message =
                    "Failed to $action. The RID is invalid. Either the distributor is blacklisted or the RID data is missing. Response Code: 404 (not found)"
                logger.debug(TAG, "$this $message")
                logger.debug(TAG, "$this ${connection.responseBody()}")
                result(
                    AsyncResult.Failure(
                        SMError.RemoteSupportFailure(
                            RemoteSupportFailureReason.InvalidRid(rid = rid, message = message)
                        )
                    )
                )
            }
            // A 500 becomes ServerError, the same reason used for unexpected 2xx codes and for the
            // fallback branch.
            HttpsURLConnection.HTTP_INTERNAL_ERROR -> {
                val message =
                    "Failed to $action. Server internal, unhandled error. Should not happen and needs to be investigated on the backend side. Response Code 500 (internal error)"
                logger.debug(TAG, "$this $message")
                logger.debug(TAG, "$this ${connection.responseBody()}")
                result(
                    AsyncResult.Failure(
                        SMError.RemoteSupportFailure(
                            RemoteSupportFailureReason.ServerError(message = message)
                        )
                    )
                )
            }
            else -> {
                // Covers 1xx, 3xx and any 4xx or 5xx not named above, such as 409 or 503. This is
                // the only branch logged at error level.
                val message = "Failed to $action. Unexpected server error: ${connection.responseCode}"
                logger.error(TAG, "$this $message")
                logger.debug(TAG, "$this ${connection.responseBody()}")
                result(
                    AsyncResult.Failure(
                        SMError.RemoteSupportFailure(
                            RemoteSupportFailureReason.ServerError(message = message)
                        )
                    )
                )
            }
        }
    }

    /**
     * This setter and the three below only forward their value to the model on the main looper.
     * Nothing is stored here, and the value is dropped while Factory has no remote support
     * service.
     */
    override fun setConnectionInfo(connectionInfo: ConnectionInfo) {
        logger.debug(TAG, "Set connection info.")
        asyncCondCheckDisposed {
            mainHandler.asyncCond(SetConnectionInfoAction(connectionInfo))
        }
    }

    override fun setMobileBatteryCharge(charge: Double) {
        logger.debug(TAG, "Set mobile battery charge to $charge.")
        asyncCondCheckDisposed {
            mainHandler.asyncCond(SetBatteryChargeAction(charge))
        }
    }

    override fun setApplicationInBackground(background: Boolean) {
        logger.debug(
            TAG,
            "Set application background mode to $background."
        )
        asyncCondCheckDisposed {
            mainHandler.asyncCond(SetApplicationInBackgroundAction(background))
        }
    }

    override fun setInterruption(interruption: Boolean) {
        logger.debug(TAG, "Set interruption to $interruption.")
        asyncCondCheckDisposed {
            mainHandler.asyncCond(SetInterruptionAction(interruption))
        }
    }

    /**
     * Checks, in this order, that the rendezvous ID list is not empty, that the token is not
     * blank, that the service is not STARTING or RUNNING, and that the model service exists. The
     * first failed check answers result with InvalidConfiguration and leaves the state unchanged.
     * Otherwise it stores error, sets STARTING and posts StartRemoteSupportAction, which answers
     * result.
     */
    override fun start(
        result: ((AsyncResult<Unit, SMError>) -> Unit)?,
        error: ((SMError) -> Unit)?
    ) {
        logger.debug(TAG, "Start remote support service.")
        asyncCondCheckDisposed {
            // Blank entries are dropped, and a null list turns into an empty one through orEmpty.
            // Example: a list of "", " " and "a" keeps only "a", while a list of only blanks
            // counts as empty.
            val rendezvousId =
                configuration.rendezvousIds
                    ?.filter { !it.isBlank() }
                    .orEmpty()

            if (rendezvousId.isEmpty()) {
                val message = "Rendezvous ID is empty"
                logger.error(
                    TAG,
                    message
                )
                result?.invoke(AsyncResult.Failure(
                    SMError.RemoteSupportFailure(
                        RemoteSupportFailureReason.InvalidConfiguration(message)
                    )
                ))
                return@asyncCondCheckDisposed
            }
            if (configuration.authorizationToken.isBlank()) {
                val message = "Invalid authorization token provided."
                logger.error(TAG, message)
                result?.invoke(
                    AsyncResult.Failure(
                        SMError.RemoteSupportFailure(
                            RemoteSupportFailureReason.InvalidConfiguration(message)
                        )
                    )
                )
                return@asyncCondCheckDisposed
            }

            // STOPPED and STOPPING both fall through to the else branch, so only STARTING and
            // RUNNING are refused as already running.
            when (serviceState.value) {
                ServiceState.STARTING, ServiceState.RUNNING -> {
                    val message = "Service is already running."
                    logger.error(TAG, message)
                    result?.invoke(
                        AsyncResult.Failure(
                            SMError.RemoteSupportFailure(
                                RemoteSupportFailureReason.InvalidConfiguration(message)
                            )
                        )
                    )
                    return@asyncCondCheckDisposed
                }

                else -> {
                    if (Factory.remoteSupportService == null) {
                        val message = "Underlying service not initialized."
                        logger.error(TAG, message)
                        result?.invoke(
                            AsyncResult.Failure(
                                SMError.RemoteSupportFailure(
                                    RemoteSupportFailureReason.InvalidConfiguration(message)
                                )
                            )
                        )
                        return@asyncCondCheckDisposed
                    }
                }
            }

            logger.info(TAG, "Starting RemoteSupportService...")
            // Each successful start replaces errorCallback, so only the latest start's error
            // handler receives later errors.
            errorCallback = error
            // STARTING must be set before the model starts, so that the first running status from
            // the model can promote it to RUNNING.
            serviceState.value = ServiceState.STARTING

            val authorizationToken = configuration.authorizationToken
            mainHandler.asyncCond(StartRemoteSupportAction(this, authorizationToken, rendezvousId, result))
        }
    }

    /**
     * The result is stored, not answered directly. It completes when the model reports STOPPED. The
     * model is stopped at once when running, else when a running status arrives while STOPPING.
     */
    override fun stop(result: ((AsyncResult<Unit, SMError>) -> Unit)?) {
        logger.debug(TAG, "Stop remote support service.")
        asyncCondCheckDisposed {
            logger.debug(TAG, "Stopping remote support service...")

            val message = "Cannot stop the RemoteSupportService, reason: service is disposed"
            // If the service is found disposed at this point, result gets an InvalidState failure
            // and nothing else happens.
            if (checkAndLogIfDisposed(message)) {
                result?.invoke(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.InvalidState(message))))
                return@asyncCondCheckDisposed
            }

            // Only RUNNING and STARTING can be stopped. A second stop while one is pending finds
            // STOPPING and fails here, so it does not replace the stored callback.
            if (serviceState.value != ServiceState.RUNNING &&
                serviceState.value != ServiceState.STARTING
            ) {
                val message = "Service is not running"
                logger.error(TAG, message)
                result?.invoke(AsyncResult.Failure(SMError.InvalidRequest(
                    InvalidRequestReason.InvalidState(message)
                )))
                return@asyncCondCheckDisposed
            }

            // A conference still in progress is marked as ended by the client. One that is already
            // stopping or stopped keeps its state and reason.
            when (conferenceState.value) {
                ConferenceState.Starting,
                ConferenceState.Restarting,
                ConferenceState.Started,
                -> {
                    conferenceState.value = ConferenceState.Stopping(ConferenceStoppingReason.ClientHungUp)
                }

                is ConferenceState.Stopping -> { /* nop */ }

                ConferenceState.Stopped -> { /* nop */ }
            }

            // Read before serviceState is overwritten. When the service was still STARTING, the
            // model is not stopped here, and the next running status triggers it instead.
            val wasRunning = serviceState.value == ServiceState.RUNNING
            serviceState.value = ServiceState.STOPPING
            // The result waits here until didChangeRemoteSupportStatus sees a STOPPED status.
            stopResultCallback = result

            if (wasRunning) {
                mainHandler.asyncCond(StopRemoteSupportAction(this))
            }
        }
    }

    /**
     * Posts removal of this service from the conference, fitting, connection and session
     * observers. The remote support observer is removed separately, by
     * UnregisterRemoteSupportObserverAction.
     */
    private fun unregisterAllEvents() {
        logger.debug(TAG, "Unregister all events.")
        mainHandler.asyncCond {
            Factory.conference?.unregisterAudioVideoObserver(this)
            Factory.fitting?.unregisterObserver(this)
            Factory.connection?.unregisterObserver(this)
            Factory.session?.unregister(this)
        }
    }

    /**
     * Runs synchronously on the handler. On the first call it removes the observers, requests a
     * stop, marks the service disposed through the parent and cancels the coroutine scope. A later
     * call only logs.
     */
    override fun dispose() {
        handler.syncCond {
            if (disposed.not()) {
                logger.debug(TAG, "Disposing RemoteSupportService.")
                unregisterAllEvents()
                // The empty result handler means that a failed stop, for example when the service
                // is not running, is ignored.
                stop { }
                super.dispose()

                scope.cancel(CancellationException("Disposed"))
            } else {
                logger.debug(TAG, "Already disposed.")
            }
        }
    }

    /**
     * Model analytics events are only logged at debug level, together with their parameters.
     */
    override fun onAnalyticsLogger(event: String?, params: Bundle?) {
        asyncCondCheckDisposed {
            logger.logMessage(
                MessageSeverity.DEBUG,
                TAG,
                "$event $params"
            )
        }
    }

    /**
     * The model calls this with its current status, and it runs synchronously on the handler and
     * always returns true. It shares the state mapping of didChangeRemoteSupportStatus, but it
     * does not report errors, remove observers or complete a pending stop.
     */
    override fun initializeRemoteSupportStatus(status: RemoteSupportStatus): Boolean {
        return handler.syncCond {
            logger.debug(TAG, "initializeRemoteSupportStatus( $status )")
            // Example: STARTING with status CONFERENCE becomes RUNNING, while STARTING with status
            // STOPPED stays STARTING.
            if (serviceState.value == ServiceState.STARTING &&
                status.state != RemoteSupportState.STOPPED
            ) {
                serviceState.value = ServiceState.RUNNING
            }
            conferenceState.value = when (status.state) {
                RemoteSupportState.STOPPED -> ConferenceState.Stopped
                RemoteSupportState.LOOKING_FOR_HCP -> ConferenceState.Starting
                RemoteSupportState.CALLING_HCP -> {
                    // CALLING_HCP triggers acceptCall, which depends on setViewContainer having
                    // been called first.
                    acceptCall()
                    ConferenceState.Starting
                }

                RemoteSupportState.STARTING -> ConferenceState.Starting
                RemoteSupportState.RESTARTING -> ConferenceState.Restarting
                RemoteSupportState.CONFERENCE -> ConferenceState.Started

                // During initialization, a STOPPING status is always attributed to the HCP hanging
                // up.
                RemoteSupportState.STOPPING -> ConferenceState.Stopping(ConferenceStoppingReason.HcpHungUp)
            }

            // A status without HCP info clears hcpInfo to null.
            hcpInfo.value = status.hcpInfo?.let { hcpInfo ->
                HcpInfo(
                    firstName = hcpInfo.firstName,
                    lastName = hcpInfo.lastName,
                    sessionId = hcpInfo.sessionId,
                    imageUrl = hcpInfo.imageUrl
                )
            }

            true
        }
    }

    /**
     * The main model callback. It reports any error through errorCallback, refreshes hcpInfo, maps
     * the model state onto conferenceState and only then advances serviceState.
     */
    override fun didChangeRemoteSupportStatus(
        status: RemoteSupportStatus,
        error: RemoteSupportError?
    ) {
        asyncCondLogDisposed {
            logger.debug(
                TAG,
                "didChangeRemoteSupportStatus( $status, $error )"
            )
            // The error is reported whatever the status is. With STOPPING it is also carried as
            // the stopping reason below.
            if (error != null) {
                errorCallback?.invoke(
                    SMError.RemoteSupportFailure(
                        RemoteSupportFailureReason.InternalError(
                            error.errorMsg,
                            error.throwable,
                        )
                    )
                )
            }

            hcpInfo.value = status.hcpInfo?.let { hcpInfo ->
                HcpInfo(
                    firstName = hcpInfo.firstName,
                    lastName = hcpInfo.lastName,
                    sessionId = hcpInfo.sessionId,
                    imageUrl = hcpInfo.imageUrl
                )
            }

            conferenceState.value = when (status.state) {
                RemoteSupportState.STOPPED -> {
                    // Observer removal happens on every STOPPED status, whether the client or the
                    // HCP ended it.
                    mainHandler.asyncCond(UnregisterRemoteSupportObserverAction(this))
                    unregisterAllEvents()
                    ConferenceState.Stopped
                }

                RemoteSupportState.LOOKING_FOR_HCP -> ConferenceState.Starting
                RemoteSupportState.CALLING_HCP -> {
                    acceptCall()
                    ConferenceState.Starting
                }

                RemoteSupportState.STARTING -> ConferenceState.Starting
                RemoteSupportState.RESTARTING -> ConferenceState.Restarting
                RemoteSupportState.CONFERENCE -> ConferenceState.Started

                // STOPPING with an error carries that error as the reason; without one, it is
                // taken as the HCP hanging up.
                RemoteSupportState.STOPPING -> {
                    if (error != null) {
                        ConferenceState.Stopping(
                            ConferenceStoppingReason.Error(
                                SMError.RemoteSupportFailure(
                                    RemoteSupportFailureReason.InternalError(
                                        error.errorMsg,
                                        error.throwable
                                    )
                                )
                            )
                        )
                    } else {
                        ConferenceState.Stopping(ConferenceStoppingReason.HcpHungUp)
                    }
                }
            }

            // serviceState follows the model. A running status while STARTING promotes it to
            // RUNNING. A running status while STOPPING finishes the stop that was deferred in
            // stop(), by stopping the model.
            when (status.state) {
                RemoteSupportState.STOPPED -> {
                    serviceState.value = ServiceState.STOPPED
                    // Completes a stop that has waited since stop(), then clears the callback so
                    // only one STOPPED answers it. When no stop is pending, for example when the
                    // HCP ended the session, nothing is called.
                    stopResultCallback?.invoke(AsyncResult.Success(Unit))
                    stopResultCallback = null
                }
                RemoteSupportState.LOOKING_FOR_HCP,
                RemoteSupportState.CALLING_HCP,
                RemoteSupportState.STARTING,
                RemoteSupportState.CONFERENCE,
                -> {
                    if (serviceState.value == ServiceState.STARTING) {
                        serviceState.value = ServiceState.RUNNING
                    } else if (serviceState.value == ServiceState.STOPPING) {
                        // This is the deferred stop: stop() ran while the service was STARTING,
                        // and now that the model is running it is disconnected and stopped.
                        mainHandler.asyncCond(DisconnectAndStopAction(this))
                    }
                }

                // RESTARTING moves the service back to STARTING, so the next running status
                // promotes it to RUNNING again.
                RemoteSupportState.RESTARTING -> serviceState.value = ServiceState.STARTING
                RemoteSupportState.STOPPING -> serviceState.value = ServiceState.STOPPING
            }
        }
    }

    /**
     * DISABLED, MUTED and null all count as muted, and only UNMUTED sets false.
     */
    override fun didChangeAudioState(audioState: ConferenceAudioVideoObserver.State) {
        asyncCondLogDisposed {
            logger.debug(TAG, "didChangeAudioState()")
            clientAudioMuted.value = when (audioState) {
                null, ConferenceAudioVideoObserver.State.DISABLED -> true
                ConferenceAudioVideoObserver.State.UNMUTED -> false
                ConferenceAudioVideoObserver.State.MUTED -> true
            }
        }
    }

    /**
     * Uses the same mapping as audio and also publishes the model's local video view, which may be
     * null.
     */
    override fun didChangeVideoState(
        videoState: ConferenceAudioVideoObserver.State,
        localVideoView: View?
    ) {
        asyncCondLogDisposed {
            logger.debug(TAG, "didChangeVideoState()")
            clientVideoMuted.value = when (videoState) {
                null, ConferenceAudioVideoObserver.State.DISABLED -> true
                ConferenceAudioVideoObserver.State.UNMUTED -> false
                ConferenceAudioVideoObserver.State.MUTED -> true
            }
            // The this qualifier is needed because the parameter has the same name as the
            // property.
            this.localVideoView.value = localVideoView
        }
    }

    /**
     * The model's initial audio/video snapshot is applied through the two change handlers while
     * running synchronously on the handler; the method always returns true.
     */
    override fun initialize(
        audioState: ConferenceAudioVideoObserver.State,
        videoState: ConferenceAudioVideoObserver.State,
        localVideoView: View?
    ): Boolean {
        return handler.syncCond {
            logger.debug(TAG, "Initialize audio and video state")
            didChangeAudioState(audioState)
            didChangeVideoState(videoState, localVideoView)

            true
        }
    }

    /**
     * Fitting state changes are only logged. fittingState is driven by the session callbacks
     * instead.
     */
    override fun didChangeFittingState(
        generalState: GeneralStatus.GeneralState?,
        error: RemoteSupportError?
    ) {
        asyncCondLogDisposed {
            logger.debug(
                TAG,
                "didChangeFittingState() $generalState error: ${error?.errorMsg}\n${error?.throwable?.stackTraceToString()}"
            )
        }
    }

    /**
     * Returns true without reading the state.
     */
    override fun initializeFittingState(generalState: GeneralStatus.GeneralState?): Boolean {
        return true
    }

    /**
     * Maps the model's general session state onto fittingState and always returns true. STARTED
     * becomes RUNNING and a null state counts as STOPPED.
     */
    override fun initializeSession(generalState: GeneralStatus.GeneralState?): Boolean {
        return handler.syncCond {
            logger.logMessage(
                MessageSeverity.INFO,
                TAG,
                "initializeSession $generalState"
            )
            fittingState.value = when (generalState) {
                GeneralStatus.GeneralState.STOPPED -> {
                    ServiceState.STOPPED
                }

                GeneralStatus.GeneralState.STARTING -> {
                    ServiceState.STARTING
                }

                GeneralStatus.GeneralState.STARTED -> {
                    ServiceState.RUNNING
                }

                GeneralStatus.GeneralState.STOPPING -> {
                    ServiceState.STOPPING
                }

                null -> ServiceState.STOPPED
            }
            true
        }
    }

    /**
     * Uses the same mapping as initializeSession, except that STOPPING also disconnects every
     * device through the device manager. The error string is only logged.
     */
    override fun didChangeSession(
        generalState: GeneralStatus.GeneralState?,
        error: String?
    ) {
        asyncCondLogDisposed {
            logger.logMessage(MessageSeverity.INFO, TAG, "Session state $generalState")
            fittingState.value = when (generalState) {
                GeneralStatus.GeneralState.STOPPED -> {
                    ServiceState.STOPPED
                }

                GeneralStatus.GeneralState.STARTING -> {
                    ServiceState.STARTING
                }

                GeneralStatus.GeneralState.STARTED -> {
                    ServiceState.RUNNING
                }

                GeneralStatus.GeneralState.STOPPING -> {
                    deviceManager.disconnectAllDevices()
                    ServiceState.STOPPING
                }

                null -> ServiceState.STOPPED
            }
            logger.debug(TAG, "didChangeSession() $generalState error: $error")
        }
    }

    /**
     * Only logs the event. Device state changes arrive through didChangeDevice and
     * didRemoveDevice.
     */
    override fun didDisconnectDevice() {
        asyncCondLogDisposed {
            logger.logMessage(
                MessageSeverity.INFO,
                TAG,
                "didDisconnectDevice()"
            )
        }
    }

    /**
     * Adds or updates the device through updateDeviceState. A device whose serial number matches
     * no paired device is ignored.
     */
    override fun didAddDevice(device: Device?) {
        asyncCondLogDisposed {
            logger.logMessage(MessageSeverity.INFO, TAG, "didAddDevice $device")
            this.updateDeviceState(device)
        }
    }

    /**
     * Removes the matching paired device from devices by assigning a new set, and from
     * deviceStates in place. deviceStates observers are then notified explicitly, because that map
     * reference never changes.
     */
    override fun didRemoveDevice(device: Device?) {
        asyncCondLogDisposed {
            logger.logMessage(MessageSeverity.INFO, TAG, "didRemoveDevice $device")
            this.deviceFromRsDevice(device)?.also { pairedDevice ->
                devices.value =
                    devices.value
                        .toMutableSet()
                        .apply { remove(pairedDevice) }
                (deviceStates.value as MutableMap).remove(pairedDevice)
                deviceStates.notifyObservers()
            }
        }
    }

    /**
     * Updates the device state first, then reports any error string through errorCallback as an
     * InternalError.
     */
    override fun didChangeDevice(device: Device?, error: String?) {
        asyncCondLogDisposed {
            logger.logMessage(MessageSeverity.INFO, TAG, "didChangeDevice $device")
            this.updateDeviceState(device)

            if (error != null) {
                errorCallback?.invoke(SMError.RemoteSupportFailure(RemoteSupportFailureReason.InternalError(error)))
            }
        }
    }

    /**
     * Merges the given devices synchronously and returns true. Unlike InitializeDevicesAction, a
     * null list leaves both observables unchanged.
     */
    override fun initializeDevices(devices: List<Device>?): Boolean {
        logger.logMessage(MessageSeverity.INFO, TAG, "initializeDevices $devices")
        return handler.syncCond { devices?.forEach { this.updateDeviceState(it) }; true }
    }

    /**
     * Matches by serial number only, and the first paired device found wins. A null device matches
     * only a paired device whose serial number is null, if there is one.
     */
    private fun deviceFromRsDevice(device: Device?): PairedDevice? {
        return pairedDevices.find { it.serialNumber == device?.serialNumber }
    }

    /**
     * Does nothing for devices that are not in pairedDevices. Otherwise it adds the paired device
     * to devices, assigning a new set only when the device is missing. It then writes the mapped
     * state into deviceStates in place. Example: a CONNECTING device is stored as STARTING, and a
     * later CONNECTED update changes the same entry to RUNNING without touching devices.
     */
    internal fun updateDeviceState(device: Device?) {
        logger.logMessage(MessageSeverity.INFO, TAG, "updateDeviceState $device")
        this.deviceFromRsDevice(device)?.also { pairedDevice ->
            if (!devices.value.contains(pairedDevice)) {
                devices.value =
                    devices.value.toMutableSet()
                        .apply { add(pairedDevice) }
            }
            (deviceStates.value as MutableMap)[pairedDevice] = when(device?.state) {
                // A missing state counts as stopped, the same as DISCONNECTED.
                null,
                Device.State.DISCONNECTED -> DeviceState.STOPPED
                Device.State.CONNECTING -> DeviceState.STARTING
                Device.State.CONNECTED -> DeviceState.RUNNING
                Device.State.DISCONNECTING -> DeviceState.STOPPING
            }
            // This call is needed because the map was changed in place rather than reassigned.
            deviceStates.notifyObservers()
        }
    }
}
