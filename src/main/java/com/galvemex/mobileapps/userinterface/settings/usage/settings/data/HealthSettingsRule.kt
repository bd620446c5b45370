/*
 * Maps the string keys passed to the settings fragment onto rule values, with NONE for any other
 * string.
 */
package com.galvemex.mobileapps.userinterface.settings.usage.settings.data

enum class HealthSettingsRule {
    NONE,
    STEPS_RULE,
    ACTIVITY_MINUTES_RULE
}

fun String.toSettingsRuleEnum() = when (this) {
    "key_settings_rule_steps" -> HealthSettingsRule.STEPS_RULE
    "key_settings_rule_activity_minutes" -> HealthSettingsRule.ACTIVITY_MINUTES_RULE
    else -> HealthSettingsRule.NONE
}
