package com.galvemex.mobileapps.userinterface.support.coachhistory

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.composables.ConnectionError
import com.galvemex.mobileapps.userinterface.common.composables.TabsComposables
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.TabInformation
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.LocalColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.LocalTextStyle

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Composable
fun CoachHistory(
    coachMessagesListState: StateFlow<List<CoachHistoryDTO>>,
    loadingState: StateFlow<Boolean>,
    selectCoachMessage: (CoachHistoryDTO) -> Unit,
    loadingFailed: StateFlow<Boolean>,
    onRetryClicked: () -> Unit
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
    // updates arriving in the background are picked up on return.
    val messages: List<CoachHistoryDTO> by coachMessagesListState.collectAsStateWithLifecycle()
    val isLoading: Boolean by loadingState.collectAsStateWithLifecycle()
    val hasFailed: Boolean by loadingFailed.collectAsStateWithLifecycle()
    // Each tab's analytics identifier equals its position, which is the same index stored in
    // tabIndex and compared below.
    val tabs = listOf(
        TabInformation(index = 0, titleRes = R.string.coach_history_tab0),
        TabInformation(index = 1, titleRes = R.string.coach_history_tab1)
    )

    // Plain remember keeps the selected tab across recompositions only. A configuration change or
    // leaving the screen resets it to the first tab.
    var tabIndex by remember { mutableIntStateOf(value = 0) }

    fun updateTab(index: Int) {
        tabIndex = index
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = LocalColors.current.background),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Order matters here: loading wins over failure, so a retry that sets loading shows the
        // spinner even while the failure flag is still true. Tabs only appear once neither flag is
        // set.
        when {
            isLoading -> {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.width(width = 64.dp),
                        color = LocalColors.current.brandPrimaryDark,
                        trackColor = LocalColors.current.placeholder
                    )
                }
            }
            hasFailed -> {
                // Retry is forwarded to the caller. Clearing the failure and loading flags is left
                // to whoever owns those flows.
                ConnectionError(
                    subtitleRes = R.string.coach_history_no_internet_subtitle,
                    onRetryClicked = { onRetryClicked() }
                )
            }
            else -> {
                Spacer(modifier = Modifier.size(size = 10.dp))

                TabsComposables(
                    tabs,
                    tabIndex,
                    ::updateTab
                )

                Spacer(modifier = Modifier.size(size = 10.dp))

                // Index 0 is the first tab, listing every message. Any other index is treated as
                // the second tab.
                if (tabIndex == 0) {
                    // An empty list shows a centred hint instead of an empty LazyColumn.
                    if (messages.isEmpty()){
                        Text(
                            text = stringResource(id = R.string.coach_history_no_messages),
                            modifier = Modifier.fillMaxSize().wrapContentHeight(align = Alignment.CenterVertically),
                            style = LocalTextStyle.current.brandDarkGrey20sp,
                            textAlign = TextAlign.Center
                        )
                    } else {
                        // The same modifier, with its 24dp horizontal padding, is passed to every
                        // row rather than to the list itself.
                        CoachMessagesList(
                            messagesList = messages,
                            selectCoachMessage = selectCoachMessage,
                            modifier = Modifier.padding(horizontal = 24.dp),
                        )
                    }
                } else {
                    // Second tab shows everything not yet read, or a hint when nothing is unread
                    if (messages.any { it.status == CoachHistoryStatus.Unread }){
                        // This branch is entered only when at least one message is Unread, but the
                        // list keeps every status except Read. Messages in any other status show
                        // up here too, and never produce the list on their own.
                        CoachMessagesList(
                            messagesList = messages.filter { it.status != CoachHistoryStatus.Read },
                            selectCoachMessage = selectCoachMessage,
                            modifier = Modifier.padding(horizontal = 24.dp),
                        )
                    } else {
                        Text(
                            text = stringResource(id = R.string.coach_history_all_read),
                            modifier = Modifier.fillMaxSize().wrapContentHeight(align = Alignment.CenterVertically),
                            style = LocalTextStyle.current.brandDarkGrey20sp,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }


    }
}

@Preview
@Composable
fun PreviewCoachHistoryEmptyList(){
    // Preview of the empty-list state: not loading, not failed, first tab, so only the no-messages
    // hint appears.
    CoachHistory(
        coachMessagesListState = MutableStateFlow(value = emptyList()),
        loadingState = MutableStateFlow(value = false),
        selectCoachMessage = {},
        loadingFailed = MutableStateFlow(false),
        onRetryClicked = {}
    )
}

@Composable
fun CoachMessagesList(
    messagesList: List<CoachHistoryDTO>,
    selectCoachMessage: (CoachHistoryDTO) -> Unit,
    modifier: Modifier = Modifier
){
    // Resolved once per composition of the list and shared by every row.
    val itemCornerRadius = dimensionResource(R.dimen.small_corner_radius)
    LazyColumn {
        items(messagesList){ coachMessage ->
            CoachMessagesListItem(
                coachMessage = coachMessage,
                modifier = modifier,
                cornerRadius = itemCornerRadius,
                selectCoachMessage = selectCoachMessage
            )
        }
        item {
            //blank item at the bottom of the list
        }
    }
}
