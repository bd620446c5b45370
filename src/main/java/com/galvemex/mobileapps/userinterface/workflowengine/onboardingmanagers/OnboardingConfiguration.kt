/*
 * Names the three onboarding variants: no onboarding, or onboarding with new or paired devices.
 */
package com.galvemex.mobileapps.userinterface.workflowengine.onboardingmanagers

enum class OnboardingConfiguration {
    NONE,
    WITH_NEW_DEVICES,
    WITH_PAIRED_DEVICES
}
