/*
 * Shows the FDA warning screen and configures its view model from launch flags. onCreateView binds
 * the layout to the resolved view model. onViewCreated then reads the flags, from the fragment
 * arguments if present and otherwise from the activity intent, and copies them onto the view
 * model, whose bindable setters refresh the layout.
 */
package com.galvemex.mobileapps.userinterface.fda

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.PermissionScreenFragment
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.FdaWarningFragmentBinding
import com.galvemex.mobileapps.userinterface.navigation.NavigationObject

/**
 * The FDA warning fragment.
 */
class FdaWarningFragment : PermissionScreenFragment<FdaWarningViewModel>()
{
    /**
     * Supplies the screen's title resource for navigation.
     */
    companion object
    {
        /**
         * The navigation object defining navigation behavior.
         */
        val navigationObject = NavigationObject(
            nameResourceId = R.string.fda_page_title
        )
    }

    override val manualScreenName: ManualScreenName = ManualScreenName.FDA_WARNING

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        val binding: FdaWarningFragmentBinding =
            DataBindingUtil.inflate(inflater, R.layout.fda_warning_fragment, container, false)

        // Use the shared view model instance held by the resolver.
        viewModel = ViewModelResolver.resolve(FdaWarningViewModel::class.java)
        binding.viewModel = viewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        // With an arguments bundle, a missing key reads as false from Bundle.getBoolean, so the
        // screen acts as a Back screen. Without arguments, the intent extra defaults to true, so
        // Proceed accepts the warning.
        val navigateToNextFragment =
            if (arguments != null) arguments?.getBoolean(FdaWarningConstants.navigateToNextFragmentKey) ?: true
            else requireActivity().intent.getBooleanExtra(FdaWarningConstants.navigateToNextFragmentKey, true)

        val displayUserControls =
            if (arguments != null) arguments?.getBoolean(FdaWarningConstants.displayUserControlsKey) ?: false
            else requireActivity().intent.getBooleanExtra(FdaWarningConstants.displayUserControlsKey, true)

        // Read only from the arguments; the title shows unless they explicitly set false.
        val isDisplayViewTitle = arguments?.getBoolean(FdaWarningConstants.displayViewTitle, true) ?: true

        if (!navigateToNextFragment)
        {
            setupBackNavigation()
        }
        else
        {
            // Set explicitly because the resolved view model instance may still hold true from an
            // earlier display, which would make Proceed show the previous workflow instead of
            // accepting.
            viewModel.navigateBackOnProceed = false
        }

        setupUserControls(displayUserControls)
        setupViewTitle(isDisplayViewTitle)
    }

    private fun setupBackNavigation()
    {
        viewModel.navigateBackOnProceed = true
    }

    private fun setupUserControls(isDisplayed: Boolean)
    {
        viewModel.displayUserControls = isDisplayed
    }

    private fun setupViewTitle(isDisplayed: Boolean)
    {
        viewModel.displayViewTitle = isDisplayed
    }
}
