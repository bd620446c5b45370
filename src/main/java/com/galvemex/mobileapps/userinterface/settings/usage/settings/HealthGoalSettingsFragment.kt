/*
 * Hosts the health goal settings screen: it reads a rule key from the fragment arguments, turns it
 * into a HealthSettingsRule, resolves a HealthGoalSettingsViewModel with that rule, and renders
 * SettingsView from the view model's props flow inside a themed Compose view. The view model must
 * be assigned before the composable content reads it.
 */
package com.galvemex.mobileapps.userinterface.settings.usage.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.PermissionScreenFragment
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.designsystem.optimaThemeComposeView
import com.galvemex.mobileapps.userinterface.navigation.NavigationObject
import com.galvemex.mobileapps.userinterface.settings.usage.settings.data.toSettingsRuleEnum
import com.galvemex.mobileapps.userinterface.settings.usage.settings.presentation.HealthGoalSettingsViewModel
import com.galvemex.mobileapps.userinterface.settings.usage.settings.ui.SettingsView

class HealthGoalSettingsFragment : PermissionScreenFragment<HealthGoalSettingsViewModel>() {

    companion object {
        /**
         * The value stored under this key is matched by toSettingsRuleEnum against the exact text
         * of the two keys below, so renaming either constant without its literal there yields
         * NONE.
         */
        const val KEY_SETTINGS_RULE = "key_settings_rule"
        const val KEY_SETTINGS_RULE_STEPS = "key_settings_rule_steps"
        const val KEY_SETTINGS_RULE_ACTIVITY_MINUTES = "key_settings_rule_activity_minutes"
        val navigationObjectSteps = NavigationObject(nameResourceId = R.string.usage_steps_title)
        val navigationObjectActivityMinutes =
            NavigationObject(nameResourceId = R.string.usage_activity_title)
    }

    override val manualScreenName: ManualScreenName
        get() = ManualScreenName.HEALTH_COMPONENT_GOAL_SETTINGS

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // When the argument is missing, orEmpty supplies a string that matches no key, so it
        // resolves to NONE instead of failing.
        viewModel =
            ViewModelResolver.resolve(HealthGoalSettingsViewModel::class.java, 
                arguments?.getString(KEY_SETTINGS_RULE).orEmpty().toSettingsRuleEnum()
            )
        return optimaThemeComposeView(inflater = inflater, container = container) {
            // collectAsStateWithLifecycle recomposes SettingsView each time the flow emits new
            // props while the view's lifecycle is at least started.
            SettingsView(healthInfoSettingsProps = viewModel.healthInfoSettingsPropsFlow.collectAsStateWithLifecycle().value)
        }
    }
}
