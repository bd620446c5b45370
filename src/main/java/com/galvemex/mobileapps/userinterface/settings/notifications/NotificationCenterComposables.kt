/*
 * Shows the notification center settings screen and switches between the main toggle layout and a
 * connection error view, depending on the incoming screen state. The main layout is a Scaffold
 * whose banner host shows items from an errors flow. Its scrolling column holds a description, the
 * coach notifications toggle and a footer text. The toggle's availability flow is collected here
 * only to dim it, while OptimaToggle receives the whole toggle state. A preview renders the layout
 * with a stub toggle state and no errors.
 */
package com.galvemex.mobileapps.userinterface.settings.notifications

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
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.composables.BannerError
import com.galvemex.mobileapps.userinterface.common.composables.ConnectionError
import com.galvemex.mobileapps.userinterface.common.composables.ErrorBannerHost
import com.galvemex.mobileapps.userinterface.common.composables.OptimaToggle
import com.galvemex.mobileapps.userinterface.common.composables.rememberErrorBannerHostState
import com.galvemex.mobileapps.userinterface.designsystem.AllPreviews
import com.galvemex.mobileapps.userinterface.designsystem.OptimaTheme
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localTextStyle

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow

/**
 * Chooses the layout from the state's subtype; any state other than NotificationCenter or Error
 * falls to the empty else branch and draws nothing.
 */
@Composable
fun NotificationCenterScreen(state: NotificationCenterScreenState) {
    when (state) {
        is NotificationCenterScreenState.NotificationCenter -> NotificationCenter(
            coachNotificationsToggleState = state.coachNotificationsToggleState,
            errors = state.errors
        )
        is NotificationCenterScreenState.Error -> ConnectionError(
            titleRes = R.string.pairingerror_title,
            subtitleRes = R.string.coach_history_no_internet_subtitle,
            onRetryClicked = state::retry
        )
        else -> {}
    }
}

@Composable
fun NotificationCenter(
    coachNotificationsToggleState: CoachNotificationsToggleState,
    errors: Flow<BannerError?>
) {
    // Banner host state built from the errors flow; the Scaffold's snackbarHost slot below shows
    // its banners over the content.
    val snackBarHostState = rememberErrorBannerHostState(errors)

    // The Column's modifier order matters: the Scaffold padding comes first, so the background and
    // scrolling start inside the insets, and verticalScroll comes before the margin padding, so
    // the margins scroll with the content.
    Scaffold(
        snackbarHost = { ErrorBannerHost(snackBarHostState) }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .background(color = localColors.current.background)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(
                    horizontal = dimensionResource(id = R.dimen.all_large_margin),
                    vertical = dimensionResource(id = R.dimen.all_medium_margin)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.all_medium_margin)),
                text = stringResource(id = R.string.notification_center_description),
                style = localTextStyle.current.description
            )
            // Collected with lifecycle awareness, so collection pauses while the lifecycle is
            // below STARTED and the last value stays in use.
            val toggleEnabled by coachNotificationsToggleState.isAvailable.collectAsStateWithLifecycle()
            OptimaToggle(
                toggleState = coachNotificationsToggleState,
                // Dim the toggle while it is unavailable
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(id = R.dimen.all_wide_margin))
                    .then(if (toggleEnabled) Modifier else Modifier.alpha(0.5f))
            )
            Spacer(Modifier.weight(1f))
            Text(
                modifier = Modifier.padding(
                    top = dimensionResource(id = R.dimen.all_wide_margin),
                    bottom = dimensionResource(id = R.dimen.all_medium_margin)
                ),
                text = stringResource(id = R.string.notification_center_footer),
                style = localTextStyle.current.descriptionSmall
            )
        }
    }
}

/**
 * The preview passes emptyFlow for errors, so no banner is ever shown in it.
 */
@Composable
@AllPreviews
fun PreviewNotificationCenter() {
    OptimaTheme {
        NotificationCenter(
            coachNotificationsToggleState = object : CoachNotificationsToggleState {
                override val nameStringId: Int = R.string.notification_center_coach_title
                override val descriptionStringId: Int = R.string.notification_center_coach_description
                // Fixed flows keep the preview toggle checked and available; onCheckedChanged does
                // nothing, so the checked value never changes.
                override val checked = MutableStateFlow(true)
                override fun onCheckedChanged(checked: Boolean) {}
                override val isAvailable = MutableStateFlow(true)
            },
            errors = emptyFlow()
        )
    }
}
