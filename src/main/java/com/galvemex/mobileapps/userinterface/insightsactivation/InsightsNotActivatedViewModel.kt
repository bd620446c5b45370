/*
 * Holds the latest outcome of an insights activation started from the not-activated screen.
 * onClickActivateInsights starts the standalone flow of the workflow manager and stores the result
 * it reports in a nullable state flow. The fragment reads that flow and resets it through
 * clearActivationResult.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation

import com.galvemex.mobileapps.patientinsights.PatientRatingActivationResult
import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequestProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionViewModelBase
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.insightsactivationworkflow.InsightsActivationWorkflowManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class InsightsNotActivatedViewModel(
    private val insightsActivationWorkflowManager: InsightsActivationWorkflowManager,
) : PermissionViewModelBase(), BluetoothConnectRequestProvider {

    /**
     * Null means there is no pending result. The flow starts as null, so nothing is acted on
     * before activation has been started.
     */
    private val _activationResult = MutableStateFlow<PatientRatingActivationResult?>(null)
    val activationResult: StateFlow<PatientRatingActivationResult?> = _activationResult.asStateFlow()

    override fun registerObservers() {
        // No observers needed
    }

    override fun unregisterObservers() {
        // No observers to unregister
    }

    fun onClickActivateInsights() {
        insightsActivationWorkflowManager.startStandalone { activationResult ->
            _activationResult.value = activationResult
        }
    }

    /**
     * A StateFlow skips a value equal to its current one, so resetting to null lets a later
     * identical result be emitted again.
     */
    fun clearActivationResult() {
        _activationResult.value = null
    }
}
