/*
 * Maps a navigation destination id to the toolbar state for that screen: whether the toolbar,
 * bottom menu, back button and action button show, and the title string resource. Most
 * destinations reuse a navigationObject declared on their fragment, a few build one here with the
 * constructor defaults, and two read values from the destination's argument bundle. Destinations
 * without their own entry, and any unknown id, get the shared no-toolbar instance. The class is
 * Serializable, so instances can be put into a Bundle.
 */
package com.galvemex.mobileapps.userinterface.navigation

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.appmode.help.AppModeHelpFragment
import com.galvemex.mobileapps.userinterface.asyncds.messagecenter.MessageCenterFragment
import com.galvemex.mobileapps.userinterface.fda.FdaWarningFragment
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.OptionalAppProgramListFragment
import com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.RatingDetailsFragment
import com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.RatingEnvironmentFragment
import com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.RatingIssueFragment
import com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.RatingSelectionFragment
import com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.RatingSubmittedFragment
import com.galvemex.mobileapps.userinterface.settings.appsettings.AnalyticsFragment
import com.galvemex.mobileapps.userinterface.settings.appsettings.PrivacyPolicyFragment
import com.galvemex.mobileapps.userinterface.settings.appsettings.about.AboutFragment
import com.galvemex.mobileapps.userinterface.settings.appsettings.appearance.AppearanceFragment
import com.galvemex.mobileapps.userinterface.settings.appsettings.demomode.DemoModeFragment
import com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.DeveloperMenuFragment
import com.galvemex.mobileapps.userinterface.settings.appsettings.managedevices.ManageDevicesFragment
import com.galvemex.mobileapps.userinterface.settings.hearingaids.autoon.AutoOnFragment
import com.galvemex.mobileapps.userinterface.settings.hearingaids.wideband.WideBandFragment
import com.galvemex.mobileapps.userinterface.settings.tapcontrol.TapControlFragment
import com.galvemex.mobileapps.userinterface.settings.usage.settings.HealthGoalSettingsFragment
import com.galvemex.mobileapps.userinterface.settings.usage.settings.data.HealthSettingsRule
import com.galvemex.mobileapps.userinterface.settings.usage.settings.data.toSettingsRuleEnum
import com.galvemex.mobileapps.userinterface.support.coachhistory.CoachHistoryFragment
import com.galvemex.mobileapps.userinterface.support.coachhistory.CoachMessageFragment
import java.io.Serializable

/**
 * Classes containing data-objects that define the states of the toolbar to manage the graphical
 * view.
 *
 * @param toolbarVisibility Defines if toolbar is visible
 * @param bottomMenuVisibility Defines if bottom navigation bar is visible
 * @param backButtonVisibility Defines if back button is visible
 * @param actionButtonVisibility Defines if action button is visible
 * @param nameResourceId String resource id of the screen name shown in the toolbar
 */
