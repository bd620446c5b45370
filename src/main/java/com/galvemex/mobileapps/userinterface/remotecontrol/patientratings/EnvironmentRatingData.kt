/*
 * Keeps the shared state of one patient rating while it is being filled in, and assembles it into
 * a PatientRating on request. Connection updates arrive through a connection observer, which
 * records the connected sides and can start an HI state capture. Capture results come back through
 * an inner service observer, which stores them per side along with whether capturing can run.
 * Several callers share one instance, so registerObservers and unregisterObservers must be called
 * in pairs.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings

import com.galvemex.audiologicalcore.ActionSide
import com.galvemex.audiologicalcore.ActionSideCollection
import com.galvemex.audiologicalcore.Side
import com.galvemex.audiologicalcore.SideCollection
import com.galvemex.audiologicalcore.Sides
import com.galvemex.audiologicalcore.containsAnySide
import com.galvemex.audiologicalcore.isNotSet
import com.galvemex.audiologicalcore.toActionSide
import com.galvemex.mobileapps.application.CanExecuteActionSideCollection
import com.galvemex.mobileapps.application.CanExecuteState
import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.application.HIDataCaptureService
import com.galvemex.mobileapps.application.HIStateCapture
import com.galvemex.mobileapps.application.util.toLoganActionSide
import com.galvemex.mobileapps.audiologicalcore.get
import com.galvemex.mobileapps.audiologicalcore.set
import com.galvemex.mobileapps.patientinsights.HIStateCaptureDto
import com.galvemex.mobileapps.patientinsights.PatientRating
import com.galvemex.mobileapps.patientinsights.ProblemType
import com.galvemex.mobileapps.patientinsights.Rating
import com.galvemex.mobileapps.patientinsights.Situation
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.common.serviceobservers.HiConnectionObserver
import com.galvemex.mobileapps.userinterface.common.serviceobservers.isSupportedAndAvailable
import com.galvemex.mobileapps.userinterface.common.serviceobservers.toConnectedSides
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

import java.util.Date

class EnvironmentRatingData(
    private val hiDataCaptureService: HIDataCaptureService,
    private val connectionService: ConnectionService,
    private val platformLogger: PlatformLogger,
) {
    /**
     * Filled per side by the capture observer and emptied by reset; patientRating reads its LEFT
     * and RIGHT entries.
     */
    lateinit var hiStateCaptures: SideCollection<HIStateCaptureDto?>
    var issue: ProblemType? = null
    var rate: Rating = Rating.BAD
    var environment: Environment? = null
    var comment: String = ""
    var timestamp: Date? = null
    var timezone: Int? = null

    /**
     * Number of current registerObservers callers; the services stay subscribed only while it is
     * above zero.
     */
    private var observingViewModelsCount = 0
    /**
     * Latest connected sides from the connection observer; it is NOT_SET until the first
     * connection update arrives.
     */
    private var connectedSides = Sides.NOT_SET

    private val hiDataCaptureServiceObserver = HIDataCaptureServiceObserver()

    /**
     * Per action side, whether an HI state capture can run; it starts all false, is replaced as a
     * whole by the capture observer, and is consulted by reset.
     */
    private var captureHIStateCanExecutes: ActionSideCollection<CanExecuteState> =
        ActionSideCollection()
    private val hiConnectionObserver = HiConnectionObserver({ connectionStates ->
        val lastConnectedSides = connectedSides
        platformLogger.log(
            LogLevel.VERBOSE,
            "EnvironmentRatingData: Received new ConnectionState: Left=${connectionStates[Side.LEFT]} Right=${connectionStates[Side.RIGHT]}"
        )
        connectedSides = connectionStates.toConnectedSides()
        // Capture the HI state as soon as sides become connected after being unset
        if (lastConnectedSides.isNotSet() && lastConnectedSides != connectedSides && connectedSides.containsAnySide()) {
            hiDataCaptureService.captureHIStateAsync(connectedSides.toActionSide()?.toLoganActionSide())
        }
    }
    )

    init {
        ActionSide.values().forEach { captureHIStateCanExecutes.setSideItem(it, CanExecuteState(false, false)) }
        reset()
    }

    /**
     * Clears the user's choices for a new rating. If any side is connected and capturing is
     * supported and available, it also requests a fresh HI state capture. When connectedSides maps
     * to no action side, LEFT is used for the availability check.
     */
    fun reset() {
        rate = Rating.BAD
        issue = null
        environment = null
        comment = ""
        hiStateCaptures = SideCollection()
        timestamp = null
        timezone = 0
        if (connectedSides.containsAnySide()) {
            val actionSide = connectedSides.toActionSide() ?: ActionSide.LEFT
            if (captureHIStateCanExecutes[actionSide].isSupportedAndAvailable()) {
                hiDataCaptureService.captureHIStateAsync(connectedSides.toActionSide()?.toLoganActionSide())
            }
        }
    }

    /**
     * Subscribes to both services only on the first call; later calls only raise the count, so two
     * callers give a count of 2 with one subscription.
     */
    fun registerObservers() {
        if (observingViewModelsCount == 0) {
            connectionService.registerHiConnectionObserverAsync(hiConnectionObserver)
            hiDataCaptureService.registerObserverAsync(hiDataCaptureServiceObserver)

            platformLogger.log(LogLevel.DEBUGGING, "EnvironmentRatingData: registerObservers")
        }
        observingViewModelsCount++
    }

    /**
     * Unsubscribes only when the last caller leaves, as the count goes from 1 to 0; earlier calls
     * only lower the count.
     */
    fun unregisterObservers() {
        if (observingViewModelsCount == 1) {
            connectionService.unregisterHiConnectionObserverAsync(hiConnectionObserver)
            hiDataCaptureService.unregisterObserverAsync(hiDataCaptureServiceObserver)

            platformLogger.log(LogLevel.DEBUGGING, "EnvironmentRatingData: unregisterObservers")
        }
        observingViewModelsCount--
    }

    /**
     * Builds a new PatientRating from the current fields on each read; when no environment is
     * chosen, the situation falls back to Situation.OTHER.
     */
    val patientRating: PatientRating get() {
        return PatientRating(
            rate,
            environment?.hiEvaluationFeedbackSituation ?: Situation.OTHER,
            issue,
            comment,
            hiStateCaptures[Side.LEFT],
            hiStateCaptures[Side.RIGHT],
            timestamp,
            timezone
        )
    }

    private inner class HIDataCaptureServiceObserver :
        com.galvemex.mobileapps.application.HIDataCaptureServiceObserver() {

        override fun onStateChanged(
            leftResult: HIStateCapture,
            rightResult: HIStateCapture,
            captureHIStateCanExecute: CanExecuteActionSideCollection?,
        ) {
            // Results are applied through a post to the main thread, so every write to these
            // shared fields happens there.
            ThreadHelper.postOnMainThread {
                hiStateCaptures[Side.LEFT] = leftResult.toPatientInsightsType()
                hiStateCaptures[Side.RIGHT] = rightResult.toPatientInsightsType()

                platformLogger.log(
                    LogLevel.VERBOSE,
                    "EnvironmentRatingData Received: LEFT=$leftResult"
                )
                platformLogger.log(
                    LogLevel.VERBOSE,
                    "EnvironmentRatingData Received: RIGHT=$rightResult"
                )

                // A missing capability collection becomes all-false states, so every side then
                // reports that capturing cannot run.
                captureHIStateCanExecutes = ActionSideCollection(
                    captureHIStateCanExecute?.left ?: CanExecuteState(false, false),
                    captureHIStateCanExecute?.right ?: CanExecuteState(false, false),
                    captureHIStateCanExecute?.both ?: CanExecuteState(false, false)
                )
            }
        }
    }
}
