/*
 * Builds the program details screen: it inflates the data-bound layout, reads the program type and
 * identifier from the hosting activity's intent extras, and resolves a ProgramDetailsViewModel.
 * The view model is initialized with those values before it is bound to the layout. The extras
 * come from the activity intent, not from fragment arguments.
 */
package com.galvemex.mobileapps.userinterface.settings.programs.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.application.ProgramType
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.PermissionScreenFragment
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.ProgramdetailsFragmentBinding

/**
 * A fragment containing a graphical section for displaying details of a specific program.
 */
class ProgramDetailsFragment : PermissionScreenFragment<ProgramDetailsViewModel>() {

    companion object {
        // keys for arguments to fragment
        const val KEY_ARG_DETAILS_PROGRAM_TYPE = "key_arg_details_program_type"
        /**
         * ProgramDetailsActivity.getIntent writes its extras under these keys, so the two must
         * stay identical.
         */
        const val KEY_ARG_DETAILS_PROGRAM_IDENTIFIER = "key_arg_details_program_identifier"
    }

    override val manualScreenName: ManualScreenName
        get() = ManualScreenName.PROGRAM_DETAILS

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment host attaches the returned root view itself.
        val binding = DataBindingUtil.inflate<ProgramdetailsFragmentBinding>(
                inflater,
                R.layout.programdetails_fragment,
                container,
                false
        )

        // retrieve parameters from the activity intent
        val programType = activity?.intent?.extras?.getSerializable(KEY_ARG_DETAILS_PROGRAM_TYPE) as? ProgramType
                ?: throw IllegalArgumentException("Missing required argument")
        // Bundle.getShort yields 0 for an absent key, so this throw fires only when the activity,
        // intent or extras is null.
        val identifier = activity?.intent?.extras?.getShort(KEY_ARG_DETAILS_PROGRAM_IDENTIFIER)
                ?: throw IllegalArgumentException("Missing required argument")

        // resolve view model through the ViewModelResolver
        viewModel = ViewModelResolver.resolve(ProgramDetailsViewModel::class.java).apply {
            // This must run before the view model starts, because start throws a RuntimeException
            // if initializeViews was never called.
            initializeViews(programType, identifier)
        }

        // pass the view model to the binding object
        binding.viewModel = viewModel

        return binding.root
    }
}
