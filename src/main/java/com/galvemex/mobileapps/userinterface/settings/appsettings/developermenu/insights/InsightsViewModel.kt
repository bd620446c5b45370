/*
 * Backs the developer menu's insights screen. The fragment must hand over its binding through
 * initializeViews before start, because both buttons drive spinners found in that binding.
 * Activation runs in viewModelScope, then re-reads the end user id, which data binding shows
 * through endUserId. Registration fetches the messaging token asynchronously and passes it to
 * fxService.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.insights

import android.view.View
import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.FirebaseMessaging
import com.galvemex.mobileapps.patientinsights.PatientRatingActivationStatus
import com.galvemex.mobileapps.patientinsights.RatingsStore
import com.galvemex.mobileapps.patientinsights.fx.FxService
import com.galvemex.mobileapps.userinterface.BR
import com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl
import com.galvemex.mobileapps.userinterface.common.framework.permission.EmptyPermissionProvider
import com.galvemex.mobileapps.userinterface.databinding.DeveloperInsightsFragmentBinding
import com.galvemex.mobileapps.userinterface.insightsactivation.ActivateInsightsUseCase
import com.galvemex.mobileapps.userinterface.navigation.NavigationViewModelBase
import kotlinx.coroutines.launch

/**
 * The developer menu's insights screen: shows the end user id the ratings store keeps, activates
 * insights for the fitting and registers this device's messaging token for the insights
 * notifications; each button's spinner turns while its request runs and then shows its outcome.
 */
internal class InsightsViewModel(
    private val ratingsStore: RatingsStore,
    private val activateInsightsUseCase: ActivateInsightsUseCase,
    private val fxService: FxService
) : NavigationViewModelBase(), EmptyPermissionProvider {

    /**
     * Null until initializeViews. Spinners are read with safe calls, so without a binding a
     * request still runs and only the spinner is skipped.
     */
    private var binding: DeveloperInsightsFragmentBinding? = null

    /**
     * Read from the ratings store at construction. The setter notifies BR.endUserId so the bound
     * text refreshes.
     */
    @get:Bindable
    var endUserId: String? = ratingsStore.retrieveEndUserId()
        set(value) {
            field = value
            notifyPropertyChanged(BR.endUserId)
        }

    /**
     * Hands over the views whose spinners the requests drive; start checks that it was called.
     */
    fun initializeViews(binding: DeveloperInsightsFragmentBinding) {
        this.binding = binding
    }

    override fun start() {
        // Throws IllegalStateException when initializeViews has not been called.
        checkNotNull(binding) { "initializeViews must be called before the view model is started" }
        super.start()
    }

    fun onActivateButtonClicked(view: View) {
        // Captured before launching, so the coroutine updates the spinner it started.
        val spinner = binding?.devInsightsActivatingSpinner
        spinner?.setStatus(SpinnerControl.SPINNER_STATUS_ANIMATING)
        viewModelScope.launch {
            val result = activateInsightsUseCase.activateInsights()
            // Re-read whatever the outcome, so the screen shows the id the store holds after the
            // attempt.
            endUserId = ratingsStore.retrieveEndUserId()
            spinner?.setStatus(
                if (result.status == PatientRatingActivationStatus.SUCCESS) SpinnerControl.SPINNER_STATUS_SUCCESS
                else SpinnerControl.SPINNER_STATUS_ERROR
            )
        }
    }

    fun onRegisterButtonClicked(view: View) {
        val spinner = binding?.devInsightsRegistrationSpinner
        spinner?.setStatus(SpinnerControl.SPINNER_STATUS_ANIMATING)
        // The token arrives in a completion listener.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // The result of registerFcmTokenAsync is not awaited here, so success means the
                // token was obtained and handed over.
                fxService.registerFcmTokenAsync(task.result)
                spinner?.setStatus(SpinnerControl.SPINNER_STATUS_SUCCESS)
            } else {
                spinner?.setStatus(SpinnerControl.SPINNER_STATUS_ERROR)
            }
        }
    }

    /**
     * The screen observes nothing, so both hooks do nothing.
     */
    override fun registerObservers() = Unit
    override fun unregisterObservers() = Unit
}
