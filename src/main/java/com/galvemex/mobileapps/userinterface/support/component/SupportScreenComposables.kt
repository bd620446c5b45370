/*
 * Renders the support screen: a title, a subtitle and a scrolling list of tappable cards, one per
 * SupportButton from the view model. SupportScreen reads the button list and the
 * unseen-coach-messages flag from SupportViewModel and hands both to SupportButtonList, which
 * draws each card through SupportButton. Taps go back up to the view model's
 * onSupportButtonClicked. Each card is a text column beside a gradient image panel drawn by
 * SupportButtonImage, and the previews render these pieces with mock or FAQ data.
 */
package com.galvemex.mobileapps.userinterface.support.component

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.galvemex.mobileapps.userinterface.common.composables.TextWithDot
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localTextStyle
import com.galvemex.mobileapps.userinterface.support.SupportViewModel
import com.galvemex.mobileapps.userinterface.support.SupportViewModelMock
import com.galvemex.mobileapps.userinterface.support.data.SupportButton

@Composable
fun SupportScreen(
    viewModel: SupportViewModel
) {
    // Collecting the flow as state makes the screen recompose whenever the flag changes, so the
    // badge updates with no further call.
    val areAnyCoachMessagesUnseen by viewModel.areAnyCoachMessagesUnseen.collectAsState()
    // Background comes before padding, so the colour fills the whole screen, including the 24dp
    // sides and 30dp top; there is no bottom padding.
    Column(
        modifier = Modifier
            .background(localColors.current.background)
            .fillMaxSize()
            .padding(
                start = 24.dp,
                top = 30.dp,
                end = 24.dp
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.navigation_title_support),
            style = localTextStyle.current.title
        )
        Spacer(Modifier.height(20.dp))
        Text(
            text = stringResource(R.string.support_subtitle),
            style = localTextStyle.current.description
        )
        // fillMaxHeight gives the list only the height left below the two texts, so the list
        // scrolls while the title and subtitle stay in place.
        SupportButtonList(
            items = viewModel.supportButtons,
            onItemClicked = viewModel::onSupportButtonClicked,
            modifier = Modifier.fillMaxHeight(),
            showBadgeOnCoachHistory = areAnyCoachMessagesUnseen,
        )
    }
}

@Preview
@Composable
fun SupportScreenPreview() {
    SupportScreen(viewModel = SupportViewModelMock())
}

@Preview
@Composable
fun SupportScreenPreviewSmall() {
    SupportScreen(viewModel = SupportViewModelMock())
}

@Composable
fun SupportButtonList(
    items: List<SupportButton>,
    onItemClicked: (SupportButton) -> Unit,
    modifier: Modifier = Modifier,
    showBadgeOnCoachHistory: Boolean,
) {
    // The 30dp vertical padding plus an 8dp spacer before and after each card gives 38dp above the
    // first card, 16dp between neighbouring cards and 38dp below the last.
    LazyColumn(modifier = modifier.padding(vertical = 30.dp)) {
        items(items) { supportButton ->
            Spacer(Modifier.height(8.dp))
            SupportButton(
                supportButton = supportButton,
                onClick = onItemClicked,
                showBadgeOnCoachHistory = showBadgeOnCoachHistory
            )
            Spacer(Modifier.height(8.dp))
        }
    }
}

@Composable
fun SupportButton(
    supportButton: SupportButton,
    onClick: (SupportButton) -> Unit,
    showBadgeOnCoachHistory: Boolean,
    modifier: Modifier = Modifier,
) {
    val cornerRadius = dimensionResource(id = R.dimen.default_corner_radius)
    // IntrinsicSize.Max sizes the row to its tallest child, so the image panel's fillMaxHeight
    // matches the text column instead of growing to the list's height. The click area covers both
    // halves and passes back the tapped entry.
    Row(
        modifier = modifier
            .height(IntrinsicSize.Max)
            .clickable { onClick(supportButton) },
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the text column whatever width the image panel leaves. Its start
        // corners are rounded and SupportButtonImage rounds the end corners, so the two halves
        // join into one rounded card.
        Column(
            Modifier
                .fillMaxSize()
                .weight(1f)
                .background(
                    localColors.current.itemBackground, RoundedCornerShape(
                        topStart = cornerRadius,
                        bottomStart = cornerRadius
                    )
                )
                .padding(
                    horizontal = 14.dp,
                    vertical = 24.dp
                ), horizontalAlignment = Alignment.Start
        ) {
            // Every card receives the same flag, but the dot shows only on COACH_HISTORY. For
            // example, FAQ with the flag true shows no dot, as in SupportButtonPreview.
            val shouldShowBadge =
                supportButton == SupportButton.COACH_HISTORY && showBadgeOnCoachHistory
            TextWithDot(
                text = stringResource(id = supportButton.titleRes),
                showDot = shouldShowBadge,
                style = localTextStyle.current.buttonTitle
            )
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                text = stringResource(id = supportButton.descriptionRes),
                style = localTextStyle.current.buttonDescription
            )
        }
        // Colour resource ids are resolved here during composition, so SupportButtonImage receives
        // ready Color values for its gradient.
        SupportButtonImage(
            iconRes = supportButton.iconRes,
            iconTint = supportButton.iconTint,
            gradientColors = supportButton.gradientColorsRes.map { colorResource(id = it) },
            modifier = Modifier
                .wrapContentSize()
                .fillMaxHeight()
        )
    }
}

@Preview
@Composable
fun SupportButtonPreview() {
    SupportButton(supportButton = SupportButton.FAQ, onClick = {}, showBadgeOnCoachHistory = true)
}

@Composable
fun SupportButtonImage(
    @DrawableRes iconRes: Int,
    @ColorRes iconTint: Int,
    gradientColors: List<Color>,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .background(
                Brush.horizontalGradient(
                    colors = gradientColors
                ), RoundedCornerShape(
                    topEnd = dimensionResource(id = R.dimen.default_corner_radius),
                    bottomEnd = dimensionResource(id = R.dimen.default_corner_radius)
                )
            ), contentAlignment = Alignment.TopStart
    ) {
        // A null content description treats the icon as decorative for accessibility. The 30dp
        // padding on every side makes the panel 60dp wider than the icon.
        Icon(
            imageVector = ImageVector.vectorResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.padding(30.dp),
            tint = colorResource(id = iconTint)
        )
    }
}

@Preview
@Composable
fun SupportButtonImagePreview() {
    // Resolves the FAQ gradient the same way SupportButton does, so this preview matches a real
    // card's image panel.
    val gradientColors = SupportButton.FAQ.gradientColorsRes.map { colorResource(id = it) }
    SupportButtonImage(
        iconRes = SupportButton.FAQ.iconRes,
        iconTint = SupportButton.FAQ.iconTint,
        gradientColors = gradientColors
    )
}
