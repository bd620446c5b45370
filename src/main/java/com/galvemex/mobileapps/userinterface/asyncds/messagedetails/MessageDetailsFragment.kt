/*
 * Inflates the message details layout, reads a session id and a display number from the fragment
 * arguments, and resolves a MessageDetailsViewModel initialized with them before binding it to the
 * layout. The view model is initialized before it is bound because its refresh path throws until
 * initializeViews has run.
 */
package com.galvemex.mobileapps.userinterface.asyncds.messagedetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.PermissionScreenFragment
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.AdsMessagedetailsFragmentBinding

class MessageDetailsFragment : PermissionScreenFragment<MessageDetailsViewModel>() {
    companion object {
        const val KEY_ADS_MESSAGE_DETAILS_DISPLAY_NUMBER = "ads_message_details_display_number"
        const val KEY_ADS_MESSAGE_DETAILS_SESSION_ID = "ads_message_details_session_id"
    }

    override val manualScreenName: ManualScreenName = ManualScreenName.ADS_MESSAGE_DETAILS

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val viewDataBinding: AdsMessagedetailsFragmentBinding = DataBindingUtil.inflate(
            inflater, R.layout.ads_messagedetails_fragment, container, false
        )

        val messageSessionId = arguments?.getString(KEY_ADS_MESSAGE_DETAILS_SESSION_ID)
        // Falls back to 0 both when there are no arguments and when the key is absent, since
        // Bundle.getInt returns 0 for a missing key.
        val displayNumber = arguments?.getInt(KEY_ADS_MESSAGE_DETAILS_DISPLAY_NUMBER) ?: 0

        // A missing session id reaches initializeViews as null, which throws
        // IllegalStateException, so the arguments must carry KEY_ADS_MESSAGE_DETAILS_SESSION_ID.
        viewModel = ViewModelResolver.resolve(MessageDetailsViewModel::class.java).apply {
            initializeViews(messageSessionId, displayNumber)
        }

        viewDataBinding.run {
            viewModel = this@MessageDetailsFragment.viewModel
        }

        return viewDataBinding.root
    }
}
