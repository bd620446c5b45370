/*
 * Turns a flow of banner errors into snack bar messages and draws them as custom error banners.
 * rememberErrorBannerHostState collects the flow, looks up each error's message through the
 * current context and queues it on a remembered SnackbarHostState. ErrorBannerHost takes that
 * state and draws each shown snack bar with ErrorBanner, so the two are used together.
 */
package com.galvemex.mobileapps.userinterface.common.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.designsystem.AllPreviews
import com.galvemex.mobileapps.userinterface.designsystem.Colors
import com.galvemex.mobileapps.userinterface.designsystem.OptimaTheme
import kotlinx.coroutines.flow.Flow

/**
 * Collects [errors] and shows the localized message of each one
 * in the returned snack bar host state.
 */
@Composable
fun rememberErrorBannerHostState(errors: Flow<BannerError?>): SnackbarHostState {
    // Remembered so that queued and visible snack bars survive recomposition; a new state on each
    // pass would drop them.
    val hostState = remember { SnackbarHostState() }

    // Collection runs only while the lifecycle is at least started. It begins at null, so nothing
    // shows before the first emission.
    val error by errors.collectAsStateWithLifecycle(initialValue = null)

    val context = LocalContext.current
    // Take the messageId of the latest error and show the corresponding
    // localized error message as snack bar.
    LaunchedEffect(error) {
        // A null error shows nothing. The effect is keyed on the error, so a different new value
        // cancels the pending showSnackbar, but emitting an equal error again does not restart it.
        error?.let { error ->
            val messageForId = context.getString(error.messageId)
            hostState.showSnackbar(messageForId)
        }
    }

    return hostState
}

/**
 * Expects the state returned by rememberErrorBannerHostState. The default snack bar look is
 * replaced by ErrorBanner, which gets only the message text.
 */
@Composable
fun ErrorBannerHost(snackBarHostState: SnackbarHostState) {
    SnackbarHost(
        hostState = snackBarHostState,
        modifier = Modifier.fillMaxHeight(),
        snackbar = { data ->
            ErrorBanner(text = data.visuals.message)
        },
    )
}

@Composable
fun ErrorBanner(text: String, modifier: Modifier = Modifier) {
    // Background comes before padding so that the colored rounded shape also covers the padded
    // area.
    Row(
        modifier = modifier
            .background(
                color = Colors.errorBackground,
                shape = RoundedCornerShape(dimensionResource(R.dimen.small_corner_radius)),
            )
            .padding(all = dimensionResource(R.dimen.all_mediumextrasmall_margin)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The icon has no content description because it is decorative and the text beside it
        // carries the message.
        Icon(
            painter = painterResource(R.drawable.all_information),
            contentDescription = null,
            modifier = Modifier
                .padding(
                    end = dimensionResource(R.dimen.all_mediumextrasmall_margin)
                )
                .align(Alignment.CenterVertically),
            tint = Colors.errorPrimary,
        )
        Text(
            text = text,
            modifier = Modifier
                .align(Alignment.CenterVertically),
            color = Colors.errorPrimary,
        )
    }
}

@AllPreviews
@Composable
fun PreviewErrorBanner() {
    OptimaTheme {
        ErrorBanner(
            text = "Error occurred while pairing"
        )
    }
}

/**
 * Checks that a message long enough to wrap keeps the icon centered against the text block.
 */
@AllPreviews
@Composable
fun PreviewErrorBannerWithLongText() {
    OptimaTheme {
        ErrorBanner(
            text = "Connection to hearing aids failed. Make sure that the hearing aid is switched on, " +
                    "its battery is charged and that your smartphone's Bluetooth connection is enabled."
        )
    }
}
