/*
 * Fills the screen with the background colour from LocalColors and shows a large indeterminate
 * circular progress indicator in the middle. It takes no parameters and exposes no callbacks, so
 * only the caller decides when to stop showing it.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galvemex.mobileapps.userinterface.designsystem.Colors
import com.galvemex.mobileapps.userinterface.designsystem.OptimaTheme
import com.galvemex.mobileapps.userinterface.designsystem.ThemePreviews
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.LocalColors

@Composable
fun InsightsWaitingForActivationScreen() {
    Box(
        modifier = Modifier
            .background(LocalColors.current.background)
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // align(Center) overrides the Box's TopStart alignment for this child. The colour comes
        // straight from Colors.brandPrimaryColor, not from LocalColors.
        CircularProgressIndicator(
            modifier = Modifier
                .size(148.dp)
                .align(alignment = Alignment.Center),
            color = Colors.brandPrimaryColor,
        )
    }
}

@ThemePreviews
@Composable
fun InsightsWaitingForActivationPreview() {
    OptimaTheme {
        InsightsWaitingForActivationScreen()
    }
}
