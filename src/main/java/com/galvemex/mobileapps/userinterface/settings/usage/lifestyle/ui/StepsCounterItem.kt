/*
 * Builds the steps tile of a lazy grid. It takes the steps percentage, count and click handler
 * from UsageInfo, converts the styled color array into Compose colors, and passes them to
 * CounterView with the steps title, icon and unit resources. The caller owns the TypedArray, which
 * is not recycled here.
 */
package com.galvemex.mobileapps.userinterface.settings.usage.lifestyle.ui

import android.content.res.TypedArray
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.galvemex.mobileapps.userinterface.R.drawable
import com.galvemex.mobileapps.userinterface.R.string
import com.galvemex.mobileapps.userinterface.settings.usage.lifestyle.data.UsageInfo

@Composable
internal fun LazyGridItemScope.StepsCounterItem(
    usageInfo: UsageInfo,
    stepsTypedArray: TypedArray,
    progressSizeMultiplier: Float,
    progressWidth: Float
) {
    val stepsCounterPercentage = usageInfo.stepsCountPercentage
    val stepsCounterValue = usageInfo.stepsCount

    // Makes one color per entry in index order. Undefined entries become transparent, so a 3-entry
    // array yields three colors.
    val stepsCounterCircleColors = List(stepsTypedArray.length()) { index ->
        stepsTypedArray.getColor(index, Color.Transparent.toArgb())
    }.map { Color(it) }.toList()
    // Remembered per usageInfo. onStepsClicked is read only when a click fires, not when the tile
    // is composed.
    val onStepsCounterItemClik = remember(usageInfo) { { usageInfo.onStepsClicked.invoke() } }
    CounterView(
        viewCountPercentage = stepsCounterPercentage,
        labelRes = string.steps_counter_title,
        iconId = drawable.ic_steps_counter_lifestyle,
        unitLabelRes = string.steps_value_name,
        progressSizeMultiplier = progressSizeMultiplier,
        progressWidth = progressWidth,
        counterCircleColors = stepsCounterCircleColors,
        measuredValue = stepsCounterValue,
        onItemClick = onStepsCounterItemClik
    )
}
