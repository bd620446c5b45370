/*
 * Drives the privacy policy screen. initializeViews must run before start, or start throws. Each
 * resume loads the bundled policy HTML into the web view. Accepting hands control to the
 * introduction workflow manager. Declining opens a two-button message box, and its second button
 * closes the app's task.
 */
package com.galvemex.mobileapps.userinterface.introduction

import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.galvemex.mobileapps.coreutilities.localization.TranslationManager
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.messagebox.MessageBoxDialogFragment
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.messagebox.MessageBoxDialogFragment.MessageBoxButton
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.messagebox.observers.MessageBoxDialogButtonClickedObserver
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.messagebox.style.MessageBoxStyleOptions
import com.galvemex.mobileapps.userinterface.common.framework.permission.EmptyPermissionProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionViewModelBase
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.common.utility.HtmlLoader
import com.galvemex.mobileapps.userinterface.common.utility.isValid
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.privacyworkflow.IntroductionWorkflowManager

class PrivacyPolicyViewModel(
    private val activityManager: ActivityManager,
    private val translationManager: TranslationManager,
    private val platformLogger: PlatformLogger,
    private val introductionWorkflowManager: IntroductionWorkflowManager
) : PermissionViewModelBase(), EmptyPermissionProvider {
    /**
     * Set only by initializeViews and checked in start, so the host must call initializeViews
     * first or start throws a RuntimeException.
     */
    private var areViewsInitialized = false
    /**
     * Kept in a field so that every decline dialog reuses the same observer, which forwards the
     * pressed button to onDeclinePolicyDialogButtonClicked.
     */
    private val declinePolicyDialogObserver = MessageBoxDialogButtonClickedObserver { onDeclinePolicyDialogButtonClicked(it) }

    /**
     * No observers are used, so registering and unregistering do nothing.
     */
    override fun registerObservers() = Unit

    override fun unregisterObservers() = Unit

    override fun start() {
        super.start()
        ensureViewsAreInitialized()
    }

    override fun resume() {
        super.resume()
        // Runs on every resume, so the policy HTML is reloaded each time the screen returns to the
        // foreground, not just once.
        HtmlLoader.loadHtmlFile(activityManager, R.id.privacy_policy_webview, R.raw.privacy_policy)
    }

    private fun ensureViewsAreInitialized() {
        if (!areViewsInitialized) {
            throw RuntimeException("initializeViews must be called before the viewModel is started")
        }
    }

    fun onAcceptButtonClicked(view: View) {
        platformLogger.log(LogLevel.INFO, "PrivacyPolicyViewModel:  Privacy policy accepted")
        introductionWorkflowManager.onPrivacyPolicyAccepted()
    }

    fun onDeclineButtonClicked(view: View) {
        platformLogger.log(LogLevel.INFO, "PrivacyPolicyViewModel:  Privacy policy decline button clicked")
        showDeclinePrivacyPolicyDialog()
    }

    private fun showDeclinePrivacyPolicyDialog() {
        val title = translationManager.translate("decline_privacypolicy_dialog_title")
        val description = translationManager.translate("decline_privacypolicy_dialog_description")
        val okTerm = translationManager.translate("all_ok")
        val quitTerm = translationManager.translate("decline_privacypolicy_dialog_quit")
        // The quit label is passed after the OK label, and the click handler treats BUTTON_TWO as
        // the quit action, so these two arguments must keep this order.
        val messageBox = MessageBoxDialogFragment.newInstance(
                description,
                title,
                okTerm,
                quitTerm,
                0,
                MessageBoxStyleOptions.WITH_CENTERED_TEXT_ONLY)
        messageBox.dialogObserver = declinePolicyDialogObserver
        messageBox.isImageVisible = false
        // The cast throws a ClassCastException if the current activity is not an
        // AppCompatActivity.
        val activity = activityManager.currentActivity as AppCompatActivity
        val fragmentManager = activity.supportFragmentManager
        // If the activity fails isValid, the dialog is skipped without any error or log.
        if (activity.isValid()) {
            messageBox.show(fragmentManager, "MessageBoxDialogFragment")
        }
    }

    private fun onDeclinePolicyDialogButtonClicked(button: MessageBoxButton) {
        when (button) {
            // BUTTON_TWO calls finishAffinity, which finishes this activity and every activity
            // below it in the same task; any other button has no effect here.
            MessageBoxButton.BUTTON_TWO -> activityManager.currentActivity.finishAffinity()
            else -> {}
        }
    }

    fun initializeViews() {
        areViewsInitialized = true
    }
}
