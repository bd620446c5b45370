/*
 * Shows a devices screen: a title and description from string resources, then a scrolling list
 * with one menu button per entry of buttons. Colors and text styles come from composition locals,
 * so a caller must provide them above this composable. Each button takes its title, description
 * and icon from its type, and a tap passes that type back through onClick, leaving navigation to
 * the caller.
 */
package com.galvemex.mobileapps.userinterface.settings.hearingaids.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.designsystem.FontScalingPreviews
import com.galvemex.mobileapps.userinterface.designsystem.MenuButton
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.LocalColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.LocalTextStyle

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

@Composable
fun DevicesScreen(
    buttons: ImmutableList<DeviceButton>,
    onClick: (DeviceButtonType) -> Unit,
) {
    // Read during composition, so the background follows whatever colors the surrounding provider
    // supplies.
    val colors = LocalColors.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = colors.background,
            )
            .padding(horizontal = 24.dp)
            .padding(top = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val textStyle = LocalTextStyle.current
        Text(
            text = stringResource(R.string.navigation_title_devices),
            style = textStyle.title
        )

        Spacer(modifier = Modifier.height(18.dp))
        Text(
            text = stringResource(R.string.devices_tab_description),
            style = textStyle.description
        )

        Spacer(modifier = Modifier.size(30.dp))

        LazyColumn {
            // The index is used only for spacing, so that no gap appears above the first item.
            itemsIndexed(buttons) { index, button ->
                if (index != 0) {
                    // Every item except the first gets this gap above it, so three buttons get two
                    // 18dp gaps.
                    Spacer(modifier = Modifier.height(18.dp))
                }

                // The onClick lambda captures this item's type, so each button reports its own
                // type rather than the last one's.
                MenuButton(
                    title = stringResource(button.buttonType.titleRes),
                    description = stringResource(button.buttonType.descriptionRes),
                    icon = ImageVector.vectorResource(button.buttonType.iconRes),
                    showNotificationBadge = button.showNotificationBadge,
                    onClick = { onClick(button.buttonType) },
                )

                // Extra space after the final item; an empty list runs no items, so none is added.
                if (index == buttons.lastIndex) {
                    Spacer(modifier = Modifier.height(12.dp))
                }
            }
        }
    }
}

@FontScalingPreviews
@Composable
fun DeviceScreenPreview() {
    // Builds one button per type, each from the type alone, so the preview shows every type.
    DevicesScreen(
        onClick = { },
        buttons = DeviceButtonType.entries.map { DeviceButton(it) }.toImmutableList()
    )
}
