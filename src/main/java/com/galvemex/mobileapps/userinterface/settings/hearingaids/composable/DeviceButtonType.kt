/*
 * Lists the device button kinds, and each kind holds the string and drawable resource ids needed
 * to show its title, description and icon.
 */
package com.galvemex.mobileapps.userinterface.settings.hearingaids.composable

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.galvemex.mobileapps.userinterface.R

/**
 * Each entry gives its ids in the order title string, description string, then icon drawable, and
 * the annotations let lint check each id's resource type.
 */
enum class DeviceButtonType(@StringRes val titleRes: Int, @StringRes val descriptionRes: Int, @DrawableRes val iconRes: Int) {
    TAP_CONTROL(R.string.button_tap_control, R.string.button_tap_control_description, R.drawable.devices_tap_control),
    AUTO_ON(R.string.button_auto_on, R.string.button_auto_on_description, R.drawable.devices_auto_on),
    /**
     * The BLUETOOTH entry takes its title and description from the adaptive bluetooth strings.
     */
    BLUETOOTH(
        R.string.button_adaptive_bluetooth,
        R.string.button_adaptive_bluetooth_description,
        R.drawable.devices_bluetooth
    ),
    DEVICES(R.string.button_my_devices, R.string.button_my_devices_description, R.drawable.devices_my_devices),
    ADJUSTMENTS(R.string.button_adjustments, R.string.button_adjustments_description, R.drawable.devices_adjustments)
}
