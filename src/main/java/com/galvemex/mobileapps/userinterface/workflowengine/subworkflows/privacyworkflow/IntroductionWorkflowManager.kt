/*
 * Drives the startup introduction screens (privacy policy, US location question, FDA warning, data
 * sharing) by wrapping an IntroductionWorkflowState and saving the user's answers. The state
 * machine is seeded from flags read from the KeyValueStore, and the public on... handlers turn UI
 * actions into events. executeEvent runs the commands returned for each event in order: it saves
 * flags or consent, logs analytics, moves the screen forward or back, or calls finish or
 * showPreviousWorkflow. start passes its callbacks to the base class before showing the first
 * screen.
 */
package com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.privacyworkflow

import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.analytics.impl.Event
import com.galvemex.mobileapps.applicationstaterepository.UserConsent
import com.galvemex.mobileapps.platformabstraction.KeyValueStore
import com.galvemex.mobileapps.userinterface.workflowengine.SubWorkflowManagerBase
import com.galvemex.mobileapps.userinterface.workflowengine.SubWorkflowType
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.NavigationDirection
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreen
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreenControllable

/**
 * This class is responsible for managing the sequence of welcome screens during app startup.
 *
 * Although the most common, this sequence will not just contain the privacy screen. Users might be prompted to select
 * their region. Furthermore, they may also receive information on FDA regulations.
 *
 * This class provides functionality for processing user's response to those screens. For the sequence of welcome screens,
 * a state machine under [IntroductionWorkflowState] is used.
 */
