/*
 * Draws a rounded, padded row button with an optional leading icon, a title that can carry a dot,
 * and an optional trailing icon that defaults to a chevron. OptionalIcon draws nothing for a null
 * resource, so either side can be dropped. Colours and text style come from composition locals,
 * and four previews cover the icon and dot combinations.
 */
package com.galvemex.mobileapps.userinterface.common.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localTextStyle

@Composable
fun ButtonWithOptionalLeadingAndTrailingIcons(
        @DrawableRes leadingIconResource: Int?,
        title: String,
        modifier: Modifier = Modifier,
        showDot: Boolean = false,
        @DrawableRes trailingIconResource: Int? = R.drawable.appsettings_chevronnext_dark_gray,
        backgroundColor: Color = localColors.current.itemDarkBackground,
) {
    // The caller's modifier comes first, so its sizing or click handling wraps the background;
    // background precedes padding, so the colour also fills the padded area.
    Row(
            modifier
                    .background(
                            backgroundColor,
                            RoundedCornerShape(dimensionResource(id = R.dimen.oval_radius_very_small))
                    )
                    .padding(horizontal = 13.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
    ) {
        OptionalIcon(leadingIconResource)
        // Weight 1f gives the title all leftover width, pushing the trailing icon to the end edge;
        // the 14dp start padding sits inside that weighted slot.
        TextWithDot(
                text = title,
                showDot = showDot,
                modifier = Modifier
                        .weight(1f)
                        .padding(start = 14.dp),
                style = localTextStyle.current.buttonTitle
        )
        OptionalIcon(trailingIconResource)
    }
}

@Composable
private fun OptionalIcon(@DrawableRes iconResId: Int?) {
    // A null id emits nothing and reserves no space, so the title then starts after the row's 13dp
    // padding plus its own 14dp.
    if (iconResId != null) {
        // A null contentDescription marks the icon as decorative for accessibility; the tint
        // recolours the drawable with the primary text colour.
        Icon(
                painter = painterResource(id = iconResId),
                contentDescription = null,
                modifier = Modifier
                        .size(20.dp),
                tint = localColors.current.primaryText
        )
    }
}

@Preview
@Composable
fun ButtonWithLeadingIconMissingPreview() {
    // With no trailing argument, the default chevron still appears.
    ButtonWithOptionalLeadingAndTrailingIcons(
            leadingIconResource = null,
            title = stringResource(id = R.string.all_accept)
    )
}

@Preview
@Composable
fun ButtonWithLeadingAndTrailingIconMissingPreview() {
    // Passing null for both icons leaves only the title.
    ButtonWithOptionalLeadingAndTrailingIcons(
            leadingIconResource = null,
            title = stringResource(id = R.string.all_accept),
            trailingIconResource = null
    )
}

@Preview
@Composable
fun ButtonWithLeadingAndTrailingIconPreview() {
    ButtonWithOptionalLeadingAndTrailingIcons(
            leadingIconResource = R.drawable.ratingenvironment_hearingchildren_pressed,
            title = stringResource(id = R.string.all_accept),
            trailingIconResource = R.drawable.all_information,
    )
}

@Preview
@Composable
fun ButtonWithDotPreview() {
    // The trailing icon is omitted here, so the default chevron shows beside the dotted title.
    ButtonWithOptionalLeadingAndTrailingIcons(
            leadingIconResource = R.drawable.ratingenvironment_hearingchildren_pressed,
            title = stringResource(id = R.string.all_accept),
            showDot = true
    )
}
