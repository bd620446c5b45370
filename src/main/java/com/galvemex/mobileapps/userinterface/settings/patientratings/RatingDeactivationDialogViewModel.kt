/*
 * Runs the ratings deactivation dialog. The user types a confirmation code, which is compared
 * case-insensitively against a string resource to set isCodeCorrect. Confirming starts an
 * asynchronous deactivation through the service, and its result is posted back to the main thread.
 * On success, the deactivation is recorded, cached insight features are cleared, navigation is
 * emitted and the dialog is dismissed. Error statuses surface the result's message instead.
 * Between start and stop, a connectivity observer keeps isNetworkConnected current.
 * initializeViews must be called before start.
 */
package com.galvemex.mobileapps.userinterface.settings.patientratings

import android.view.View
import android.widget.EditText

import androidx.databinding.Bindable

import com.galvemex.mobileapps.patientinsights.DeactivateReceiver
import com.galvemex.mobileapps.patientinsights.PatientRatingDeactivationResult
import com.galvemex.mobileapps.patientinsights.PatientRatingDeactivationStatus
import com.galvemex.mobileapps.patientinsights.PatientRatingService
import com.galvemex.mobileapps.platformabstraction.WebConnectionType
import com.galvemex.mobileapps.platformabstraction.WebConnectivity
import com.galvemex.mobileapps.platformabstraction.WebConnectivityObserver as WebConnectivityObserverBase
import com.galvemex.mobileapps.userinterface.BR
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequestProvider
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper
import com.galvemex.mobileapps.userinterface.databinding.RatingdeactivationDialogfragmentBinding
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsDeactivationHistory
import com.galvemex.mobileapps.userinterface.navigation.NavigationViewModelBase
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent
import com.galvemex.mobileapps.userinterface.settings.insights.InsightFeaturesLocalStore

