package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial

import androidx.compose.runtime.staticCompositionLocalOf
import com.galvemex.mobileapps.userinterface.designsystem.TextStyles
import com.galvemex.mobileapps.userinterface.designsystem.ThemeColors

/**
 * Static locals recompose everything below a provider when changed; the defaults apply when no
 * provider is present.
 */
val LocalTextStyle = staticCompositionLocalOf { TextStyles() }

val LocalColors = staticCompositionLocalOf { ThemeColors() }
