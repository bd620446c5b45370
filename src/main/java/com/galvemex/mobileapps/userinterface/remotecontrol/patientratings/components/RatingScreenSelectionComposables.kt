/*
 * Builds a rating selection screen in Jetpack Compose. It shows a scrollable column with a header
 * and two cards, one for a happy rating and one for a sad rating, and each card passes its tap to
 * a callback supplied by the caller. Both cards are drawn by one shared button composable. That
 * composable reads its colors and text styles from composition locals, drawing a thin white border
 * in the dark theme and a shadow in any other theme. Preview functions render the screen and a
 * single card under default, dark and scaled-font settings, using callbacks that do nothing.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.components

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.designsystem.Colors
import com.galvemex.mobileapps.userinterface.designsystem.ThemeColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localTextStyle

/**
 * FlowRow belongs to the experimental layout API, so this opt-in is needed for the screen to
 * compile.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun RatingScreenSelection(onHappyButtonClicked: () -> Unit, onSadButtonClicked: () -> Unit) {
    // Vertical scrolling keeps both cards reachable when a large font scale makes the content
    // taller than the screen.
    Column(
        Modifier
            .fillMaxSize()
            .background(localColors.current.background)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        RatingScreenHeader(
            stepResource = null,
            stepTitleResource = R.string.ratingselection_header,
            stepDescriptionResource = R.string.ratingselection_description,
            modifier = Modifier.fillMaxWidth(),
        )
        // With no item limit per row, both cards sit side by side when their widths fit. When the
        // width runs out, for example at a 1.5 font scale, the second card wraps below the first.
        // SpaceAround spreads the spare width evenly around the cards.
        FlowRow(
            Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 20.dp),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalArrangement = Arrangement.Top,
            maxItemsInEachRow = Int.MAX_VALUE,
        ) {
            // Clickable comes before padding, so the 10dp bottom gap counts as part of the tap
            // area. The gap lies outside the card's border or shadow and separates the cards when
            // they wrap into a column.
            RatingScreenSelectionButton(R.drawable.feedback_positive_thin,
                                        R.string.ratingdetails_header_happy,
                                        R.string.ratingselection_happy_description,
                                        modifier = Modifier
                                            .clickable(onClick = onHappyButtonClicked)
                                            .padding(bottom = 10.dp))
            RatingScreenSelectionButton(R.drawable.feedback_negative_thin,
                                        R.string.ratingdetails_header_sad,
                                        R.string.ratingselection_sad_description,
                                        modifier = Modifier.clickable(onClick = onSadButtonClicked))
        }
    }
}

@Preview(name = "Default", device = "spec:width=411dp,height=891dp", showSystemUi = true, showBackground = true)
@Preview(name = "DarkTheme",
         showSystemUi = true,
         showBackground = true,
         uiMode = Configuration.UI_MODE_NIGHT_YES)
/**
 * Renders the screen at a 1.5 font scale on the same device spec to check wrapping and scrolling.
 */
@Preview(name = "BigFont",
         fontScale = 1.5f,
         device = "spec:width=411dp,height=891dp",
         showSystemUi = true,
         showBackground = true)
@Composable
fun RatingScreenSelectionPreview() {
    RatingScreenSelection(onHappyButtonClicked = {}, onSadButtonClicked = {})
}

/**
 * Renders at a 0.85 font scale, which shrinks the text below the default size.
 */
@Preview(name = "BigFont",
         fontScale = 0.85f,
         device = "spec:width=411dp,height=891dp",
         showSystemUi = true,
         showBackground = true)
@Composable
fun RatingScreenSelectionPreviewBigFont() {
    RatingScreenSelection(onHappyButtonClicked = {}, onSadButtonClicked = {})
}

@Composable
fun RatingScreenSelectionButton(iconResource: Int,
                                titleResource: Int,
                                descriptionResource: Int,
                                modifier: Modifier = Modifier) {
    // Compares the current theme to DarkTheme by equality. Any other theme value takes the shadow
    // branch.
    val bodyModifier = if (localColors.current == ThemeColors.DarkTheme) {
        // IntrinsicSize.Min sets the card to its content's minimum intrinsic width. The
        // description therefore wraps to the widest unbreakable element, such as the 120dp icon or
        // the title row, instead of stretching across the row.
        modifier.width(IntrinsicSize.Min).border(width = 0.25.dp,
                                                 color = Color.White,
                                                 shape = RoundedCornerShape(dimensionResource(R.dimen.oval_radius_mediumsmall)))
    } else {
        modifier.width(IntrinsicSize.Min).shadow(elevation = 5.dp,
                                                 shape = RoundedCornerShape(dimensionResource(R.dimen.oval_radius_mediumsmall)),
                                                 spotColor = Colors.onBackgroundSecondary)
    }
    // The background uses the same rounded shape as the border or shadow so the corners line up.
    // Padding comes after the background, so the 15dp inset is filled with the background color.
    Column(bodyModifier.background(localColors.current.background,
                                   RoundedCornerShape(dimensionResource(R.dimen.oval_radius_mediumsmall)))
               .padding(15.dp),
           verticalArrangement = Arrangement.Center,
           horizontalAlignment = Alignment.CenterHorizontally) {
        // A Spacer has no size of its own, so vertical padding of 4dp gives it a height of 8dp
        // (4dp above plus 4dp below).
        Spacer(Modifier.padding(vertical = 4.dp))
        Icon(painter = painterResource(iconResource),
             contentDescription = null,
             modifier = Modifier.size(120.dp).padding(horizontal = 10.dp),
             tint = Colors.successPrimary)
        Spacer(Modifier.padding(vertical = 4.dp))
        Row(modifier = Modifier.padding(horizontal = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically) {
            Text(text = stringResource(titleResource), style = localTextStyle.current.buttonTitle)
            // The chevron is tinted with the theme's primary text color, so it follows the theme
            // whatever colors the drawable has.
            Icon(painter = painterResource(R.drawable.appsettings_chevronnext_dark_gray),
                 contentDescription = null,
                 modifier = Modifier.size(20.dp),
                 tint = localColors.current.primaryText)
        }
        // This spacer is 12dp tall, 6dp on each side, which puts the widest gap between the title
        // row and the description.
        Spacer(Modifier.padding(vertical = 6.dp))
        Text(text = stringResource(descriptionResource),
             style = localTextStyle.current.ratingSelectionDescription,
             textAlign = TextAlign.Start)
        Spacer(Modifier.padding(vertical = 4.dp))
    }
}

@Preview(name = "Default", showSystemUi = true)
@Preview(name = "DarkTheme", showSystemUi = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun RatingScreenSelectionButtonPreview() {
    // Uses the default modifier, so this preview card has no click handler and no bottom gap.
    RatingScreenSelectionButton(R.drawable.feedback_positive_thin,
                                R.string.ratingdetails_header_happy,
                                R.string.ratingselection_happy_description)
}
