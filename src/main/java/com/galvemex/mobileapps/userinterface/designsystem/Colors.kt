/*
 * Holds the app's fixed Compose colors as ARGB literals, where the first byte is alpha, each kept
 * private and exposed through a getter. Several names repeat a value: BrandPrimaryDark,
 * OnBackgroundPrimary and DarkBackground are equal, as are BackgroundDefault and
 * BackgroundAccentTertiary, OnBackgroundQuartery and OnBackgroundBorderSecondary, and
 * SuccessPrimary and BackgroundSupportedEnvironment; each is a separate field, so editing one
 * leaves its twins unchanged.
 */
package com.galvemex.mobileapps.userinterface.designsystem

import androidx.compose.ui.graphics.Color

object Colors {
    /**
     * 0xFF in the top byte makes this and every other color here fully opaque, except the two
     * translucent ones near the end.
     */
    private val BrandPrimaryDark = Color(0xFF011925)

    val brandPrimaryDark: Color get() = BrandPrimaryDark

    /**
     * Differs from BrandColor.brandPrimaryColor despite the same name; Components.Switch defaults
     * to the BrandColor one, not this.
     */
    private val BrandPrimaryColor = Color(0xFF00AEEF)

    val brandPrimaryColor: Color get() = BrandPrimaryColor

    private val BrandDarkGrey = Color(0xFF737578)

    val brandDarkGrey: Color get() = BrandDarkGrey

    private val BrandAccessibleBlue = Color(0xFF3579BA)

    val brandAccessibleBlue: Color get() = BrandAccessibleBlue

    private val OnBackgroundPrimary = Color(0xFF011925)

    val onBackgroundPrimary: Color get() = OnBackgroundPrimary

    private val OnBackgroundSecondary = Color(0xFF8C8C8C)

    val onBackgroundSecondary: Color get() = OnBackgroundSecondary

    private val OnBackgroundTertiary = Color(0xFFC4C4C4)

    val onBackgroundTertiary: Color get() = OnBackgroundTertiary

    private val OnBackgroundQuartery = Color(0xFFE7E7E7)

    val onBackgroundQuartery: Color get() = OnBackgroundQuartery

    private val OnBackgroundBorderPrimary = Color(0xFF949494)

    val onBackgroundBorderPrimary: Color get() = OnBackgroundBorderPrimary

    private val OnBackgroundBorderSecondary = Color(0xFFE7E7E7)

    val onBackgroundBorderSecondary: Color get() = OnBackgroundBorderSecondary

    private val OnBackgroundIconHighlight = Color(0xFF00A1C9)

    val onBackgroundIconHighlight: Color get() = OnBackgroundIconHighlight

    private val BackgroundDefault = Color(0xFFFFFFFF)

    val backgroundDefault: Color get() = BackgroundDefault

    private val BackgroundAccentPrimary = Color(0xFFF5F5F5)

    val backgroundAccentPrimary: Color get() = BackgroundAccentPrimary

    private val BackgroundAccentSecondary = Color(0xFF1E1E1E)

    val backgroundAccentSecondary: Color get() = BackgroundAccentSecondary

    private val BackgroundAccentTertiary = Color(0xFFFFFFFF)

    val backgroundAccentTertiary: Color get() = BackgroundAccentTertiary

    private val ScreenBackground = Color(0xFFF3F3F2)

    val screenBackground: Color get() = ScreenBackground

    private val CardBackground = Color(0xFFEBEBEB)

    val cardBackground: Color get() = CardBackground

    private val LightCardBackground = Color(0xFFF1F1F1)

    val lightCardBackground: Color get() = LightCardBackground

    private val SuccessPrimary = Color(0xFF4DB9E5)

    val successPrimary: Color get() = SuccessPrimary

    private val BackgroundSupportedEnvironment = Color(0xFF4DB9E5)

    val backgroundSupportedEnvironment: Color get() = BackgroundSupportedEnvironment

    private val ErrorPrimary = Color(0xFFCA2D21)

    val errorPrimary: Color get() = ErrorPrimary

    private val ErrorBackground = Color(0xFFFCEBEB)

    val errorBackground: Color get() = ErrorBackground

    private val DarkBackground = Color(0xFF011925)

    val darkBackground: Color get() = DarkBackground

    private val DarkerBackground = Color(0xFF00131D)

    val darkerBackground: Color get() = DarkerBackground

     /**
      * Alpha 0x1A is 26 of 255, roughly 10% opacity, so whatever lies beneath shows through
      * strongly.
      */
     private val DarkItem = Color(0x1A707070)

    val darkItem: Color get() = DarkItem

    /**
     * Alpha 0x40 is 64 of 255, about 25% opacity, leaving this background mostly transparent.
     */
    private val LighterCardBackground = Color(0x40121212)

    val lighterCardBackground: Color get() = LighterCardBackground

    private val DarkModeTextGrey = Color(0xFFB4BFC5)

    val darkModeTextGrey: Color get() = DarkModeTextGrey
}
