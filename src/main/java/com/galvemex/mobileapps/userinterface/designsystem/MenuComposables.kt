/*
 * Draws one tappable menu row on a rounded, tinted background: an optional leading icon, a title
 * passed to TextWithDot with the badge flag, an optional description, and a trailing chevron.
 * Colors and text styles are read from the localColors and localTextStyle composition locals. The
 * previews cover the plain, badged and fully populated rows.
 */
package com.galvemex.mobileapps.userinterface.designsystem

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.composables.TextWithDot
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localTextStyle

@Composable
fun MenuButton(title: String,
               onClick: () -> Unit,
               showNotificationBadge: Boolean,
               modifier: Modifier = Modifier,
               description: String? = null,
               icon: ImageVector? = null,
               backgroundColor: Color = localColors.current.itemBackground
) {
    // The background is applied before the 12dp padding, so the padding sits inside the rounded
    // shape. Clickable comes after the padding, so taps register only on the inner content area,
    // not on the 12dp border.
    Row(modifier = modifier
        .background(backgroundColor,
            RoundedCornerShape(dimensionResource(R.dimen.default_corner_radius))
        )
        .padding(12.dp)
        .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically) {
        // The icon and its 12dp gap are drawn only when an icon is given. The null content
        // description leaves the icon unannounced by screen readers.
        if (icon != null) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = localColors.current.primaryText
            )
            Spacer(Modifier.width(12.dp))
        }
        // Row measures its unweighted children in order, so this is 80% of the width left after
        // the icon. For example, a 300dp content width minus 44dp for the icon and gap leaves
        // 256dp, giving a column about 205dp wide and keeping room for the chevron.
        Column(modifier = Modifier.fillMaxWidth(0.8f)) {
            TextWithDot(title, showNotificationBadge, style = localTextStyle.current.buttonTitle)
            if (description != null) {
                Spacer(Modifier.height(8.dp))
                Text(
                    description,
                    style = localTextStyle.current.buttonDescription

                )
            }
        }
        // The weighted spacer takes whatever width is left, pinning the chevron to the trailing
        // edge however short the text is.
        Spacer(Modifier.weight(1f))
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.chevron_right),
            contentDescription = null,
            modifier = Modifier.defaultMinSize(minWidth = 18.dp),
            tint = localColors.current.primaryText
        )
    }
}


@Composable
@Preview
fun MenuButtonPreview() {
    MenuButton(
        title = "Short title",
        onClick = {},
        showNotificationBadge = false,
    )
}

@Composable
@Preview
fun MenuButtonPreviewDot() {
    MenuButton(
        title = "Short title",
        onClick = {},
        showNotificationBadge = true,
    )
}

/**
 * This preview fills the width and sets every optional parameter.
 */
@FontScalingPreviews
@Composable
fun MenuButtonPreviewFull() {
    MenuButton(
        title = "Short title",
        onClick = {},
        showNotificationBadge = true,
        modifier = Modifier.fillMaxWidth(),
        description = "Info on this section goes here.",
        icon = ImageVector.vectorResource(R.drawable.faq_icon)
    )
}
