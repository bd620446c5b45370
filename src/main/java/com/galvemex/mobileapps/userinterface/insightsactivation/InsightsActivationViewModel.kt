/*
 * Base view model for an Insights activation screen. Up to four optional bullet texts are resolved
 * from string resource ids at construction. The accept button hands control to the activation
 * workflow, and a second button opens the privacy policy activity. Observer registration does
 * nothing.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation

import android.view.View
import android.widget.Button
import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequestProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionViewModelBase
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.insightsactivation.privacypolicy.PrivacyPolicyActivity
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.insightsactivationworkflow.InsightsActivationWorkflowManager

abstract class InsightsActivationViewModel(
    private val activityManager: ActivityManager,
    private val insightsActivationWorkflowManager: InsightsActivationWorkflowManager,
    pointOneStringId: Int? = null,
    pointTwoStringId: Int? = null,
    pointThreeStringId: Int? = null,
    pointFourStringId: Int? = null
) : PermissionViewModelBase(), BluetoothConnectRequestProvider {

    /**
     * Each text is looked up once, through the current activity, when the view model is built; a
     * null id gives a null text.
     */
    val pointOneText: String? = activityStringResource(pointOneStringId)
    val pointTwoText: String? = activityStringResource(pointTwoStringId)
    val pointThreeText: String? = activityStringResource(pointThreeStringId)
    val pointFourText: String? = activityStringResource(pointFourStringId)

    override fun registerObservers() {
    }

    override fun unregisterObservers() {
    }

    /**
     * The clicked button is blanked and disabled before the workflow advances, which blocks
     * repeated taps; a view that is not a Button is left unchanged.
     */
    fun onAcceptButtonClicked(view: View) {
        (view as? Button)?.text = ""
        (view as? Button)?.isEnabled = false
        insightsActivationWorkflowManager.onNextButtonClick()
    }

    fun onShowPrivacyPolicyButtonClicked(view: View) {
        activityManager.startActivity(PrivacyPolicyActivity::class.java)
    }

    private fun activityStringResource(stringId: Int?) = stringId?.run {
        activityManager.currentActivity.getString(stringId)
    }
}