class RatingDeactivationDialogViewModel constructor(
    private val patientRatingService: PatientRatingService,
    private val webConnectivity: WebConnectivity,
    private val insightsDeactivationHistory: InsightsDeactivationHistory,
    private val activityManager: ActivityManager,
    private val insightFeaturesLocalStore: InsightFeaturesLocalStore
) : NavigationViewModelBase(),
    BluetoothConnectRequestProvider {
    /**
     * Bindable state is written only inside this class. Each setter raises its binding
     * notification so the layout refreshes.
     */
    @get:Bindable
    var isCodeCorrect: Boolean = false
        private set(value) {
            field = value
            notifyPropertyChanged(BR.codeCorrect)
        }

    @get:Bindable
    var isDeactivationInProgress: Boolean = false
        private set(value) {
            field = value
            notifyPropertyChanged(BR.deactivationInProgress)
            // Every write to this flag, true or false, also clears any error message shown
            // earlier.
            deactivationErrorMessage = ""
        }

    @get:Bindable
    var deactivationErrorMessage: String = ""
        private set(value) {
            field = value
            notifyPropertyChanged(BR.deactivationErrorMessage)
        }

    @get:Bindable
    var isNetworkConnected: Boolean = false
        private set(value) {
            field = value
            notifyPropertyChanged(BR.networkConnected)
        }

    private lateinit var codeEditText: EditText
    /**
     * This is read from the current activity's resources on every check, so an activity must be
     * present whenever the code is compared.
     */
    private val deactivationCode: String
        get() = activityManager.currentActivity
            .getString(R.string.insightsdeactivation_confirmation_code)
    private lateinit var ratingDeactivationDialogFragment: RatingDeactivationDialogFragment
    /**
     * The same instance is used in registerObservers and unregisterObservers, so unregistering
     * removes exactly the observer that was added.
     */
    private val webConnectivityObserver = WebConnectivityObserver()

    private var areViewsInitialized = false

    override fun start() {
        super.start()

        ensureViewsAreInitialized()

        registerObservers()

        // Each start resets the dialog state. Network state is seeded from the current
        // connectivity value instead of waiting for an observer callback.
        isCodeCorrect = false
        isDeactivationInProgress = false
        deactivationErrorMessage = ""
        isNetworkConnected = webConnectivity.isConnectedToInternet
    }

    override fun stop() {
        super.stop()

        unregisterObservers()
    }

    fun initializeViews(
        ratingDeactivationDialogFragmentBinding: RatingdeactivationDialogfragmentBinding,
        ratingDeactivationDialogFragment: RatingDeactivationDialogFragment
    ) {
        codeEditText = ratingDeactivationDialogFragmentBinding.myratingdeactivationCodeEdittext

        areViewsInitialized = true
        this.ratingDeactivationDialogFragment = ratingDeactivationDialogFragment
    }

    fun onConfirmButtonClicked(view: View) {
        // Raising the flag also clears any earlier error, through its setter, before the new
        // request begins.
        isDeactivationInProgress = true
        val receiver = PatientRatingServiceDeactivateReceiver()
        patientRatingService.deactivateAsync(receiver)
    }

    fun onEnteredCodeChanged() {
        // Input that differs from the resource only in letter case matches. Text with extra spaces
        // does not match, because it is not trimmed.
        isCodeCorrect = codeEditText.text.toString().equals(deactivationCode, true)
    }

    private fun ensureViewsAreInitialized() {
        if (!areViewsInitialized) {
            throw RuntimeException("initializeViews must be called before the viewModel is started")
        }
    }

    override fun registerObservers() {
        webConnectivity.registerObserver(webConnectivityObserver)
    }

    override fun unregisterObservers() {
        webConnectivity.unregisterObserver(webConnectivityObserver)
    }

    private fun onDeactivationCompleted(deactivationResult: PatientRatingDeactivationResult?) {
        // The flag is cleared first because its setter wipes the error message. An error assigned
        // afterwards therefore stays visible.
        isDeactivationInProgress = false

        // A null result or any unlisted status falls into the empty else branch and changes
        // nothing further.
        when (deactivationResult?.status) {

            PatientRatingDeactivationStatus.SUCCESS -> {
                insightsDeactivationHistory.recordInsightsDeactivation()
                insightFeaturesLocalStore.removeCachedInsightFeatures()
                // Navigation is emitted before the dialog is dismissed.
                emitEvent(NavigationEvent.Navigate(R.id.navigation_more, false))
                ratingDeactivationDialogFragment.dismiss()
            }
            PatientRatingDeactivationStatus.DEACTIVATION_ERROR,
            PatientRatingDeactivationStatus.NETWORK_NOT_AVAILABLE,
            PatientRatingDeactivationStatus.HTTP_ERROR,
            PatientRatingDeactivationStatus.DATABASE_ERROR -> {
                // In this branch the status was non-null, so deactivationResult is non-null as
                // well and its message can be read directly.
                deactivationErrorMessage = deactivationResult.message
            }
            else -> {}
        }
    }

    /**
     * The callback is posted to the main thread before it updates the bindable property. WIFI,
     * WWAN and OTHER count as connected, and any other connection type sets the property to false.
     */
    private inner class WebConnectivityObserver : WebConnectivityObserverBase() {
        override fun onConnectivityStateChanged(webConnectionType: WebConnectionType) {
            ThreadHelper.postOnMainThread {
                isNetworkConnected =
                    (webConnectionType == WebConnectionType.WIFI || webConnectionType == WebConnectionType.WWAN || webConnectionType == WebConnectionType.OTHER)
            }
        }
    }

    /**
     * The result is handed to the main thread. A null result is dropped, so
     * onDeactivationCompleted only ever receives a non-null result.
     */
    private inner class PatientRatingServiceDeactivateReceiver : DeactivateReceiver() {
        override fun receive(deactivationResult: PatientRatingDeactivationResult?) {
            ThreadHelper.postOnMainThread {
                deactivationResult?.let {
                    onDeactivationCompleted(it)
                }
            }
        }
    }
}
