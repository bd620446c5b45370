/*
 * Defines the theme palette as a class whose constructor defaults form the light colors.
 * LightTheme takes every default, while DarkTheme overrides all fourteen parameters. OptimaTheme
 * picks one of these two objects for each composition.
 */
package com.galvemex.mobileapps.userinterface.designsystem

import androidx.compose.ui.graphics.Color

/**
 * Open so the palette objects can subclass it; a new field needs a default here, or both objects
 * must pass it.
 */
open class ThemeColors(
    val background: Color = Color.White,
    val primaryText: Color = Color.Black,
    val secondaryText: Color = Color.White,
    val brandPrimary: Color = Colors.brandPrimaryColor,
    val brandPrimaryDark: Color = Colors.brandPrimaryDark,
    val itemBackground: Color = Colors.cardBackground,
    val itemDarkBackground: Color = Colors.cardBackground,
    val textFieldBackground: Color = Colors.backgroundAccentPrimary,
    val darkerBackground: Color = Colors.cardBackground,
    val placeholder: Color = Colors.lighterCardBackground,

    val sliderGradientLeft1: Color = BrandColor.lightSliderGradientLeft1,
    val sliderGradientLeft2: Color = BrandColor.lightSliderGradientLeft2,
    val sliderGradientRight1: Color = BrandColor.lightSliderGradientRight1,
    val sliderGradientRight2: Color = BrandColor.lightSliderGradientRight2,
) {

    /**
     * Item, text-field and placeholder colors are translucent white at 10% or 45% alpha, so they
     * lighten whatever dark surface lies beneath. brandPrimaryDark becomes plain white here.
     */
    object DarkTheme : ThemeColors(
        background = Colors.darkBackground,
        primaryText = Color.White,
        secondaryText = Color.Black,
        brandPrimary = Colors.brandPrimaryColor,
        brandPrimaryDark = Color.White,
        itemBackground = Color.White.copy(alpha = 0.1f),
        itemDarkBackground = Colors.darkItem,
        textFieldBackground = Color.White.copy(alpha = 0.1f),
        darkerBackground = Colors.darkerBackground,
        placeholder = Color.White.copy(alpha = 0.45f),
        sliderGradientLeft1 = BrandColor.darkSliderGradientLeft1,
        sliderGradientLeft2 = BrandColor.darkSliderGradientLeft2,
        sliderGradientRight1 = BrandColor.darkSliderGradientRight1,
        sliderGradientRight2 = BrandColor.darkSliderGradientRight2,
    )

    /**
     * Because DarkTheme overrides every parameter, changing a constructor default changes only
     * this light palette.
     */
    object LightTheme : ThemeColors()
}
