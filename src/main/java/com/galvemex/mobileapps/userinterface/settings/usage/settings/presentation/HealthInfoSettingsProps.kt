/*
 * Props that tell the health goal settings screen what to draw. There is either an empty object or
 * one of two goal rules. Each goal rule has fixed labels and bounds, plus the stored goal, and
 * sends every edit of the text to its callback through setData.
 */
package com.galvemex.mobileapps.userinterface.settings.usage.settings.presentation

import androidx.annotation.StringRes
import com.galvemex.mobileapps.userinterface.R

/**
 * What the health goal settings screen shows for its rule: the text entered so far, the stored
 * goal, and where edits of the text go. Empty until a rule is known.
 */
sealed interface HealthInfoSettingsProps {

    /**
     * Single instance with no fields, used while no rule is known.
     */
    object EmptyHealthInfoSettingProps : HealthInfoSettingsProps

    /**
     * A rule's field as the settings view draws it: its labels, the range a goal must lie in, the
     * last stored goal (shown as placeholder) and where a valid entry goes.
     */
    sealed interface GoalSettingsProps : HealthInfoSettingsProps {
        /**
         * Labels and rule text are string resource ids, not text.
         */
        @get:StringRes val inputLabelTitle: Int
        @get:StringRes val inputLabelEnding: Int
        @get:StringRes val enterFieldRuleDescription: Int
        /**
         * Bounds a goal must lie in. The steps props give 1 to 100000; the activity minutes props
         * give 1 to 1440.
         */
        val startRange: Long
        val endRange: Long
        val lastGoal: Long
        /**
         * Takes the raw field text.
         */
        val setData: (String) -> Unit
    }

    /**
     * settingsData lives only on the data classes, not on GoalSettingsProps. Because the class
     * holds a lambda, two props with equal values but different callback instances are not equal.
     */
    data class StepsHealthInfoSettingsProps(
        val settingsData: String,
        val stepsGoal: Long,
        val onSettingsDataChanged: (String) -> Unit
    ) : GoalSettingsProps {
        override val inputLabelTitle get() = R.string.health_goal_settings_steps_label
        override val inputLabelEnding get() = R.string.steps_value_name
        override val enterFieldRuleDescription get() = R.string.health_goal_settings_steps_rule
        override val startRange get() = 1L
        override val endRange get() = 100000L
        override val lastGoal get() = stepsGoal
        /**
         * Returns the callback given at construction.
         */
        override val setData get() = onSettingsDataChanged
    }

    /**
     * Same shape as the steps props, with the minutes goal and its own bounds.
     */
    data class ActivityMinutesSettingsProps(
        val settingsData: String,
        val activityMinutesGoal: Long,
        val onSettingsDataChanged: (String) -> Unit
    ) : GoalSettingsProps {
        override val inputLabelTitle get() = R.string.health_goal_settings_activity_minutes_label
        override val inputLabelEnding get() = R.string.activity_minutes_value_name
        override val enterFieldRuleDescription get() = R.string.health_goal_settings_activity_minutes_rule
        override val startRange get() = 1L
        override val endRange get() = 1440L
        override val lastGoal get() = activityMinutesGoal
        override val setData get() = onSettingsDataChanged
    }
}
