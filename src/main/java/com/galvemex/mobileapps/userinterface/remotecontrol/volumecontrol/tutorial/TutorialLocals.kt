package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial

import androidx.compose.runtime.staticCompositionLocalOf
import com.galvemex.mobileapps.userinterface.designsystem.TextStyles
import com.galvemex.mobileapps.userinterface.designsystem.ThemeColors

/**
 * The theme colors of the composition; OptimaTheme provides the light or dark set.
 */
val localColors = staticCompositionLocalOf<ThemeColors> { ThemeColors.LightTheme }

/**
 * The text styles of the composition; OptimaTheme provides the light or dark set.
 */
val localTextStyle = staticCompositionLocalOf<TextStyles> { TextStyles.LightTextStyles }
