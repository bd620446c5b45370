/*
 * Lets a fragment react to an Insights activation result held in a StateFlow. While the fragment
 * is resumed, each non-null result goes to a success callback or to one of two navigation
 * destinations, then the caller's clear lambda runs.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.galvemex.mobileapps.patientinsights.PatientRatingActivationResult
import com.galvemex.mobileapps.patientinsights.PatientRatingActivationStatus
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent
import com.galvemex.mobileapps.userinterface.navigation.events.execute
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * Navigates based on the current value of the provided [activationResultFlow],
 * and clears the activation result after that.
 */
fun Fragment.handleInsightsActivationResult(
    activationResultFlow: StateFlow<PatientRatingActivationResult?>,
    clearActivationResult: () -> Unit,
    // Invoked instead of navigating when the activation succeeded.
    onSuccess: () -> Unit
) {
    lifecycleScope.launch {
        // repeatOnLifecycle cancels collection when the fragment drops below RESUMED and restarts
        // it on resume, so navigation does not run while it is paused.
        repeatOnLifecycle(Lifecycle.State.RESUMED) {
            activationResultFlow
                .filterNotNull()
                .collect { result ->
                    navigate(activationResult = result, onSuccess)
                    // If the result were left in place, the StateFlow would deliver it again each
                    // time collection restarts on resume, and navigation would repeat.
                    clearActivationResult()
                }
        }
    }
}

private fun Fragment.navigate(
    activationResult: PatientRatingActivationResult,
    onSuccess: () -> Unit
) = when (activationResult.status) {
    PatientRatingActivationStatus.SUCCESS -> onSuccess()
    // Any status other than SUCCESS and FEATURE_NOT_ENABLED leads to the activation-failed screen.
    PatientRatingActivationStatus.FEATURE_NOT_ENABLED -> navigate(R.id.navigation_insights_not_available)
    else -> navigate(R.id.navigation_insights_activation_failed)
}

private fun Fragment.navigate(actionId: Int) {
    findNavController().execute(NavigationEvent.Navigate(actionId))
}
