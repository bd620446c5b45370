/*
 * Renders the insights settings screen in Jetpack Compose. InsightsSettingsScreen chooses the
 * content from its state: the settings layout, a connection error with a retry action, or nothing
 * for any other state. InsightsSettings stacks a description, one toggle per ToggleState, and a
 * deactivate description and button inside a scrolling column. Banner errors from a Flow are shown
 * in the scaffold's snackbar slot. The deactivate button's enabled flag is collected from a flow
 * held by the state, so the button follows that flow without the caller passing a new state.
 */
package com.galvemex.mobileapps.userinterface.settings.insights

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.composables.BannerError
import com.galvemex.mobileapps.userinterface.common.composables.ConnectionError
import com.galvemex.mobileapps.userinterface.common.composables.ErrorBannerHost
import com.galvemex.mobileapps.userinterface.common.composables.OptimaOutlinedButton
import com.galvemex.mobileapps.userinterface.common.composables.OptimaToggle
import com.galvemex.mobileapps.userinterface.common.composables.rememberErrorBannerHostState
import com.galvemex.mobileapps.userinterface.common.utility.ToggleState
import com.galvemex.mobileapps.userinterface.designsystem.AllPreviews
import com.galvemex.mobileapps.userinterface.designsystem.Colors
import com.galvemex.mobileapps.userinterface.designsystem.OptimaTheme
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localTextStyle

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

@Composable
fun InsightsSettingsScreen(
    state: InsightsSettingsScreenState,
    onClickDeactivate: () -> Unit,
) {
    when (state) {
        is InsightsSettingsScreenState.Settings -> {
            // Collection is tied to the lifecycle, so values are gathered only while the screen is
            // active; each new value recomposes this branch with the updated enabled flag.
            val deactivateEnabled by state.deactivateEnabled.collectAsStateWithLifecycle()
            InsightsSettings(
                state.toggleStates,
                state.errors,
                deactivateEnabled,
                onClickDeactivate,
            )
        }

        is InsightsSettingsScreenState.Error -> {
            // A bound method reference is passed, so the retry goes to the same state instance
            // that reported the error.
            ConnectionError(
                subtitleRes = R.string.coach_history_no_internet_subtitle,
                onRetryClicked = state::retry,
            )
        }

        else -> Unit
    }
}

@Composable
fun InsightsSettings(
    toggleStates: List<ToggleState>,
    errors: Flow<BannerError?>,
    deactivateEnabled: Boolean,
    onClickDeactivate: () -> Unit,
) {
    // The banner host state is created from the errors flow and remembered across recompositions;
    // the flow type allows null emissions.
    val snackBarHostState = rememberErrorBannerHostState(errors)
    // The scaffold's content padding is applied before the background and scroll, so the column
    // starts inside the area left by the scaffold's slots.
    Scaffold(snackbarHost = { ErrorBannerHost(snackBarHostState) }) { contentPadding ->
        Column(
            modifier = Modifier
                .padding(contentPadding)
                .background(localColors.current.background)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(
                    horizontal = dimensionResource(R.dimen.all_large_margin),
                    vertical = dimensionResource(R.dimen.all_medium_margin),
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                stringResource(R.string.insights_settings_description),
                modifier = Modifier.padding(top = dimensionResource(R.dimen.all_medium_margin)),
                style = localTextStyle.current.description,
            )
            // Each ToggleState gives one full-width toggle, in list order. An empty list leaves
            // only the two texts and the button.
            toggleStates.forEach { toggleState ->
                OptimaToggle(
                    toggleState,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = dimensionResource(R.dimen.all_wide_margin)),
                )
            }
            Spacer(Modifier.weight(1f))
            Text(
                stringResource(R.string.insights_settings_deactivate_description),
                modifier = Modifier.padding(top = dimensionResource(R.dimen.all_wide_margin)),
                style = localTextStyle.current.descriptionSmall,
            )
            // When deactivateEnabled is false, the button is passed a disabled flag while keeping
            // its place in the layout.
            DeactivateInsightsButton(
                deactivateEnabled,
                onClickDeactivate,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = dimensionResource(R.dimen.all_medium_margin))
            )
        }
    }
}

@Composable
private fun DeactivateInsightsButton(
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The arguments are positional, so their order has to follow the parameter order of
    // OptimaOutlinedButton. The label, the error color, the click handler, the modifier and the
    // enabled flag go in that order.
    OptimaOutlinedButton(
        stringResource(R.string.insights_settings_deactivate),
        Colors.errorPrimary,
        onClick,
        modifier,
        enabled,
    )
}

@AllPreviews
@Composable
fun PreviewInsightsSettings() {
    OptimaTheme {
        // The preview builds three RatingsToggleState items, and only the first gets true. It
        // passes an empty errors flow, so no banner appears, and leaves the button enabled.
        InsightsSettings(
            toggleStates = List(3) { index ->
                RatingsToggleState(index == 0)
            },
            errors = emptyFlow(),
            deactivateEnabled = true,
            onClickDeactivate = {},
        )
    }
}
