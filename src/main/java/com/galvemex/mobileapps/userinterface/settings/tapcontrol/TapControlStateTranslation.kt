/*
 * Converts device configuration enums into localized display text. Each Context extension picks a
 * string resource with an exhaustive when and resolves it with getString. Adding a constant to
 * either enum therefore breaks compilation here until it is mapped.
 */
package com.galvemex.mobileapps.userinterface.settings.tapcontrol

import android.content.Context

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobilesdk.services.configuration.DoubleTapAction
import com.galvemex.mobilesdk.services.configuration.TapSensitivity

fun Context.translateTapGestureType(doubleTapAction: DoubleTapAction): String {
    val resourceId: Int = when (doubleTapAction) {
        DoubleTapAction.NONE -> R.string.tap_control_custom_actions_page_off
        DoubleTapAction.STREAMPAUSERESUME -> R.string.tap_control_custom_actions_page_toggle_steaming
        DoubleTapAction.VOICEASSISTANT -> R.string.tap_control_custom_actions_page_voice_assistant
    }
    return getString(resourceId)
}

fun Context.translateTapSensitivity(tapSensitivity: TapSensitivity): String {
    val resourceId: Int = when (tapSensitivity) {
        // HIGH sensitivity is shown with the light label and LOW with the firm label. The text
        // therefore describes the tap force needed, not the sensitivity level.
        TapSensitivity.HIGH -> R.string.tap_control_tap_sensitivity_page_light
        TapSensitivity.MEDIUM -> R.string.tap_control_tap_sensitivity_page_medium
        TapSensitivity.LOW -> R.string.tap_control_tap_sensitivity_page_firm
    }
    return getString(resourceId)
}
