/*
 * Bundles step and active-minute counts as text with their percentages, availability flags and
 * click handlers, which default to unavailable and no-op.
 */
package com.galvemex.mobileapps.userinterface.settings.usage.lifestyle.data

data class UsageInfo(
    val stepsCount: String,
    val activityMinutesCount: String,
    val stepsCountPercentage: Float,
    val activeMinutesCountPercentage: Float,

    val isStepsFeatureAvailable: Boolean = false,
    val isActiveMinutesFeatureAvailable: Boolean = false,

    val onStepsClicked: () -> Unit = {},
    val onActivityMinutesClicked: () -> Unit = {},
)
