/*
 * Declares the read-only colors a brand palette must provide; BrandColor implements it.
 */
package com.galvemex.mobileapps.userinterface.designsystem

import androidx.compose.ui.graphics.Color

interface IBrandColor {
    val brandPrimaryColor: Color

    val brandAccentColor: Color

    val brandManageProgramsColor: Color

    val brandManageProgramsAddedBackgroundColor: Color

    val brandManageProgramsRemovedBackgroundColor: Color

    /**
     * Light and dark slider gradients each take four stops, two named left and two named right.
     */
    val lightSliderGradientLeft1: Color
    val lightSliderGradientLeft2: Color
    val lightSliderGradientRight1: Color
    val lightSliderGradientRight2: Color

    val darkSliderGradientLeft1: Color
    val darkSliderGradientLeft2: Color
    val darkSliderGradientRight1: Color
    val darkSliderGradientRight2: Color
}
