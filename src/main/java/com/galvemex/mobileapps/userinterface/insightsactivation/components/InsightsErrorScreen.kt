/*
 * Shows a full-screen error state built from a fixed error icon, a caller-supplied title and a
 * caller-supplied message, stacked vertically in the middle of the screen. Colors and text styles
 * are read from the localColors and localTextStyle composition locals, so they depend on the
 * providers in scope. The two previews render the screen inside OptimaTheme, one with short text
 * and one with long text.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.designsystem.OptimaTheme
import com.galvemex.mobileapps.userinterface.designsystem.ThemePreviews
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localTextStyle

@Composable
fun InsightsErrorScreen(
    title: String,
    message: String
) {
    // fillMaxSize together with Arrangement.Center centers the icon and both texts as one group.
    // The 24dp horizontal padding keeps wrapped text away from the screen edges.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
        modifier = Modifier
            .fillMaxSize()
            .background(localColors.current.background)
            .padding(horizontal = 24.dp)
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services
        // announce only the two texts.
        Image(
            painter = painterResource(id = R.drawable.error),
            contentDescription = null,
            modifier = Modifier.size(64.dp)
        )

        Text(
            text = title,
            modifier = Modifier.padding(top = 16.dp),
            style = localTextStyle.current.title
        )

        // TextAlign.Center centers each wrapped line of a multi-line message, not just the text
        // block.
        Text(
            text = message,
            modifier = Modifier.padding(top = 16.dp),
            style = localTextStyle.current.descriptionSmall,
            textAlign = TextAlign.Center
        )
    }
}

@ThemePreviews
@Composable
fun PreviewInsightsErrorScreen() {
    OptimaTheme {
        InsightsErrorScreen("Error Title", "Additional information as potential solution")
    }
}

@ThemePreviews
@Composable
fun PreviewInsightsErrorScreenWithLongText() {
    OptimaTheme {
        // The long message spans several lines, which shows how wrapping and centering behave
        // within the padded column.
        InsightsErrorScreen(
            title = "Lorem Ipsum",
            message = "Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed" +
                " diam nonumy eirmod tempor invidunt ut labore et dolore magna aliquyam" +
                " erat, sed diam voluptua."
        )
    }
}
