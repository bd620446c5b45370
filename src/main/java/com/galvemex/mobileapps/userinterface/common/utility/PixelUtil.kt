/*
 * Scales a dp value by the display density of the Context's resources; for example, 8dp at density
 * 2.0 gives 16px.
 */
package com.galvemex.mobileapps.userinterface.common.utility

import android.content.Context
import android.util.TypedValue

/**
 * Converts density-independent pixels to the screen's pixels.
 */
object PixelUtil {
    fun dpToPx(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
}
