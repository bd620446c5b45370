/*
 * Shows the about screen from a data-bound layout whose binding variable is AboutViewModel.
 * onCreateView inflates the layout, resolves the view model, stores it on both the fragment and
 * the binding, and returns the root. onViewCreated then turns on link handling for the user guide
 * text before handing control to the base class.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.about

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.PermissionScreenFragment
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.AboutFragmentBinding
import com.galvemex.mobileapps.userinterface.navigation.NavigationObject

class AboutFragment : PermissionScreenFragment<AboutViewModel>() {
    companion object {
        /**
         * Carries the about title resource for the navigation layer.
         */
        val navigationObject = NavigationObject(nameResourceId = R.string.about_title)
    }

    override val manualScreenName: ManualScreenName
        get() = ManualScreenName.ABOUT

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<AboutFragmentBinding>(
            inflater,
            R.layout.about_fragment,
            container,
            false
        )
        viewModel = ViewModelResolver.resolve(AboutViewModel::class.java)
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without LinkMovementMethod, the link in this TextView is drawn but taps on it do
        // nothing.
        view.findViewById<TextView>(R.id.user_guide_link).movementMethod = LinkMovementMethod.getInstance()
        super.onViewCreated(view, savedInstanceState)
    }
}
