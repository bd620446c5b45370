/*
 * Supplies the brand palette through IBrandColor, each color held in a private value and returned
 * by a getter. Accent and manage-programs share one value, the four light slider stops all reuse
 * the manage-programs color, and the four dark stops all resolve to DarkModeSliderColor, so each
 * gradient draws as a single flat color.
 */
package com.galvemex.mobileapps.userinterface.designsystem

import androidx.compose.ui.graphics.Color

object BrandColor: IBrandColor {
    private val BrandPrimaryColor = Color(0xFF466B8A)
    override val brandPrimaryColor: Color get() = BrandPrimaryColor

    private val BrandAccentColor = Color(0xFFC00000)
    override val brandAccentColor: Color get() = BrandAccentColor

    private val BrandManageProgramsColor = Color(0xFFC00000)
    override val brandManageProgramsColor: Color get() = BrandManageProgramsColor

    private val BrandManageProgramsAddedBackgroundColor = Color(0xFF121212)
    override val brandManageProgramsAddedBackgroundColor: Color get() = BrandManageProgramsAddedBackgroundColor

    private val BrandManageProgramsRemovedBackgroundColor = Color(0xFFFFFFFF)
    override val brandManageProgramsRemovedBackgroundColor: Color get() = BrandManageProgramsRemovedBackgroundColor

    private val DarkModeSliderColor = Color(0xFFEB0000)
    /**
     * Not declared in IBrandColor, so it is reachable only through this object directly.
     */
    val darkModeSliderColor: Color get() = DarkModeSliderColor

    /**
     * Reads the overriding getter while the object initializes; this works only because
     * BrandManageProgramsColor is declared earlier, since property initializers run top to bottom.
     */
    private val LightSliderGradientLeft1 = this.brandManageProgramsColor
    override val lightSliderGradientLeft1: Color get() = LightSliderGradientLeft1
    private val LightSliderGradientLeft2 = this.brandManageProgramsColor
    override val lightSliderGradientLeft2: Color get() = LightSliderGradientLeft2
    private val LightSliderGradientRight1 = this.brandManageProgramsColor
    override val lightSliderGradientRight1: Color get() = LightSliderGradientRight1
    private val LightSliderGradientRight2 = this.brandManageProgramsColor
    override val lightSliderGradientRight2: Color get() = LightSliderGradientRight2

    private val DarkSliderGradientLeft1 = DarkModeSliderColor
    override val darkSliderGradientLeft1: Color get() = DarkSliderGradientLeft1
    /**
     * Each dark stop copies the stop before it, so moving these lines would read a field not yet
     * set.
     */
    private val DarkSliderGradientLeft2 = DarkSliderGradientLeft1
    override val darkSliderGradientLeft2: Color get() = DarkSliderGradientLeft2
    private val DarkSliderGradientRight1 = DarkSliderGradientLeft2
    override val darkSliderGradientRight1: Color get() = DarkSliderGradientRight1
    private val DarkSliderGradientRight2 = DarkSliderGradientRight1
    override val darkSliderGradientRight2: Color get() = DarkSliderGradientRight2
}
