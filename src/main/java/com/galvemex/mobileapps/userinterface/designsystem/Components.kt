/*
 * Wraps the Material Switch with the app's fixed colors: white thumbs in both states,
 * Colors.brandDarkGrey for the unchecked track, and switchColor, defaulting to
 * BrandColor.brandPrimaryColor, for the checked one. Both track alphas are 1, so the tracks show
 * these colors at full strength.
 */
package com.galvemex.mobileapps.userinterface.designsystem

import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object Components {
    @Composable
    fun Switch(
        checked: Boolean,
        enabled: Boolean,
        onSwitchClicked: (Boolean) -> Unit, switchColor: Color = BrandColor.brandPrimaryColor) {

            Switch(
                checked = checked,
                onCheckedChange = { onSwitchClicked(it) },
                enabled = enabled,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = Color.White,
                    checkedTrackColor = switchColor,
                    checkedTrackAlpha = 1f,
                    uncheckedThumbColor = Color.White,
                    uncheckedTrackColor = Colors.brandDarkGrey,
                    uncheckedTrackAlpha = 1f
                )
            )
    }
}
