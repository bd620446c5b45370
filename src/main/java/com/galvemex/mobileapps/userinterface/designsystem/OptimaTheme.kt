/*
 * Supplies the app's colors and text styles to Compose content through composition locals,
 * choosing the dark or light set. It also wraps that themed content in a ComposeView inflated from
 * a layout, so view-based callers such as fragments can host Compose screens.
 */
package com.galvemex.mobileapps.userinterface.designsystem

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localTextStyle

/**
 * darkTheme defaults to the system setting, and one flag drives both locals, so a composable never
 * gets dark colors with light text styles or the reverse.
 */
@Composable
fun OptimaTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(
        localColors provides if (darkTheme) ThemeColors.DarkTheme else ThemeColors.LightTheme,
        localTextStyle provides if (darkTheme) TextStyles.DarkTextStyles else TextStyles.LightTextStyles,
        content = content
    )
}

fun optimaThemeComposeView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    content: @Composable () -> Unit
): ComposeView {
    val view = createComposeView(inflater, container)
    view.setContent {
        // Called without arguments, so the hosted content always follows the system dark-mode
        // setting.
        OptimaTheme {
            content()
        }
    }

    return view
}

private fun createComposeView(inflater: LayoutInflater, container: ViewGroup?): ComposeView {
    // attachToRoot is false, so container only supplies layout params and the caller must attach
    // the returned view; the cast throws ClassCastException if the layout's root is not a
    // ComposeView.
    return inflater.inflate(R.layout.compose_container_fragment, container, false) as ComposeView
}
