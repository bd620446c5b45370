package com.galvemex.mobileapps.userinterface.common.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Converts an Int to sp that ignores the user's font scale, so text keeps its size when system
 * font size changes. With fontScale 1.5, 12 becomes 8.sp, which renders like 12 unscaled.
 */
val Int.nonScaledSp: TextUnit
    @Composable
    get() = run {
        val fontScale = LocalDensity.current.fontScale
        (this / fontScale).sp
    }

/**
 * Lays out its [content] according to `LayoutDirection.Ltr` (left to right),
 * independent from the currently set default locale.
 */
@Composable
fun LeftToRightLayout(content: @Composable () -> Unit) {
    // Only layout direction is overridden; the locale and other locals stay as inherited.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Ltr,
        content = { content() },
    )
}
