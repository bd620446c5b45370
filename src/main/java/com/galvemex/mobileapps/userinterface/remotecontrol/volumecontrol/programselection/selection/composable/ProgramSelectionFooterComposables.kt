/*
 * Draws a row of page dots for the program selection screen. ProgramPageFooter adds side padding
 * and centres ProgramPageIndicator, which draws one round dot per page. The dot at
 * selectedPageIndex gets the highlight colour, picked from the current LocalColors theme. The dot
 * at selectedProgramIndex animates its width when isActive changes, so the highlight and the
 * stretch can land on different dots.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.selection.composable

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.galvemex.mobileapps.userinterface.designsystem.Colors
import com.galvemex.mobileapps.userinterface.designsystem.FontScalingPreviews
import com.galvemex.mobileapps.userinterface.designsystem.ThemeColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.LocalColors

@Composable
fun ProgramPageFooter(
    selectedPageIndex: Int,
    pageCount: Int,
    isActive: Boolean,
    selectedProgramIndex: Int,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.padding(horizontal = 24.dp, vertical = 0.dp),
        contentAlignment = Alignment.Center
    ) {
        ProgramPageIndicator(
            selectedPageIndex = selectedPageIndex,
            pageCount = pageCount,
            isActive = isActive,
            selectedProgramIndex = selectedProgramIndex
        )
    }
}

@Composable
internal fun ProgramPageIndicator(
    selectedPageIndex: Int,
    pageCount: Int,
    isActive: Boolean,
    selectedProgramIndex: Int,
    modifier: Modifier = Modifier
) {
    // Sizes are in dp: each dot is 7 tall, and 5 of padding on each side puts neighbouring dots 10
    // apart.
    val indicatorWidth = 7
    val distance = 5
    // Targets 24 dp when active and 7 dp otherwise, over 200 ms linear. Only the dot at
    // selectedProgramIndex reads it; every other dot stays 7 dp wide.
    val animatedWidth by animateDpAsState(
        targetValue = if (isActive) 24.dp else indicatorWidth.dp,
        animationSpec = tween(200, easing = LinearEasing)
    )
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val selectedColor: Color
        val normalColor: Color

        // Any LocalColors value other than ThemeColors.DarkTheme falls through to the light
        // colours.
        if (LocalColors.current == ThemeColors.DarkTheme) {
            selectedColor = (Color.White)
            normalColor = (Color.White.copy(alpha = 0.45f))
        } else {
            selectedColor = (Color.Black.copy(alpha = 0.35f))
            normalColor = (Colors.cardBackground)
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // The selected page's dot is highlighted; the selected program's dot is stretched while active
            repeat(pageCount) { index ->
                val color = if (selectedPageIndex == index) selectedColor else normalColor
                // Padding comes before clip and background so the gap stays transparent.
                // CircleShape on a 24 by 7 box gives a pill shape.
                Box(
                    modifier = modifier
                        .padding(start = distance.dp, top = 0.dp, end = distance.dp, bottom = 0.dp)
                        .clip(CircleShape)
                        .background(color)
                        .size(
                            width = if (selectedProgramIndex == index) animatedWidth else indicatorWidth.dp,
                            height = indicatorWidth.dp
                        )
                )
            }
        }
    }
}

@FontScalingPreviews
@Composable
fun PreviewProgramsPageFooter() {
    // Five dots: dot 2 is highlighted and dot 0 is drawn 24 dp wide.
    ProgramPageFooter(
        selectedPageIndex = 2,
        pageCount = 5,
        isActive = true,
        selectedProgramIndex = 0
    )
}

@Composable
fun PreviewProgramsPageIndicator() {
    // Uses the same values as the footer preview, but without the footer's 24 dp side padding or
    // the font scaling previews.
    ProgramPageIndicator(
        selectedPageIndex = 2,
        pageCount = 5,
        isActive = true,
        selectedProgramIndex = 0
    )
}
