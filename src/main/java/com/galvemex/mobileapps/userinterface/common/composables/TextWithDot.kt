/*
 * Shows a string followed, when asked, by a small red circular dot. The dot is inline content: the
 * annotated string ends with a placeholder tagged with an id, and Text swaps in the composable
 * stored under that same id in the inline content map. Two previews show the dot shown and hidden.
 */
package com.galvemex.mobileapps.userinterface.common.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Links the placeholder added to the annotated string with its entry in the inline content map, so
 * both must use this value.
 */
private const val DOT_CONTENT_ID = "dot"

@Composable
fun TextWithDot(
    text: String,
    showDot: Boolean,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
) {
    // Keyed on text and showDot, so the string is rebuilt only when one of them changes; with
    // showDot false no placeholder is appended and the map entry goes unused.
    val annotatedString = remember(text, showDot) {
        buildAnnotatedString {
            append(text)

            if (showDot) {
                appendInlineContent(DOT_CONTENT_ID)
            }
        }
    }
    // Has no keys because the map never depends on the parameters, so it is built once and kept.
    val inlineContent = remember {
        mapOf(
            DOT_CONTENT_ID to InlineTextContent(
                Placeholder(
                    width = 10.sp,
                    height = 10.sp,
                    placeholderVerticalAlign = PlaceholderVerticalAlign.Top,
                )
            ) {
                // Small round badge shown after the text
                Box(
                    modifier = Modifier
                        .size(10.dp)
                        .background(Color.Red, CircleShape),
                )
            }
        )
    }

    Text(
        text = annotatedString,
        inlineContent = inlineContent,
        modifier = modifier,
        style = style,
    )
}

@Preview
@Composable
fun PreviewWithDot() {
    TextWithDot(text = "I have a dot", showDot = true)
}

@Preview
@Composable
fun PreviewWithoutDot() {
    TextWithDot(text = "I have no dot", showDot = false)
}
