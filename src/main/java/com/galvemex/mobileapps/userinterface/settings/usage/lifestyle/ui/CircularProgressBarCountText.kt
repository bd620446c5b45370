/*
 * Shows a count string at a fixed text size, for use inside animated content.
 */
package com.galvemex.mobileapps.userinterface.settings.usage.lifestyle.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.galvemex.mobileapps.userinterface.common.composables.nonScaledSp
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localTextStyle

/**
 * Its AnimatedContentScope receiver means it can only be called from an AnimatedContent block. The
 * count is shown exactly as given.
 */
@Composable
internal fun AnimatedContentScope.CircularProgressBarCountText(
  count: String,
) {
  // The size is given in non-scaled sp, so the count does not grow with the system font scale.
  Text(
    text = count,
    fontSize = 20.nonScaledSp,
    style = localTextStyle.current.brandPrimaryDark20spBold
  )
}
