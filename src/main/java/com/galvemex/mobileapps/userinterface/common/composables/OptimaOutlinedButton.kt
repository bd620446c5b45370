/*
 * Compose button drawn in one accent color: both the border and the text come from color. The
 * disabled look fades that same color instead of using the theme's disabled colors.
 */
package com.galvemex.mobileapps.userinterface.common.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * An outlined button whose outline and text take [color]; when not [enabled] it is drawn faded
 * and cannot be clicked.
 */
@Composable
fun OptimaOutlinedButton(
    text: String,
    color: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // The border takes shownColor directly because a custom BorderStroke is drawn as given, so any
    // fading has to be applied here.
    val shownColor = if (enabled) color else color.copy(alpha = 0.38f)
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        border = BorderStroke(1.dp, shownColor),
        colors = ButtonDefaults.outlinedButtonColors(contentColor = color, disabledContentColor = shownColor),
    ) {
        // fillMaxWidth with centered alignment keeps the label centered across the button's full
        // width.
        Text(text, modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Center)
    }
}
