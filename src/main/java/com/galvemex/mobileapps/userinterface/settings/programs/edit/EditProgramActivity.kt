/*
 * Hosts EditProgramFragment in a toolbar activity whose check-mark action button saves the edited
 * program name. getIntent packs the program type and identifier into the extras that the fragment
 * reads back.
 */
package com.galvemex.mobileapps.userinterface.settings.programs.edit

import android.content.Context
import android.content.Intent
import com.galvemex.mobileapps.application.ProgramType
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.SingleFragmentToolbarActivityBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver

class EditProgramActivity : SingleFragmentToolbarActivityBase(EditProgramFragment()) {

    override val activityTitleResourceId = R.string.editprogram_title

    override fun getIsActivityMenuActionButtonVisible(): Boolean = true

    override val activityMenuActionButtonResourceId = R.drawable.all_check

    /**
     * Resolved on every read: if resolving the view model throws a RuntimeException, the base
     * class's action is used instead of saving.
     */
    override val activityMenuActionButtonAction: (() -> Unit)? get() {
        return try {
            val viewModel = ViewModelResolver.resolve(EditProgramViewModel::class.java)
            viewModel::saveCustomProgramName
        } catch(e:RuntimeException) {
            super.activityMenuActionButtonAction
        }
    }

    companion object {
        fun getIntent(context: Context, programType: ProgramType, identifier:Short): Intent {
            val intent = Intent(context, EditProgramActivity::class.java)
            // The fragment reads this back with getSerializable, so ProgramType must survive
            // serialization into the intent.
            intent.putExtra(EditProgramFragment.KEY_ARG_EDIT_PROGRAM_TYPE, programType)
            intent.putExtra(EditProgramFragment.KEY_ARG_EDIT_PROGRAM_IDENTIFIER, identifier)
            return intent
        }
    }
}
