/*
 * Builds the lifestyle usage screen: a centered title over a two-column lazy grid holding the
 * environments view, wearing time, optional steps and activity-minutes counters, and a bottom
 * spacer. The screen width picks the cell span for the two counters, and that span also sets their
 * spacing and progress size multiplier. Two typed resource arrays are handed to the counters and
 * recycled when the lifecycle owner is destroyed. The preview renders it with sample data.
 */
package com.galvemex.mobileapps.userinterface.settings.usage.lifestyle.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.designsystem.FontScalingPreviews
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.LocalColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.LocalTextStyle
import com.galvemex.mobileapps.userinterface.settings.usage.lifestyle.data.EnvironmentsMapData
import com.galvemex.mobileapps.userinterface.settings.usage.lifestyle.data.UsageInfo
import com.galvemex.mobileapps.userinterface.settings.usage.lifestyle.mapper.initCategoryUsageData
import com.galvemex.mobileapps.userinterface.settings.usage.ui.WearingTimeView

/**
 * Steps and activity-minutes items appear only when their flags in usageInfo are set. The span
 * rule uses integer division, so a 375 dp screen gives 187 - 36 = 151, which is below 152, and
 * each counter takes a full row. A 376 dp screen gives 152, so the two counters share a row.
 */
@Composable
fun UsageView(
    environmentsMapData: EnvironmentsMapData,
    wearingTime: String,
    usageInfo: UsageInfo,
) {
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp
    val context = LocalContext.current

    // These arrays are obtained in the composable body and passed to the counters. They are
    // released only by the ON_DESTROY observer below.
    val stepsArray = context.resources.obtainTypedArray(R.array.steps_array)
    val activityMinutesArray =
        context.resources.obtainTypedArray(R.array.activity_minutes_array)
    val roundedCornerShape10 = RoundedCornerShape(10.dp)

    // Items take the full row when half the screen is too narrow for them
    val lazyGridCell =
        if (((screenWidth / 2) - 18 * 2) < 152) 2 else 1

    // The spacing is converted to pixels with the current density, so a counter receives a px
    // value rather than dp.
    val itemSpacing =
        with(LocalDensity.current) { if (lazyGridCell == 2) 10.dp.toPx() else 2.dp.toPx() }
    // Full-row counters are wider, so their progress graphics are scaled by 1.5.
    val progressSizeMultiplier = if (lazyGridCell == 2) 1.5f else 1.0f

    val lifecycleOwner = LocalLifecycleOwner.current
    val currentLifecycleOwner by rememberUpdatedState(lifecycleOwner)
    // The effect is keyed on the owner, so a new owner removes the old observer and registers a
    // fresh one.
    DisposableEffect(currentLifecycleOwner) {
        val lifecycle = currentLifecycleOwner.lifecycle
        // Release the typed arrays once the owner is destroyed
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                // Recycling happens only on ON_DESTROY, not on dispose. Leaving the composition
                // earlier does not free the arrays.
                stepsArray.recycle()
                activityMinutesArray.recycle()
            }
        }
        lifecycle.addObserver(observer)
        // This unregisters the observer so it does not outlive the composition or the owner it was
        // attached to.
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalColors.current.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            text = stringResource(id = R.string.navigation_title_lifestyle),
            modifier = Modifier
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = LocalTextStyle.current.brandPrimaryDark20sp
        )
        Spacer(modifier = Modifier.height(10.dp))
        // The grid is always two fixed columns. Items choose one or two cells through their span.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            contentPadding = PaddingValues(
                start = 24.dp,
                end = 24.dp,
            ),
            horizontalArrangement = Arrangement.spacedBy(24.dp),
        ) {
            // The environments and wearing-time items always span both columns.
            item(span = { GridItemSpan(2) }) {
                Column(Modifier.clip(roundedCornerShape10)) {
                    EnvironmentsView(environmentsMapData)
                }
            }

            item(span = { GridItemSpan(2) }) {
                WearingTimeView(wearingTime = wearingTime)
            }
            // When the steps feature is unavailable, both its item and the spacer that follows are
            // left out.
            if (usageInfo.isStepsFeatureAvailable) {
                item(span = { GridItemSpan(lazyGridCell) }) {
                    StepsCounterItem(
                        usageInfo,
                        stepsArray,
                        progressSizeMultiplier,
                        itemSpacing,
                    )
                }
                // In full-row mode this spacer takes a single cell. The activity item that spans
                // two cells then cannot fit beside it and moves to the next row, so the spacer
                // separates the two counters.
                if (lazyGridCell == 2) {
                    item {
                        BasicSpacerItem(
                            basicPaddingStartAndEnd = 24
                        )
                    }
                }
            }
            // In half-row mode, and when steps are also shown, this item sits next to the steps
            // item in the same row.
            if (usageInfo.isActiveMinutesFeatureAvailable) {
                item(span = { GridItemSpan(lazyGridCell) }) {
                    ActivityMinutesCounterItem(
                        usageInfo,
                        activityMinutesArray,
                        progressSizeMultiplier,
                        itemSpacing,
                    )
                }
            }
            // This spacer always spans both columns and ends the grid.
            item(span = { GridItemSpan(2) }) {
                BottomSpacerItem()
            }
        }
    }
}

/**
 * Renders the screen at several font scales with both percentages at 0.8. Neither availability
 * flag is passed, so the counters show only if UsageInfo enables them by default.
 */
@FontScalingPreviews
@Composable
fun UsageViewPreview() {
    UsageView(
        initCategoryUsageData(),
        "8 hours 6 mins",
        UsageInfo(
            stepsCount = "112,000",
            activityMinutesCount = "112,000",
            activeMinutesCountPercentage = 0.8f,
            stepsCountPercentage = 0.8f,
        )
    )
}
