/*
 * Draws a full-width box with a 6dp rounded border in the background colour, holding a centred
 * line that joins a localized average wearing time label with the given wearingTime in bold. Both
 * spans use the same dark primary colour and 17sp size, so only the font weight sets the value
 * apart from the label. The preview shows the view under font scaling.
 */
package com.galvemex.mobileapps.userinterface.settings.usage.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.designsystem.FontScalingPreviews
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors

/**
 * UI of the average wearing time info.
 */
@Composable
fun WearingTimeView(modifier: Modifier = Modifier, wearingTime: String) {
    // Only the minimum height is fixed at 75dp, so larger font scales can make the box taller
    // instead of clipping the text.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 75.dp)
            .background(color = localColors.current.darkerBackground)
            .border(1.dp, localColors.current.darkerBackground, RoundedCornerShape(6.dp))
            .padding(start = 18.dp, top = 10.dp, end = 18.dp, bottom = 15.dp),
        contentAlignment = Alignment.Center
    ) {
        // On every composition the remembered value is replaced by the newly built text, so the
        // displayed text always follows the current wearingTime and resources.
        var rememberText by remember {
            mutableStateOf(AnnotatedString(""))
        }
        val text = buildAnnotatedString {
            withStyle(
                SpanStyle(
                    color = colorResource(id = R.color.text_color_primary_dark),
                    fontSize = 17.sp
                )
            ) {
                // The label is appended as is, with no separator, so any space between the label
                // and the value has to come from one of the two strings.
                append(stringResource(id = R.string.average_wearing_time))
            }
            withStyle(
                SpanStyle(
                    color = colorResource(id = R.color.text_color_primary_dark),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold
                )
            ) {
                append(wearingTime)
            }
        }
        rememberText = text
        Text(
            text = rememberText,
            textAlign = TextAlign.Center,
            lineHeight = 22.sp
        )
    }
}

@Composable
@FontScalingPreviews
fun WearingTimeViewPreview() {
    // With this sample, the label is followed by a bold "8 hours 6 minutes", wrapped onto centred
    // lines as the width requires.
    WearingTimeView(wearingTime = "8 hours 6 minutes")
}