open class IntroductionWorkflowManager(
    private val screenController: WorkflowScreenControllable,
    private val userConsent: UserConsent,
    private val keyValueStore: KeyValueStore,
    private val analyticsLogger: AnalyticsLogger
) : SubWorkflowManagerBase(screenController) {

    /**
     * Seeded at construction from the stored flags, so a user who accepted the policy earlier
     * starts past the privacy screen.
     */
    private var workflowState: IntroductionWorkflowState = IntroductionWorkflowState(
        privacyPolicyAccepted = isPrivacyPolicyAccepted(),
        isRegionLocationProvided = isRegionLocationProvided(),
        isLocationUs = isLocationUs(),
        isFdaAccepted = isFdaWarningAccepted()
    )

    override fun start(
        reset: Boolean,
        onFinish: () -> Unit,
        onPreviousWorkflowRequested: () -> Unit,
        onSubWorkflowRequested: (SubWorkflowType, Boolean, NavigationDirection) -> Unit,
        initialNavigationDirection: NavigationDirection
    ) {
        setOnFinish(onFinish)
        setOnPreviousWorkflowRequested(onPreviousWorkflowRequested)

        // Re-reads the stored flags so that answers saved since construction pick the starting
        // state.
        if (reset) {
            resetWorkflow()
        }

        // Shows the screen for the current state with no delay; onSubWorkflowRequested is not used
        // here.
        updateScreen(0, initialNavigationDirection)
    }

    /**
     * Uses the same checks as the initial-state rule in IntroductionWorkflowState; when all three
     * are false, that rule would start at SHOW_DATA_SHARING.
     */
    override fun canStart(): Boolean {
        // The introduction sub workflow shall be shown if one of the following is TRUE:
        //      * User hasn't accepted the most recent privacy policy
        //      * User hasn't provided their region yet
        //      * User is located in the US and hasn't accepted the FDA warning yet
        return !isPrivacyPolicyAccepted()
                || !isRegionLocationProvided()
                || (isLocationUs() && !isFdaWarningAccepted())
    }

    override fun updateScreen(delayInSeconds: Int, navigationDirection: NavigationDirection) {
        // FINALIZED has no screen, so the else branch returns without calling the controller.
        val screen = when (workflowState.state) {
            IntroductionWorkflowState.State.SHOW_PRIVACY_POLICY -> WorkflowScreen.PRIVACY_POLICY
            IntroductionWorkflowState.State.SHOW_LOCATION_FDA_WARNING -> WorkflowScreen.LOCATION_FDA_WARNING
            IntroductionWorkflowState.State.SHOW_FDA_WARNING -> WorkflowScreen.FDA_WARNING
            IntroductionWorkflowState.State.SHOW_DATA_SHARING -> WorkflowScreen.DATA_SHARING

            else -> return
        }

        screenController.showScreen(screen, delayInSeconds, navigationDirection)
    }

    override fun resetWorkflow() {
        workflowState = IntroductionWorkflowState(
            privacyPolicyAccepted = isPrivacyPolicyAccepted(),
            isRegionLocationProvided = isRegionLocationProvided(),
            isLocationUs = isLocationUs(),
            isFdaAccepted = isFdaWarningAccepted()
        )
    }

    /**
     * handleEvent has already moved the state before these commands run, so a NAVIGATE command
     * shows the new state's screen. Commands run in array order, so a SAVE command always runs
     * before the navigation or finish that follows it. An event that arrives out of sequence
     * returns an empty array and does nothing.
     */
    private fun executeEvent(event: IntroductionWorkflowState.Event) {
        for (command in workflowState.handleEvent(event)) {
            when (command) {
                IntroductionWorkflowState.Command.SAVE_PRIVACY_ACCEPTED -> {
                    setPrivacyPolicyAccepted()
                }
                IntroductionWorkflowState.Command.SAVE_LOCATION_FDA_WARNING_US -> {
                    setIsLocationUs(true)
                }
                IntroductionWorkflowState.Command.SAVE_LOCATION_FDA_WARNING_NOT_US -> {
                    setIsLocationUs(false)
                }
                IntroductionWorkflowState.Command.SAVE_FDA_WARNING_ACCEPTED -> {
                    setFdaWarningAccepted()
                }
                IntroductionWorkflowState.Command.SAVE_DATA_SHARING_ACCEPTED -> {
                    // Only acceptance is logged; rejection just turns opt-out on.
                    analyticsLogger.logEvent(Event.dataAgreementAccepted, null)
                    userConsent.setOptOutEnabled(false)
                }
                IntroductionWorkflowState.Command.SAVE_DATA_SHARING_REJECTED -> {
                    userConsent.setOptOutEnabled(true)
                }
                // From the data sharing screen, the state machine sends the user back to the
                // privacy policy screen, not to the location or FDA screens.
                IntroductionWorkflowState.Command.NAVIGATE_BACKWARDS -> {
                    updateScreen(0, NavigationDirection.BACKWARDS)
                }
                IntroductionWorkflowState.Command.NAVIGATE_FORWARD -> {
                    updateScreen(0, NavigationDirection.FORWARD)
                }
                IntroductionWorkflowState.Command.FINISH_WORKFLOW -> {
                    finish()
                }
                IntroductionWorkflowState.Command.SHOW_PREVIOUS_WORKFLOW -> {
                    showPreviousWorkflow()
                }
                else -> {
                }
            }
        }
    }

    /**
     * A region counts as provided once the key exists, whatever its value; isLocationUs reads the
     * same key and falls back to false when it is absent.
     */
    fun isRegionLocationProvided(): Boolean {
        return keyValueStore.hasKey(isRegionLocationUSKey)
    }

    fun isLocationUs(): Boolean {
        return keyValueStore.retrieveBool(isRegionLocationUSKey, false)
    }

    fun setIsLocationUs(isLocationUS: Boolean): Boolean {
        return keyValueStore.storeBool(isRegionLocationUSKey, isLocationUS)
    }

    private fun setFdaWarningAccepted(): Boolean {
        return keyValueStore.storeBool(isFdaWarningAcceptedKey, true)
    }

    fun isFdaWarningAccepted(): Boolean {
        return keyValueStore.retrieveBool(isFdaWarningAcceptedKey, false)
    }

    fun isPrivacyPolicyAccepted(): Boolean {
        return keyValueStore.retrieveBool(privacyPolicyShownKey, false)
    }

    private fun setPrivacyPolicyAccepted(): Boolean {
        return keyValueStore.storeBool(privacyPolicyShownKey, true)
    }

    /**
     * Passes the current stored flags so the state machine can choose the next screen. For
     * example, region stored as US and FDA not accepted leads to SHOW_FDA_WARNING, while FDA
     * already accepted leads straight to SHOW_DATA_SHARING, because isFdaAccepted is checked
     * before isLocationUs.
     */
    fun onPrivacyPolicyAccepted() {
        executeEvent(
            IntroductionWorkflowState.Event.AcceptedPrivacyPolicy(
                isRegionLocationProvided = isRegionLocationProvided(),
                isLocationUs = isLocationUs(),
                isFdaAccepted = isFdaWarningAccepted()
            )
        )
    }

    fun onDataSharingAccepted() {
        executeEvent(IntroductionWorkflowState.Event.AcceptedDataSharing)
    }

    fun onRejectedDataSharing() {
        executeEvent(IntroductionWorkflowState.Event.RejectedDataSharing)
    }

    fun onPreviousButtonClick() {
        executeEvent(IntroductionWorkflowState.Event.PreviousButtonClick)
    }

    fun onLocationIsUS() {
        // Passing the stored FDA flag lets a US user who accepted the warning earlier skip the FDA
        // screen.
        executeEvent(IntroductionWorkflowState.Event.IsUsFdaWarningLocation(isFdaAccepted = isFdaWarningAccepted()))
    }

    fun onLocationIsNotUS() {
        executeEvent(IntroductionWorkflowState.Event.IsNotUsFdaWarningLocation)
    }

    fun onFdaWarningAccepted() {
        executeEvent(IntroductionWorkflowState.Event.AcceptFdaWarning)
    }

    companion object {
        /**
         * The version is part of the storage key, giving "isPrivacyPolicyShownV7". Raising it
         * means an acceptance stored under an older key is no longer read, so the policy is shown
         * again.
         */
        const val privacyPolicyVersion = 7
        const val privacyPolicyShownTemplate = "isPrivacyPolicyShownV"
        const val privacyPolicyShownKey = "$privacyPolicyShownTemplate$privacyPolicyVersion"
        /**
         * The presence of this key marks the region as answered, and its boolean value marks US or
         * not US.
         */
        private const val isRegionLocationUSKey = "IS_USER_LOCATED_IN_US"
        private const val isFdaWarningAcceptedKey = "IS_FDA_WARNING_ACCEPTED"
    }
}
