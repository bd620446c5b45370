/*
 * Fragment that resolves its view model on creation, starts loading the coach history, and renders
 * it in a themed compose view. The message list, loading and failure state come from the view
 * model. Message selection and retry call back into it.
 */
package com.galvemex.mobileapps.userinterface.support.coachhistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.PermissionScreenFragment
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.designsystem.optimaThemeComposeView
import com.galvemex.mobileapps.userinterface.navigation.NavigationObject
import com.galvemex.mobileapps.userinterface.navigation.events.processNavigationEvents

/**
 * Screen that lists the coach history messages in two tabs (all, unread).
 */
class CoachHistoryFragment : PermissionScreenFragment<CoachHistoryViewModel>() {

    /**
     * Screen name this fragment reports for analytics.
     */
    override val manualScreenName: ManualScreenName = ManualScreenName.COACH_HISTORY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before processNavigationEvents, the first load and onCreateView, which all use
        // viewModel.
        viewModel = ViewModelResolver.resolve(CoachHistoryViewModel::class.java)
        processNavigationEvents(viewModel)
        // Started in onCreate, so it runs once per fragment instance and not again when only the
        // view is recreated.
        viewModel.loadCoachHistory()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = optimaThemeComposeView(inflater, container) {
            // Retry calls loadCoachHistory, the same call that made the first load.
            CoachHistory(
                coachMessagesListState = viewModel.coachMessages,
                loadingState = viewModel.isLoading,
                selectCoachMessage = viewModel::selectCoachMessage,
                loadingFailed = viewModel.loadingFailed,
                onRetryClicked = viewModel::loadCoachHistory
            )
        }

    companion object {
        /**
         * Navigation target for this screen, titled with coach_history_title.
         */
        val navigationObject: NavigationObject = NavigationObject(
            nameResourceId = R.string.coach_history_title
        )
    }
}
