/*
 * Defines two sets of Compose TextStyle values: a light set coloured with brand colours and a dark
 * set for dark mode. The open base class holds each style's light colour, size, weight, alignment
 * and line height. DarkTextStyles overrides all of them and changes only the colour, while
 * LightTextStyles inherits them unchanged. Callers read styles by name from one of the two
 * singleton objects, so both expose the same property list. Every style is a var, so assigning one
 * on either object changes it for all code that reads it afterwards.
 */
package com.galvemex.mobileapps.userinterface.designsystem

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.galvemex.mobileapps.userinterface.designsystem.Colors.brandDarkGrey
import com.galvemex.mobileapps.userinterface.designsystem.Colors.brandPrimaryDark
import com.galvemex.mobileapps.userinterface.designsystem.Colors.darkModeTextGrey

/**
 * Each style passes colour and then font size as TextStyle's first two positional parameters, with
 * named arguments for anything else; unset attributes keep TextStyle's defaults. A style added
 * here shows its light colour in dark mode until DarkTextStyles overrides it.
 */
open class TextStyles {
    open var title: TextStyle = TextStyle(brandPrimaryDark, 20.sp, textAlign = TextAlign.Center)
    open var titleSmall: TextStyle = TextStyle(brandPrimaryDark, 15.sp)
    open var titleExtraSmall: TextStyle = TextStyle(brandPrimaryDark, 13.sp)
    /**
     * description and descriptionMedium hold equal values but are separate properties, so changing
     * or overriding one leaves the other as it is.
     */
    open var description: TextStyle = TextStyle(brandDarkGrey, 17.sp)
    open var descriptionMedium: TextStyle = TextStyle(brandDarkGrey, 17.sp)
    open var descriptionSmall: TextStyle = TextStyle(brandDarkGrey, 15.sp)
    open var buttonTitle: TextStyle = TextStyle(brandPrimaryDark, 17.sp)
    open var buttonDescription: TextStyle = TextStyle(brandDarkGrey, 13.sp)
    open var programTitle: TextStyle = TextStyle(brandPrimaryDark, 22.sp)
    open var ratingStep: TextStyle = TextStyle(brandDarkGrey, 13.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
    open var ratingTitle: TextStyle = TextStyle(brandPrimaryDark, 32.sp, lineHeight = 30.sp, textAlign = TextAlign.Center)
    open var ratingDescription: TextStyle = TextStyle(brandDarkGrey, 17.sp, lineHeight = 25.sp)
    open var ratingBanner: TextStyle = TextStyle(Color.White, 17.sp, textAlign = TextAlign.Center)
    open var ratingSelectionDescription: TextStyle = TextStyle(brandDarkGrey, 11.sp, lineHeight = 15.sp)
    /**
     * Styles named after a colour and size keep that name in DarkTextStyles even though the dark
     * set gives them another colour, so the name describes only the light variant.
     */
    open var brandPrimaryDark22sp: TextStyle = TextStyle(brandPrimaryDark, 22.sp, textAlign = TextAlign.Center)
    open var brandPrimaryDark20sp: TextStyle = TextStyle(brandPrimaryDark, 20.sp, textAlign = TextAlign.Center)
    open var brandPrimaryDark17sp: TextStyle = TextStyle(brandPrimaryDark, 17.sp)
    open var brandDarkGrey17sp: TextStyle = TextStyle(brandDarkGrey, 17.sp)
    open var brandDarkGrey13sp: TextStyle = TextStyle(brandDarkGrey, 13.sp)
    open var brandPrimaryDark13sp: TextStyle = TextStyle(brandPrimaryDark, 13.sp)
    open var brandDarkGrey11sp: TextStyle = TextStyle(brandDarkGrey, 11.sp)
    open var brandPrimaryDark9sp: TextStyle = TextStyle(brandPrimaryDark, 9.sp)
    /**
     * Same colour and size as brandPrimaryDark13sp, yet an independent property.
     */
    open var primaryDark13sp: TextStyle = TextStyle(brandPrimaryDark, 13.sp)
    open var primaryDark15sp: TextStyle = TextStyle(brandPrimaryDark, 15.sp)
    open var brandPrimaryDark20spBold: TextStyle = TextStyle(brandPrimaryDark, 20.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
    open var programDescription: TextStyle = TextStyle(brandDarkGrey, 15.sp, lineHeight = 25.5.sp)
    open var programButtonTitle: TextStyle = TextStyle(brandPrimaryDark, 15.sp)
    open var brandDarkGrey20sp: TextStyle = TextStyle(brandDarkGrey, 20.sp)
    open var brandPrimaryDark11spBold: TextStyle = TextStyle(brandPrimaryDark, 11.sp, fontWeight = FontWeight.Bold)

    /**
     * Maps brandPrimaryDark to white and brandDarkGrey to darkModeTextGrey, with two exceptions.
     * ratingBanner is white in the light set and becomes brandPrimaryDark here, which inverts the
     * banner text. brandDarkGrey20sp becomes white rather than darkModeTextGrey. Each override
     * declares its own value, so reading a style through this object never returns the base
     * initializer's value.
     */
    object DarkTextStyles : TextStyles () {
        override var title: TextStyle = TextStyle(Color.White, 20.sp, textAlign = TextAlign.Center)

        override var titleSmall: TextStyle = TextStyle(Color.White, 15.sp)

        override var titleExtraSmall: TextStyle = TextStyle(Color.White, 13.sp)


        override var description: TextStyle = TextStyle(darkModeTextGrey, 17.sp)

        override var descriptionMedium: TextStyle = TextStyle(darkModeTextGrey, 17.sp)

        override var descriptionSmall: TextStyle = TextStyle(darkModeTextGrey, 15.sp)


        override var buttonTitle: TextStyle = TextStyle(Color.White, 17.sp)

        override var buttonDescription: TextStyle = TextStyle(darkModeTextGrey, 13.sp)


        override var programTitle: TextStyle = TextStyle(Color.White, 22.sp)


        override var ratingStep: TextStyle = TextStyle(darkModeTextGrey, 13.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)

        override var ratingTitle: TextStyle = TextStyle(Color.White, 32.sp,  lineHeight = 30.sp, textAlign = TextAlign.Center)

        override var ratingDescription: TextStyle = TextStyle(darkModeTextGrey, 17.sp, lineHeight = 25.sp)

        override var ratingBanner: TextStyle = TextStyle(brandPrimaryDark, 17.sp, textAlign = TextAlign.Center)

        override var ratingSelectionDescription: TextStyle = TextStyle(darkModeTextGrey, 11.sp, lineHeight = 15.sp)


        override var brandPrimaryDark22sp: TextStyle = TextStyle(Color.White, 22.sp, textAlign = TextAlign.Center)

        override var brandPrimaryDark20sp: TextStyle = TextStyle(Color.White, 20.sp, textAlign = TextAlign.Center)

        override var brandPrimaryDark17sp: TextStyle = TextStyle(Color.White, 17.sp)

        override var brandDarkGrey17sp: TextStyle = TextStyle(darkModeTextGrey, 17.sp)

        override var brandDarkGrey13sp: TextStyle = TextStyle(darkModeTextGrey, 13.sp)

        override var brandPrimaryDark13sp: TextStyle = TextStyle(Color.White, 13.sp)

        override var brandDarkGrey11sp: TextStyle = TextStyle(darkModeTextGrey, 11.sp)

        override var brandPrimaryDark9sp: TextStyle = TextStyle(Color.White, 9.sp)

        override var primaryDark13sp: TextStyle = TextStyle(Color.White, 13.sp)

        override var primaryDark15sp: TextStyle = TextStyle(Color.White, 15.sp)

        // These overrides omit the type, which Kotlin infers as TextStyle from the initializer; an
        // overriding var must keep exactly the base property's type.
        override var brandPrimaryDark20spBold = TextStyle(Color.White, 20.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)

        override var programDescription = TextStyle(darkModeTextGrey, 15.sp, lineHeight = 25.5.sp)

        override var programButtonTitle: TextStyle = TextStyle(Color.White, 15.sp)

        override var brandDarkGrey20sp = TextStyle(Color.White, 20.sp)

        override var brandPrimaryDark11spBold = TextStyle(Color.White, 11.sp, fontWeight = FontWeight.Bold)
    }

    /**
     * Declares nothing, so every style here is the base class value, giving callers a light
     * singleton to pick alongside DarkTextStyles.
     */
    object LightTextStyles : TextStyles () {

    }

}
