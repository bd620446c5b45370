package com.galvemex.mobileapps.userinterface.fda

import android.view.View
import android.widget.CompoundButton
import androidx.databinding.Bindable
import com.galvemex.mobileapps.userinterface.BR
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.permission.EmptyPermissionProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.MissingPermissionAction
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionUse
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.common.utility.HtmlLoader
import com.galvemex.mobileapps.userinterface.navigation.NavigationViewModelBase
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.privacyworkflow.IntroductionWorkflowManager

/**
 * The FDA warning view model.
 */
class FdaWarningViewModel internal constructor(
    private val activityManager: ActivityManager,
    private val introductionWorkflowManager: IntroductionWorkflowManager
) :
    NavigationViewModelBase(), EmptyPermissionProvider {
    /**
     * The current FDA warning acknowledgment state.
     */
    @get:Bindable
    var state: State = State.NOT_ACKNOWLEDGED
        /**
         * The setter is private so only checkbox changes move the state; each change notifies
         * bindings so continueEnabled re-evaluates.
         */
        private set(value) {
            field = value

            notifyPropertyChanged(BR.state)
        }

    /**
     * If this view should act as the "Proceed" screen or the "Back" screen.
     */
    var navigateBackOnProceed = false

    @get:Bindable
    var displayViewTitle: Boolean = true
        set(value) {
            field = value

            notifyPropertyChanged(BR.displayViewTitle)
        }

    @get:Bindable
    var displayUserControls: Boolean = true
        set(value) {
            field = value

            notifyPropertyChanged(BR.displayUserControls)
        }

    override val permissionList: MutableMap<PermissionUse, MissingPermissionAction> get() {
        return super<EmptyPermissionProvider>.permissionList
    }

    override fun registerObservers() {
        // Do nothing
    }

    override fun unregisterObservers() {
        // Do nothing
    }

    /**
     * The logic for the start view model.
     */
    override fun start() {
        // Loads the HTML text into the web view with that id through the activity manager, so the
        // layout must contain that view.
        HtmlLoader.loadHtmlFile(activityManager, R.id.license_content_web_view, htmlPageName)
    }

    override fun backPressed(): Boolean {
        // Always consumes the back press by returning true, after telling the workflow manager to
        // go back.
        super.backPressed()

        introductionWorkflowManager.onPreviousButtonClick()

        return true
    }

    /**
     * Performs the action of moving to the next workflow/fragment on clicking the button Proceed
     * on the FDA Warning Page
     *
     */
    fun onContinueClicked(view: View) {
        // Ignores state, so the layout must gate this button on continueEnabled for
        // acknowledgement to be required.
        if (navigateBackOnProceed) {
            introductionWorkflowManager.showPreviousWorkflow()
        } else {
            introductionWorkflowManager.onFdaWarningAccepted()
        }
    }

    fun onAcknowledgementCheckChange(button: CompoundButton, isChecked: Boolean) {
        state = if (isChecked) {
            State.ACKNOWLEDGED
        } else {
            State.NOT_ACKNOWLEDGED
        }
    }

    /**
     * The HTML page name for the FDA page.
     */
    private val htmlPageName = "fda_warning_text.html"

    /**
     * The view model's state.
     */
    enum class State(
        /**
         * Determines if the continue button is enabled.
         */
        val continueEnabled: Boolean
    ) {
        /**
         * Checking the box enables Proceed; unchecking disables it again.
         */
        ACKNOWLEDGED(true),
        NOT_ACKNOWLEDGED(false)
    }
}
