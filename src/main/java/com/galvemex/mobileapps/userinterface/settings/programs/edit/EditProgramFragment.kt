/*
 * Inflates the edit form and reads the program type and identifier from the hosting activity's
 * intent. It hands the binding and those arguments to the resolved view model before binding it,
 * so the first bind shows the loaded names. It then installs a listener so that each later
 * non-empty name reload selects the whole text field. onDestroy clears that listener.
 */
package com.galvemex.mobileapps.userinterface.settings.programs.edit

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
import com.galvemex.mobileapps.userinterface.databinding.EditProgramFragmentBinding

class EditProgramFragment : PermissionScreenFragment<EditProgramViewModel>() {

    companion object {

        const val KEY_ARG_EDIT_PROGRAM_TYPE = "key_arg_edit_program_type"
        const val KEY_ARG_EDIT_PROGRAM_IDENTIFIER = "key_arg_edit_program_identifier"
    }

    override val manualScreenName = ManualScreenName.EDIT_PROGRAM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val binding: EditProgramFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.edit_program_fragment, container, false)

        // The safe cast means a missing extra or one of another type ends in
        // IllegalArgumentException rather than a ClassCastException.
        val type = activity?.intent?.extras?.getSerializable(KEY_ARG_EDIT_PROGRAM_TYPE) as? ProgramType ?: throw IllegalArgumentException("Missing required argument")
        val identifier = activity?.intent?.extras?.getShort(KEY_ARG_EDIT_PROGRAM_IDENTIFIER) ?: throw IllegalArgumentException("Missing required argument")



        // The views are initialized before the view model is handed to the fragment
        viewModel = ViewModelResolver.resolve(EditProgramViewModel::class.java).apply {
            // Must run before the view model's start, which throws if the views were never
            // initialized.
            initializeViews(binding, type, identifier)
        }
        binding.viewModel = viewModel

        val editTextField = binding.editprogramCustomNameField
        editTextField.requestFocus()
        // Set after initializeViews, so the initial load does not select text; only reloads from
        // program changes do.
        viewModel.programNameChangeListener = object : ProgramNameChangeListener {
            override fun onProgramNameChange(name: String) {
                if(name == "")
                {
                    // No name available to select
                    return
                }
                // Select the whole text to make it easier to overwrite (most likely case)
                editTextField.selectAll()
            }
        }

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the listener so later reloads in the view model no longer reach this fragment's
        // destroyed text field.
        viewModel.programNameChangeListener = null
    }
}
