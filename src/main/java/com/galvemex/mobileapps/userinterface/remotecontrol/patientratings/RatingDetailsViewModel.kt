/*
 * Drives the rating details screen. It holds the EnvironmentRatingData filled in across the rating
 * flow, stamps it with the current time and zone offset, and hands it to PatientRatingService on
 * submit. A PatientRatingServiceObserver built in init copies the service's submit-can-execute
 * callbacks into a StateFlow that the screen collects. registerObservers and unregisterObservers
 * work as a pair on both the rating data and the service, using the same observer instance.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings

import com.galvemex.mobileapps.coreutilities.localization.TranslationManager
import com.galvemex.mobileapps.patientinsights.PatientRatingService
import com.galvemex.mobileapps.patientinsights.ProblemType
import com.galvemex.mobileapps.patientinsights.Situation
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequestProvider
import com.galvemex.mobileapps.userinterface.common.serviceobservers.PatientRatingServiceObserver
import com.galvemex.mobileapps.userinterface.navigation.NavigationViewModelBase
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent

import java.util.Date
import java.util.TimeZone

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class RatingDetailsViewModel (
    private val translationManager: TranslationManager,
    val environmentRatingData: EnvironmentRatingData,
    private val patientRatingService: PatientRatingService)
    : NavigationViewModelBase(), BluetoothConnectRequestProvider {

    private var patientRatingServiceObserver: PatientRatingServiceObserver

    /**
     * Starts false, so submit stays disabled until the service first reports that it can execute.
     */
    private val _submitRatingCanExecute = MutableStateFlow(false)
    val submitRatingCanExecute: StateFlow<Boolean> = _submitRatingCanExecute

    init {
        // Built once, so the same instance that is registered can later be unregistered.
        patientRatingServiceObserver = PatientRatingServiceObserver(
            onSubmitPatientRatingCanExecuteChanged = { newValue -> _submitRatingCanExecute.value = newValue }
        )
    }

    override fun registerObservers() {
        environmentRatingData.registerObservers()
        // The timestamp is refreshed on every registration, so it records when the screen was last
        // observed, not when the rating was submitted.
        setPatientRatingTimestamp()
        patientRatingService.registerObserverAsync(patientRatingServiceObserver)
    }

    override fun unregisterObservers() {
        environmentRatingData.unregisterObservers()
        patientRatingService.unregisterObserverAsync(patientRatingServiceObserver)
    }

    fun onSubmitButtonClicked() {
        // Submission is asynchronous, and the navigation event below is emitted right away without
        // waiting for a result.
        patientRatingService.submitPatientRatingAsync(environmentRatingData.patientRating)
        emitEvent(NavigationEvent.Navigate(R.id.navigation_rating_submitted))
    }

    fun onCommentChanged(comment: String) {
        environmentRatingData.comment = comment
    }

    fun translateIssue(issue: ProblemType): String {
        return translationManager.translate(issue)
    }

    fun translateEnvironment(environment: Situation): String {
        return translationManager.translate(environment)
    }

    private fun setPatientRatingTimestamp() {
        environmentRatingData.timestamp = Date()
        // rawOffset is in milliseconds and ignores daylight saving; for a UTC+1 zone, 3600000 /
        // 1000 gives 3600 seconds.
        environmentRatingData.timezone = TimeZone.getDefault().rawOffset / 1000
    }
}
