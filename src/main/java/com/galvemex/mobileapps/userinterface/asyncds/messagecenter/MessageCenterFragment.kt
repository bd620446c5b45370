/*
 * Hosts the message center list in the Ads flow. onCreate resolves the view model and subscribes
 * to its navigation events. onCreateView inflates the data-bound layout, lets the view model set
 * up the views from the raw binding, and then attaches the view model so binding expressions can
 * use it. The companion supplies navigation titles for the list screen and for the item screens it
 * leads to.
 */
package com.galvemex.mobileapps.userinterface.asyncds.messagecenter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.PermissionScreenFragment
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.AdsMessagecenterFragmentBinding
import com.galvemex.mobileapps.userinterface.navigation.NavigationObject
import com.galvemex.mobileapps.userinterface.navigation.events.processNavigationEvents

/**
 * Fragment displaying the Message Center.
 */
internal class MessageCenterFragment : PermissionScreenFragment<MessageCenterViewModel>() {
    companion object {
        /**
         * Title for the message center list screen itself.
         */
        val navigationObject = NavigationObject(
            nameResourceId = R.string.ads_messagecenter_title
        )

        // Item screens use an empty title.
        val itemNavigationObject = NavigationObject(
            nameResourceId = R.string.all_empty
        )
    }

    override val manualScreenName: ManualScreenName
        get() = ManualScreenName.ADS_MESSAGE_CENTER

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelResolver.resolve(MessageCenterViewModel::class.java)
        // Relies on the view model resolved on the previous line, so these two steps must keep
        // this order.
        processNavigationEvents(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val fragmentBinding = DataBindingUtil.inflate<AdsMessagecenterFragmentBinding>(
            inflater, R.layout.ads_messagecenter_fragment, container, false
        )
        // The view model prepares the views from the binding first, and only then is it set as the
        // binding variable.
        viewModel.initializeViews(fragmentBinding)
        fragmentBinding.viewModel = viewModel

        return fragmentBinding.root
    }
}
