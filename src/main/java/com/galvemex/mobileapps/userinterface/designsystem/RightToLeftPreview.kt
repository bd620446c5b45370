/*
 * Preview annotation that renders a composable under the right-to-left iw locale.
 */
package com.galvemex.mobileapps.userinterface.designsystem

import androidx.compose.ui.tooling.preview.Preview

@Preview(locale = "iw")
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.ANNOTATION_CLASS)
annotation class RightToLeftPreview
