/*
 * Renders a settings page where one option from a list of string resources can be picked, and
 * reports taps back to the caller by list position. TapControlAdjustmentView reads the current
 * index from a StateFlow owned by the caller and draws a title followed by one OptionButton per
 * resource. OptionButton shows a check image only for the entry whose position equals that index.
 * The view never changes the selection itself: a tap only calls onOptionClick, and the check mark
 * moves only when the caller's flow emits a new index.
 */
package com.galvemex.mobileapps.userinterface.settings.tapcontrol.adjustment.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localTextStyle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Composable
fun TapControlAdjustmentView(
    @StringRes titleId: Int,
    @StringRes optionsIds: List<Int>,
    selectedOptionIndexFlow: StateFlow<Int>,
    onOptionClick: (Int) -> Unit
) {
    // Collected with lifecycle awareness, so updates pause while the owner is below the STARTED
    // state and the last value is kept for drawing.
    val state: Int by selectedOptionIndexFlow.collectAsStateWithLifecycle()

    Column(modifier = Modifier
        .fillMaxSize()
        .background(colorResource(id = R.color.background_default))
        .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(25.dp))

        Text(
            modifier = Modifier
                .fillMaxWidth(),
            text = stringResource(id = titleId),
            style = localTextStyle.current.brandPrimaryDark13sp
        )

        Spacer(modifier = Modifier.height(20.dp))

        // Each option is identified by its list position: with three options and a state of 1,
        // only the second option gets the check mark, and a state outside 0 until the list size
        // checks none.
        for ((index, optionId) in optionsIds.withIndex()) {
            val isSelected = state == index

            // The lambda captures this iteration's index, so each button reports its own position
            // rather than a shared one.
            OptionButton(optionId, isSelected) { onOptionClick(index) }
        }
    }
}

@Composable
fun OptionButton(
    @StringRes optionId: Int,
    isSelected: Boolean,
    onOptionClick: () -> Unit
) {
    // All four colors use the same resource, so the button looks the same whether enabled or
    // disabled, and only the check image marks the selection.
    Button(
        modifier = Modifier
            .padding(vertical = 4.dp),
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(
            disabledContentColor = colorResource(id = R.color.environment_item_bg_color),
            disabledContainerColor = colorResource(id = R.color.environment_item_bg_color),
            contentColor = colorResource(id = R.color.environment_item_bg_color),
            containerColor = colorResource(id = R.color.environment_item_bg_color)
        ),
        contentPadding = PaddingValues(horizontal = 10.dp, vertical = 15.dp),
        onClick = onOptionClick,
    ) {
        Text(
            text = stringResource(optionId),
            style = localTextStyle.current.brandPrimaryDark17sp
        )
        // The weighted spacer in the button's row content takes any leftover width between the
        // label and the check image.
        Spacer(Modifier.weight(1f))
        // Unselected options add no image at all rather than a hidden one.
        if (isSelected) {
            Image(
                modifier = Modifier.size(20.dp),
                painter = painterResource(id = R.drawable.all_check),
                contentDescription = null,
                contentScale = ContentScale.None,
                colorFilter = ColorFilter.tint(colorResource(id = R.color.text_color_primary_dark))
            )
        }
    }
}

@Preview
@Composable
fun TapControlAdjustmentViewPreview() {
    // A fixed MutableStateFlow(1) and a no-op click mean the middle option shows as checked and
    // tapping changes nothing.
    TapControlAdjustmentView(
        titleId = R.string.tap_control_tap_sensitivity_page_title,
        optionsIds = listOf(
            R.string.tap_control_tap_sensitivity_page_firm,
            R.string.tap_control_tap_sensitivity_page_medium,
            R.string.tap_control_tap_sensitivity_page_light
        ),
        selectedOptionIndexFlow = MutableStateFlow(1),
        onOptionClick = { }
    )
}
