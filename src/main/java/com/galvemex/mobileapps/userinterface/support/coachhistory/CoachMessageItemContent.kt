/*
 * Renders one coach-history entry as a clickable card in a lazy list. invoke looks up the item by
 * index, casts it to CoachHistoryDTO and wraps CoachMessageCardContent in a Card. The card spans
 * the full width, has corners rounded by cornerRadius and uses the dark item background from
 * LocalColors. Tapping it passes the entry to selectCoachMessage.
 */
package com.galvemex.mobileapps.userinterface.support.coachhistory

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.LocalColors

class CoachMessageItemContent(private val items: List<Any?>,
                              private val modifier: Modifier,
                              private val cornerRadius: Float,
                              private val selectCoachMessage: (CoachHistoryDTO) -> Unit) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val item = items[index]
        // Every element of items must be a CoachHistoryDTO, because any other value makes this
        // cast throw ClassCastException.
        val coachMessage = item as CoachHistoryDTO
        val fullWidth = modifier.fillMaxWidth()
        val shape = RoundedCornerShape(cornerRadius)
        val backgroundColor = LocalColors.current.itemDarkBackground
        // Only the light theme gets a drop shadow around the card
        val shadow = if (!isSystemInDarkTheme()) Modifier.shadow(
            spotColor = Color.LightGray,
            shape = RoundedCornerShape(cornerRadius),
            elevation = 10.dp
        ) else Modifier
        // Keyed on both the callback and the entry, so the click action is rebuilt only when one
        // of them changes.
        val onClick = remember(selectCoachMessage, coachMessage) {
            CoachMessageClickAction(selectCoachMessage, coachMessage)
        }
        // The card body is the entry's CoachMessageCardContent, wrapped as a composable lambda.
        Card(onClick,
            modifier = fullWidth.then(shadow),
            shape = shape,
            backgroundColor = backgroundColor,
            content = composableLambda(composer, -1056593815, true,
                CoachMessageCardContent(coachMessage)) as @Composable () -> Unit)
    }
}
