package com.galvemex.mobileapps.userinterface.settings.usage.settings.presentation

/**
 * What the health goal settings screen shows for its rule: the text entered so far, the stored
 * goal, and where edits of the text go. Empty until a rule is known.
 */
sealed interface HealthInfoSettingsProps {

    object EmptyHealthInfoSettingProps : HealthInfoSettingsProps

    data class StepsHealthInfoSettingsProps(
        val settingsData: String,
        val stepsGoal: Long,
        val onSettingsDataChanged: (String) -> Unit
    ) : HealthInfoSettingsProps

    data class ActivityMinutesSettingsProps(
        val settingsData: String,
        val activityMinutesGoal: Long,
        val onSettingsDataChanged: (String) -> Unit
    ) : HealthInfoSettingsProps
}
