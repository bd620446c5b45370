/*
 * Multi-preview annotation that renders a composable in night mode, in day mode and, via
 * RightToLeftPreview, in the iw locale.
 */
package com.galvemex.mobileapps.userinterface.designsystem

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

@Preview(name = "night", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(name = "defaultt", uiMode = Configuration.UI_MODE_NIGHT_NO)
@RightToLeftPreview
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.ANNOTATION_CLASS)
annotation class ThemePreviews
