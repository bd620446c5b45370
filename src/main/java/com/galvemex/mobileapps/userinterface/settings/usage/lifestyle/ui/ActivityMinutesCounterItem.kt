/*
 * Builds the activity-minutes tile of a lazy grid. It reads the percentage, count and click
 * callback from UsageInfo, turns the styled color array into Compose colors, and passes all of it
 * to CounterView with fixed title, icon and unit resources. The TypedArray is not recycled here,
 * so the caller keeps ownership of it.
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
internal fun LazyGridItemScope.ActivityMinutesCounterItem(
    usageInfo: UsageInfo,
    activityMinutesTypedArray: TypedArray,
    progressSizeMultiplier: Float,
    progressWidth: Float
) {
    val activityMinutesCounterPercentage = usageInfo.activeMinutesCountPercentage
    val activityMinutesCounterValue = usageInfo.activityMinutesCount

    // Makes one Color per array entry, in index order. An entry with no color defined falls back
    // to transparent, so an array of length 3 gives three colors and an empty array gives an empty
    // list.
    val activityMinutesCounterCircleColors =
        List(activityMinutesTypedArray.length()) { index ->
            activityMinutesTypedArray.getColor(index, Color.Transparent.toArgb())
        }.map { Color(it) }.toList()
    // Keyed on usageInfo, so the same lambda instance survives recompositions until a different
    // UsageInfo arrives.
    val onActivityMinutesCounterItemClick =
        remember(usageInfo) { { usageInfo.onActivityMinutesClicked.invoke() } }
    CounterView(
        viewCountPercentage = activityMinutesCounterPercentage,
        labelRes = string.activity_minutes_title,
        iconId = drawable.ic_active_minutes_lifestyle,
        unitLabelRes = string.activity_minutes_value_name,
        progressSizeMultiplier = progressSizeMultiplier,
        progressWidth = progressWidth,
        counterCircleColors = activityMinutesCounterCircleColors,
        measuredValue = activityMinutesCounterValue,
        onItemClick = onActivityMinutesCounterItemClick
    )
}
