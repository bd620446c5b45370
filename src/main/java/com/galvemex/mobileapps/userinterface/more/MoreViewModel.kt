/*
 * Builds the grouped button list for the More screen and turns each button tap into a navigation
 * event. Each MoreButton holds a string resource, a drawable and a click lambda that calls
 * emitEvent from NavigationViewModelBase. buttonCategories maps every showInsightsDot emission
 * into two categories, dropping buttons whose condition fails, and shares the result in
 * viewModelScope. The insights button works out its destination only when tapped, from the state
 * in InsightsStatusChecker.
 */
package com.galvemex.mobileapps.userinterface.more

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.galvemex.mobileapps.patientinsights.RatingsStore
import com.galvemex.mobileapps.userinterface.BuildConfig
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequestProvider
import com.galvemex.mobileapps.userinterface.common.patient.config.PatientInsightsConfigManager
import com.galvemex.mobileapps.userinterface.fda.FdaWarningConstants
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsDotHistory
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsStatusChecker
import com.galvemex.mobileapps.userinterface.more.component.MoreButton
import com.galvemex.mobileapps.userinterface.more.component.MoreButtonCategory
import com.galvemex.mobileapps.userinterface.navigation.NavigationViewModelBase
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.privacyworkflow.IntroductionWorkflowManager
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class MoreViewModel(
    private val introductionWorkflowManager: IntroductionWorkflowManager,
    private val insightsStatusChecker: InsightsStatusChecker,
    private val insightsDotHistory: InsightsDotHistory,
    private val moreScreenConfig: MoreScreenConfig,
    private val patientInsightsConfigManager: PatientInsightsConfigManager,
    private val ratingsStore: RatingsStore,
) : NavigationViewModelBase(), BluetoothConnectRequestProvider {

    private val analyticsButton = MoreButton(
        R.string.appsettings_analytics,
        R.drawable.more_analytics,
        onClick = { emitEvent(NavigationEvent.Navigate(R.id.navigation_analytics)) }
    )

    /**
     * Clears the insights dot before navigating. The destination is checked in order: activated
     * goes to settings, otherwise available goes to the not-activated screen, otherwise
     * not-available. For example, activated false and available true leads to
     * navigation_insights_not_activated.
     */
    private val insightsButton = MoreButton(
        R.string.appsettings_insights_settings,
        R.drawable.more_insights_settings,
        onClick = {
            insightsDotHistory.clearInsightsDot()
            emitEvent(
                NavigationEvent.Navigate(
                    when {
                        // Comparing with true lets a null or false value fall through to the next
                        // branch.
                        isInsightsActivated() == true -> R.id.navigation_insights_settings
                        // Uses the availability captured at construction, not a fresh read.
                        isInsightsAvailable == true -> R.id.navigation_insights_not_activated
                        else -> R.id.navigation_insights_not_available
                    }
                )
            )
        },

        )
    private val notificationCenterButton = MoreButton(
        R.string.notification_center_title,
        R.drawable.all_information,
        onClick = {

            emitEvent(NavigationEvent.Navigate(R.id.navigation_notification_center))

        },

        )
    private val developerButton = MoreButton(
        R.string.developermenu_title,
        R.drawable.more_about_the_app,
        onClick = {

            emitEvent(NavigationEvent.Navigate(R.id.navigation_developer_menu))

        },

        )
    private val appearanceButton = MoreButton(
        R.string.appsettings_appearance,
        R.drawable.more_appearance,
        onClick = { emitEvent(NavigationEvent.Navigate(R.id.navigation_appearance)) }
    )

    /**
     * Sends a bundle with isInMoreScreen set to true, so the app mode destination receives that
     * flag.
     */
    private val appModeButton = MoreButton(
        R.string.app_mode_header,
        R.drawable.more_app_mode,
        onClick = {
            emitEvent(
                NavigationEvent.NavigateWithBundle(
                    R.id.navigation_app_mode,
                    bundleOf("isInMoreScreen" to true)
                )
            )
        }
    )

    private val demoModeButton = MoreButton(R.string.appsettings_demomode, R.drawable.more_demo_mode,
        onClick = { emitEvent(NavigationEvent.Navigate(R.id.navigation_demo_mode)) })

    private val aboutButton = MoreButton(R.string.appsettings_aboutapp, R.drawable.more_about_the_app,
        onClick = { emitEvent(NavigationEvent.Navigate(R.id.navigation_about_the_app)) })

    private val privacyButton = MoreButton(R.string.appsettings_privacypolicy,
        R.drawable.more_privacy_notice,
        onClick = { emitEvent(NavigationEvent.Navigate(R.id.navigation_privacy_policy)) })

    /**
     * Both the next-fragment flag and the user-controls flag are fixed to false. The title flag is
     * read from moreScreenConfig each time the button is tapped.
     */
    private val warningsButton = MoreButton(R.string.appsettings_warnings_and_info,
        R.drawable.more_fda_notice,
        onClick = {
            emitEvent(
                NavigationEvent.NavigateWithBundle(
                    R.id.navigation_warnings_and_info, bundleOf(
                        FdaWarningConstants.navigateToNextFragmentKey to false,
                        FdaWarningConstants.displayUserControlsKey to false,
                        FdaWarningConstants.displayViewTitle to moreScreenConfig.displayFdaWarningTitle
                    )
                )
            )
        })

    /**
     * Read once when the view model is built, so later availability changes do not reach the
     * insights button's routing. Activation, by contrast, is read again on every tap.
     */
    private val isInsightsAvailable: Boolean = insightsStatusChecker.isInsightsAvailable.value
    private fun isInsightsActivated() = insightsStatusChecker.isInsightsActivated.value

    /**
     * Only showInsightsDot triggers a rebuild. The config flags, the rendezvous id and the
     * location check are evaluated again on each emission but do not cause one themselves.
     * listOfNotNull removes buttons whose takeIf returned null. For example, in a release build
     * with showInsights false, the first category keeps five buttons.
     */
    val buttonCategories: StateFlow<List<MoreButtonCategory>> = insightsStatusChecker.showInsightsDot
        .map { showInsightsDot ->

            listOf(
                MoreButtonCategory(
                    titleResId = R.string.more_title_app_settings, listOfNotNull(
                        appModeButton,
                        appearanceButton,
                        insightsButton.takeIf { patientInsightsConfigManager.insightsConfig.showInsights }
                            ?.copy(showDot = showInsightsDot),
                        notificationCenterButton.takeIf { patientInsightsConfigManager.insightsConfig.showNotificationCenter && ratingsStore.retrieveRendezvousId() != null },
                        analyticsButton,
                        demoModeButton,
                        developerButton.takeIf { BuildConfig.DEBUG }
                    )
                ),
                MoreButtonCategory(
                    titleResId = R.string.more_title_legal,
                    listOfNotNull(
                        warningsButton.takeIf { introductionWorkflowManager.isLocationUs() },
                        privacyButton, aboutButton
                    )
                )
            )
        }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            listOf()
        )

    /**
     * There is nothing to register, because buttonCategories is kept running by viewModelScope
     * through stateIn.
     */
    override fun registerObservers() {
        // no observers
    }

    override fun unregisterObservers() {
        // no observers
    }
}
