/*
 * Decides where the hearing aid adjustment flow starts and whether that feature is usable. Three
 * observers keep local copies of the insights activation flag, the available sides and the
 * connected sides. registerObservers must be called before those copies move off their defaults,
 * and unregisterObservers detaches the same observer instances. start reads the activation flag to
 * choose a destination, while isFeatureAvailable combines the session's availability errors with
 * the two side values.
 */
package com.galvemex.mobileapps.userinterface.asyncds.common

import com.galvemex.audiologicalcore.SideCollection
import com.galvemex.audiologicalcore.Sides
import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.application.ConnectionState
import com.galvemex.mobileapps.patientinsights.PatientRatingService
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.asyncds.sessionprovider.SessionProvider
import com.galvemex.mobileapps.userinterface.common.serviceobservers.AvailableSidesObserver
import com.galvemex.mobileapps.userinterface.common.serviceobservers.HiConnectionObserver
import com.galvemex.mobileapps.userinterface.common.serviceobservers.PatientRatingServiceObserver
import com.galvemex.mobileapps.userinterface.common.serviceobservers.toConnectedSides
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.home.NavigationActivity
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent
import com.galvemex.mobileapps.userinterface.requiredinterface.RemoteFittingAvailabilityError

class AdsWorkflow(
    private val activityManager: ActivityManager,
    private val patientRatingService: PatientRatingService,
    private val sessionProvider: SessionProvider,
    private val connectionService: ConnectionService
) {

    /**
     * Only observer callbacks write these fields. Until the first callback they keep their
     * defaults, and both side values start out equal as NOT_SET.
     */
    private var insightsActivated = false
    private var availableSides = Sides.NOT_SET
    private var connectedSides = Sides.NOT_SET
    private val availableSidesObserver = AvailableSidesObserver { availableSides = it }
    private val hiConnectionObserver = HiConnectionObserver(::updateConnectedSides)
    private var patientRatingServiceObserver = PatientRatingServiceObserver(
        onIsActivatedChanged = { insightsActivated = it }
    )

    /**
     * With insights activated, the back stack is first popped to the hearing aids destination and
     * the adjustment screen is then pushed. Otherwise the insights screen is pushed with no pop.
     * The devices tab is selected before the final Navigate, and only when messageAdsAvailable is
     * true and the current activity is a NavigationActivity.
     */
    fun start(emitEvent: (NavigationEvent) -> Unit, messageAdsAvailable: Boolean) {
        val destination = if (insightsActivated) {
            R.id.navigation_hearing_aids_adjustment
        } else {
            R.id.navigation_hearing_aids_insights
        }

        if (insightsActivated) {
            emitEvent(NavigationEvent.PopBackStack(R.id.navigation_hearing_aids))
        }

        if (messageAdsAvailable) {
            (activityManager.getCurrentActivity() as? NavigationActivity)?.selectTab(R.id.mobile_navigation_devices)
        }
        emitEvent(NavigationEvent.Navigate(destination))
    }

    /**
     * An error counts only if the session reports it and the caller lists it as applicable.
     * Example: if the only such error is HAS_MISSING_SIDES and the available sides equal the
     * connected sides, that error is dropped and the result is true. Any other remaining error
     * makes the result false.
     */
    fun isFeatureAvailable(applicableAvailabilityErrors: List<RemoteFittingAvailabilityError>): Boolean {
        val availabilityErrors = sessionProvider.availabilityErrors
            .intersect(applicableAvailabilityErrors)
            .toMutableList()

        if (isMonauralConnection(availabilityErrors)) {
            availabilityErrors.remove(RemoteFittingAvailabilityError.HAS_MISSING_SIDES)
        }

        return availabilityErrors.none()
    }

    fun registerObservers() {
        patientRatingService.registerObserverAsync(patientRatingServiceObserver)
        connectionService.registerAvailableSidesObserverAsync(availableSidesObserver)
        connectionService.registerHiConnectionObserverAsync(hiConnectionObserver)
    }

    fun unregisterObservers() {
        patientRatingService.unregisterObserverAsync(patientRatingServiceObserver)
        connectionService.unregisterAvailableSidesObserverAsync(availableSidesObserver)
        connectionService.unregisterHiConnectionObserverAsync(hiConnectionObserver)
    }

    /**
     * A missing side is accepted when the sides that are available are exactly the sides that are
     * connected. Because both fields start as NOT_SET, this holds before any side callback
     * arrives.
     */
    private fun isMonauralConnection(availabilityErrors: List<RemoteFittingAvailabilityError>) =
        availabilityErrors.contains(RemoteFittingAvailabilityError.HAS_MISSING_SIDES) && availableSides == connectedSides


    private fun updateConnectedSides(connectionStateSideCollection: SideCollection<ConnectionState>) {
        // The raw per-side connection states are reduced to a Sides value so they can be compared
        // directly with availableSides.
        connectedSides = connectionStateSideCollection.toConnectedSides()
    }

}
