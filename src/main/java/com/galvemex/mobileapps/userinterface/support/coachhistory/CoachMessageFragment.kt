/*
 * Shows one coach history message, which arrives as a parcelable in the fragment arguments, and
 * hands the button and delete taps to a view model built from that same message.
 * createNavigationEvent puts the message in a bundle under a private key, and the lazy
 * coachMessage reads it back from there. The fragment must therefore be opened with that bundle.
 * onCreate resolves the view model before onCreateView reads it, and it also connects the view
 * model's navigation events.
 */
package com.galvemex.mobileapps.userinterface.support.coachhistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.PermissionScreenFragment
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.designsystem.optimaThemeComposeView
import com.galvemex.mobileapps.userinterface.navigation.NavigationObject
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent
import com.galvemex.mobileapps.userinterface.navigation.events.processNavigationEvents

class CoachMessageFragment : PermissionScreenFragment<CoachMessageViewModel>() {

    override val manualScreenName: ManualScreenName = ManualScreenName.COACH_MESSAGE

    /**
     * The value is read on first access, which comes in onCreate, and then cached. The !! throws
     * if the arguments have no CoachHistoryDTO under this key.
     */
    private val coachMessage: CoachHistoryDTO by lazy {
        BundleCompat.getParcelable(requireArguments(), COACH_MESSAGE_KEY, CoachHistoryDTO::class.java)!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The message is passed to the resolver as well, so the view model can work on it.
        viewModel = ViewModelResolver.resolve(CoachMessageViewModel::class.java, coachMessage)
        processNavigationEvents(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = optimaThemeComposeView(inflater, container) {
            CoachMessage(
                message = coachMessage,
                actionResourceId = viewModel.actionStringId,
                onClickAction = viewModel::onClickAction,
                onClickDelete = viewModel::deleteCoachMessage
            )
        }

    companion object {

        val navigationObject: NavigationObject = NavigationObject(
            nameResourceId = R.string.coach_history_title
        )

        /**
         * This key must match in both places: createNavigationEvent writes it and coachMessage
         * reads it.
         */
        private const val COACH_MESSAGE_KEY = "CoachMessageFragment.COACH_MESSAGE_KEY"

        fun createNavigationEvent(message: CoachHistoryDTO) = NavigationEvent.NavigateWithBundle(
            actionId = R.id.navigation_coach_message,
            bundle = Bundle().apply { putParcelable(COACH_MESSAGE_KEY, message) }
        )
    }
}
