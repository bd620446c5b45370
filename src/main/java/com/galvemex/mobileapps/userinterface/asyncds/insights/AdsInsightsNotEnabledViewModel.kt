/*
 * Holds the state behind the Ads screen for insights that are not activated. A click starts the
 * standalone insights activation workflow, and its result callback writes into a private
 * MutableStateFlow that is exposed read-only as insightsActivationResult. The fragment passes that
 * flow, together with clearInsightsActivationResult, on for handling. start() registers the shared
 * AdsWorkflow's observers, and startAdsWorkflow sends navigation back to the caller through a
 * lambda.
 */
package com.galvemex.mobileapps.userinterface.asyncds.insights

import android.view.View
import com.galvemex.mobileapps.patientinsights.PatientRatingActivationResult
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.asyncds.common.AdsWorkflow
import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequestProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionViewModelBase
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.insightsactivationworkflow.InsightsActivationWorkflowManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * View model for [AdsInsightsNotEnabledFragment].
 */
internal class AdsInsightsNotEnabledViewModel(
    private val adsWorkflow: AdsWorkflow,
    private val insightsActivationWorkflowManager: InsightsActivationWorkflowManager,
    private val platformLogger: PlatformLogger,
) : PermissionViewModelBase(), BluetoothConnectRequestProvider {

    /**
     * Null means no activation result is waiting. StateFlow keeps only the latest value, so a
     * second result that arrives before clearing replaces the first.
     */
    private val mutableInsightsActivationResult = MutableStateFlow<PatientRatingActivationResult?>(null)
    val insightsActivationResult: StateFlow<PatientRatingActivationResult?> = mutableInsightsActivationResult.asStateFlow()

    override fun start() {
        super.start()
        platformLogger.log(LogLevel.DEBUGGING, "AdsInsightsNotEnabledViewModel::start()")
        // Registers the AdsWorkflow's observers; this class's own observer hooks below are empty.
        adsWorkflow.registerObservers()
    }

    override fun registerObservers() {
        // ViewModel does not have additional observers to be registered.
    }

    override fun unregisterObservers() {
        // ViewModel does not have additional observers to be unregistered.
    }

    fun startAdsWorkflow(navigate: (NavigationEvent) -> Unit) {
        // The caller's lambda receives every navigation event the workflow produces, and false is
        // passed through unchanged.
        adsWorkflow.start(navigate, false)
    }

    fun clearInsightsActivationResult() {
        // Resetting to null lets a later result with the same value be emitted again, because
        // StateFlow skips values equal to its current one.
        mutableInsightsActivationResult.value = null
    }

    /**
     * The View argument is ignored. Only the workflow's result, delivered through the callback,
     * updates state.
     */
    fun onActivateButtonClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        insightsActivationWorkflowManager.startStandalone { result ->
            mutableInsightsActivationResult.value = result
        }
    }
}
