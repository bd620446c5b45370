package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.composables

import androidx.compose.ui.tooling.preview.Preview

/**
 * Previews a composable on a small and a large phone screen.
 */
@Preview(name = "small", widthDp = 320, heightDp = 640, showBackground = true)
@Preview(name = "large", widthDp = 412, heightDp = 915, showBackground = true)
annotation class PreviewMultipleSize
