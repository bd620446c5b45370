/*
 * Builds a list card from one message. The order of the modifier chain decides what each layer
 * covers, and a tap hands the message back to the caller unchanged. Read status changes only the
 * title's weight.
 */
package com.galvemex.mobileapps.userinterface.support.coachhistory

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.LocalColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.LocalTextStyle

/**
 * One row of the coach history list (written from CoachMessagesList's call and the decompiled
 * CoachMessageItemContent): a rounded card, shadowed in the light theme, showing the message's
 * title (bold while unread) and the start of its body; a tap selects the message.
 */
@Composable
fun CoachMessagesListItem(
    coachMessage: CoachHistoryDTO,
    modifier: Modifier,
    cornerRadius: Dp,
    selectCoachMessage: (CoachHistoryDTO) -> Unit
) {
    val shape = RoundedCornerShape(cornerRadius)
    // The dark theme gets no shadow; the bare Modifier adds nothing to the chain.
    val shadow = if (!isSystemInDarkTheme()) Modifier.shadow(10.dp, shape, spotColor = Color.LightGray) else Modifier
    // Vertical padding comes first, so the gap between cards lies outside the shadow and
    // background. Clickable comes before the inner padding, so the whole card, padding included,
    // takes taps.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp)
            .then(shadow)
            .background(LocalColors.current.itemDarkBackground, shape)
            .clickable { selectCoachMessage(coachMessage) }
            .padding(16.dp)
    ) {
        // A null fontWeight keeps the weight of titleSmall, so read messages use the style's own
        // weight.
        Text(
            text = coachMessage.contentTitle,
            style = LocalTextStyle.current.titleSmall,
            fontWeight = if (coachMessage.status == CoachHistoryStatus.Unread) FontWeight.Bold else null
        )
        // The body is cut to two lines with an ellipsis; for example, a four-line body shows its
        // first two lines ending in an ellipsis.
        Text(
            text = coachMessage.contentBody,
            modifier = Modifier.padding(top = 4.dp),
            style = LocalTextStyle.current.descriptionSmall,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
    }
}
