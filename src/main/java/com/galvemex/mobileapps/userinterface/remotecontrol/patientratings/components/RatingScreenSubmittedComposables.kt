/*
 * Renders the confirmation screen shown after a rating is submitted. Header text and an
 * information banner sit at the top, and a footer button at the bottom passes the tap back through
 * the caller's onClick. Background colour and banner text style are read from the localColors and
 * localTextStyle composition locals. The two preview functions render each piece with defaults and
 * a no-op click handler.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.designsystem.Colors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localTextStyle

@Composable
fun RatingScreenCompleted(onClick: () -> Unit) {
    // SpaceBetween keeps the header group at the top and the footer at the bottom when the content
    // is shorter than the screen; verticalScroll lets taller content scroll instead of being
    // clipped.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(localColors.current.background)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            RatingScreenHeader(
                stepResource = R.string.ratingsubmitteddialog_message_submitted,
                stepTitleResource = R.string.ratingsubmitteddialog_message,
                stepDescriptionResource = R.string.ratingsubmitteddialog_message_description,
                modifier = Modifier.fillMaxWidth()
            )

            // Vertical padding on an empty Spacer adds 10dp above and below, giving a 20dp gap.
            Spacer(modifier = Modifier.padding(vertical = 10.dp))

            RatingScreenCompletedBanner()
        }
        // The first argument is passed as null. The button label comes from R.string.all_done, and
        // the caller's onClick is handed straight through.
        RatingScreenFooter(
            null,
            stringResource = R.string.all_done,
            onClick = onClick,
            modifier = Modifier.padding(start = 24.dp, end = 24.dp, bottom = 20.dp)
        )
    }
}

@Composable
fun RatingScreenCompletedPreview() {
    RatingScreenCompleted(
        onClick = {}
    )
}

@Composable
fun RatingScreenCompletedBanner(modifier: Modifier = Modifier) {
    // background comes before padding, so the rounded blue fill also covers the 15dp and 10dp
    // inner padding.
    Row(
        modifier = modifier
            .background(
                color = Colors.brandAccessibleBlue,
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.oval_radius_tiny))
            )
            .padding(horizontal = 15.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The Icon has a null contentDescription, so accessibility services treat it as
        // decorative. The 10dp end padding falls inside the 25dp size, leaving 15dp of width for
        // the drawing.
        Icon(
            painter = painterResource(R.drawable.all_information),
            contentDescription = null,
            modifier = Modifier
                .size(25.dp)
                .padding(end = 10.dp),
            tint = Color.White
        )
        Text(
            text = stringResource(R.string.ratingsubmitteddialog_message_banner),
            color = Color.White,
            style = localTextStyle.current.ratingBanner
        )
    }
}

@Composable
fun RatingScreenCompletedBannerPreview() {
    RatingScreenCompletedBanner()
}