data class NavigationObject(
    val toolbarVisibility: Boolean = true,
    val bottomMenuVisibility: Boolean = true,
    val backButtonVisibility: Boolean = true,
    val actionButtonVisibility: Boolean = false,
    @StringRes
    val nameResourceId: Int
) : Serializable {

    /**
     * Holds the shared no-toolbar instance and the id lookup, so callers need no instance to
     * resolve a destination.
     */
    companion object {

        /**
         * One instance is returned for every no-toolbar destination and for the else branch. All
         * its properties are vals, so callers cannot change it. Only the toolbar is hidden here:
         * the bottom menu and back button flags stay true, and the title is the all_empty string.
         */
        private val noToolbarNavigationObject = NavigationObject(
            toolbarVisibility = false,
            bottomMenuVisibility = true,
            backButtonVisibility = true,
            actionButtonVisibility = false,
            nameResourceId = R.string.all_empty
        )

        /**
         * Get navigation object by screen id.
         * @param id of screen
         * @param arguments from screen
         * @return NavigationObject - contains name from *.xml and visibilities (toolbar and action item) for the screen
         */
        fun getNavigationObject(@IdRes id: Int, arguments: Bundle?): NavigationObject {
            // Every branch yields a value, so the method never returns null, and any id with no
            // branch falls through to noToolbarNavigationObject.
            return when (id) {
                R.id.navigation_analytics -> {
                    AnalyticsFragment.navigationObject
                }
                R.id.navigation_app_mode -> {
                    noToolbarNavigationObject
                }
                R.id.navigation_app_mode_help -> AppModeHelpFragment.navigationObject
                R.id.navigation_hearing_aids -> {
                    noToolbarNavigationObject
                }
                R.id.navigation_warnings_and_info -> {
                    FdaWarningFragment.navigationObject
                }
                R.id.navigation_manage_programs -> OptionalAppProgramListFragment.navigationObject
                R.id.navigation_demo_mode -> DemoModeFragment.navigationObject
                // The exit screen reuses the demo mode object, so entering and leaving demo mode
                // show the same toolbar state and title.
                R.id.navigation_demo_mode_exit -> DemoModeFragment.navigationObject
                R.id.navigation_developer_menu -> DeveloperMenuFragment.navigationObject
                R.id.navigation_my_devices -> ManageDevicesFragment.navigationObject
                R.id.navigation_support -> {
                    noToolbarNavigationObject
                }
                // Four insights destinations share one title. A new instance is built on each call
                // with the defaults: toolbar, bottom menu and back button visible, action button
                // hidden.
                R.id.navigation_insights_settings,
                R.id.navigation_insights_not_available,
                R.id.navigation_insights_not_activated,
                R.id.navigation_insights_activation_failed -> NavigationObject(
                    nameResourceId = R.string.appsettings_insights_settings
                )
                // The insights and adjustment screens share the message center's list state, while
                // the details screen below uses its itemNavigationObject instead.
                R.id.navigation_hearing_aids_insights -> {
                    MessageCenterFragment.navigationObject
                }
                R.id.navigation_hearing_aids_adjustment -> {
                    MessageCenterFragment.navigationObject
                }
                R.id.navigation_hearing_aids_details -> {
                    MessageCenterFragment.itemNavigationObject
                }
                R.id.navigation_home -> noToolbarNavigationObject
                R.id.navigation_coach_history -> CoachHistoryFragment.navigationObject
                R.id.navigation_coach_message -> CoachMessageFragment.navigationObject
                R.id.navigation_health_item_settings -> {
                    // If the bundle is null or has no "key_settings_rule" entry, the key falls
                    // back to an empty string, and toSettingsRuleEnum decides which rule that maps
                    // to.
                    val ruleKey = arguments?.getString("key_settings_rule") ?: ""
                    val settingsRule = ruleKey.toSettingsRuleEnum()
                    // Only STEPS_RULE selects the steps object. Every other rule selects the
                    // activity minutes object.
                    if (settingsRule == HealthSettingsRule.STEPS_RULE) {
                        HealthGoalSettingsFragment.navigationObjectSteps
                    } else {
                        HealthGoalSettingsFragment.navigationObjectActivityMinutes
                    }
                }
                R.id.navigation_notification_center -> {
                    // The notification center has no fragment-level object, so it is built inline
                    // with the constructor defaults and only its title set.
                    NavigationObject(nameResourceId = R.string.notification_center_title)
                }
                R.id.navigation_lifestyle -> {
                    noToolbarNavigationObject
                }
                R.id.navigation_rating_selection -> RatingSelectionFragment.navigationObject
                R.id.navigation_rating_details -> RatingDetailsFragment.navigationObject
                R.id.navigation_rating_environment -> RatingEnvironmentFragment.navigationObject
                R.id.navigation_rating_issue -> RatingIssueFragment.navigationObject
                R.id.navigation_rating_submitted -> RatingSubmittedFragment.navigationObject
                R.id.navigation_appearance -> AppearanceFragment.navigationObject
                R.id.navigation_about_the_app -> AboutFragment.navigationObject
                R.id.navigation_privacy_policy -> PrivacyPolicyFragment.navigationObject
                R.id.navigation_wide_band -> WideBandFragment.navigationObject
                R.id.navigation_tap_control -> TapControlFragment.navigationObject
                R.id.navigation_tap_control_adjustment -> {
                    // The title comes from the caller's "nameResourceId" argument, so one
                    // destination can show different titles. The all_empty fallback is used only
                    // when the bundle itself is null.
                    NavigationObject(nameResourceId = arguments?.getInt("nameResourceId") ?: R.string.all_empty)
                }
                R.id.navigation_auto_on -> AutoOnFragment.navigationObject
                // navigation_more is listed on its own but gives the same result as the else
                // branch.
                R.id.navigation_more -> noToolbarNavigationObject
                else -> noToolbarNavigationObject
            }
        }
    }
}
