package com.galvemex.mobileapps.userinterface.settings.programs.details

import android.content.Context
import android.content.Intent

import com.galvemex.mobileapps.application.ProgramType
import com.galvemex.mobileapps.userinterface.common.framework.SingleFragmentActivityBase

/**
 * Activity for showing details of a specific program.
 */
class ProgramDetailsActivity : SingleFragmentActivityBase(ProgramDetailsFragment()) {

    companion object {
        /**
         * Gets the activity intent for viewing program details.
         * @param context the context.
         * @param programType a program type.
         * @param identifier a program identifier
         * @return The intent
         */
        fun getIntent(context: Context, programType: ProgramType, identifier: Short): Intent {
            val intent = Intent(context, ProgramDetailsActivity::class.java)
            // The fragment reads these same keys back from the activity intent, so both ends must
            // keep using the constants declared on the fragment.
            intent.putExtra(ProgramDetailsFragment.KEY_ARG_DETAILS_PROGRAM_TYPE, programType)
            // The identifier is stored as a Short extra; the fragment reads it with getShort, so
            // changing the type here breaks the lookup.
            intent.putExtra(ProgramDetailsFragment.KEY_ARG_DETAILS_PROGRAM_IDENTIFIER, identifier)
            return intent
        }
    }

}
