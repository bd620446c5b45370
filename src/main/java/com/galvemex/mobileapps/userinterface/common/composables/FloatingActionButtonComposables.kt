/*
 * Draws a circular icon button with a short text label centred below it, and dims the whole pair
 * when it is disabled. Colours not passed in fall back to the current localColors values. The
 * preview shows one instance that does nothing when clicked.
 */
package com.galvemex.mobileapps.userinterface.common.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localTextStyle

@Composable
fun FloatingActionButton(
  iconRes: Int,
  textRes: Int,
  modifier: Modifier = Modifier,
  backgroundColor: Color? = null,
  iconColor: Color? = null,
  enabled: Boolean = true,
  onClick: () -> Unit,
) {
  // A null argument falls back to the current localColors value, so callers pass a colour only to
  // override it. bgColor fills the circle and txtColor tints the icon.
  val bgColor = backgroundColor ?: localColors.current.background
  val txtColor: Color = iconColor ?: localColors.current.brandPrimaryDark

  // The caller's modifier is applied first and the alpha after it, so the 0.38 opacity used when
  // disabled fades both the icon and the label.
  Column(
    modifier = modifier
      .then(Modifier.alpha(if (enabled) 1f else 0.38f)),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    IconButton(
      onClick = { onClick() },
      enabled = enabled
    ) {
      Icon(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier = Modifier
          .size(44.dp)
          .graphicsLayer {
            clip = true
            shape = CircleShape
            shadowElevation = 20f
          }
          .background(
            color = bgColor,
            CircleShape
          )
          .border(0.5.dp, Color.White, CircleShape)
          .padding(10.dp),
        tint = txtColor
      )
    }
    Spacer(Modifier.size(5.dp))
    // The explicit fontSize takes precedence over the size in brandPrimaryDark13sp, so the label
    // uses 11 but keeps the style's other attributes. Longer labels are cut at two lines with an
    // ellipsis.
    Text(
      text = stringResource(textRes),
      fontSize = 11.nonScaledSp,
      maxLines = 2,
      overflow = TextOverflow.Ellipsis,
      style = localTextStyle.current.brandPrimaryDark13sp
    )
  }
}

@Preview
@Composable
fun FloatingActionButtonPreview() {
  FloatingActionButton(
    iconRes = R.drawable.feedback_positive,
    textRes = R.string.rating_button,
    onClick = { /* no-op */ }
  )
}
