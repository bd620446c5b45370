package com.galvemex.mobileapps.userinterface.settings.programs.view

import androidx.databinding.Bindable
import android.os.Bundle
import android.view.View

import com.galvemex.mobileapps.application.ProgramLegacy
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.common.programhelper.ProgramNameTranslationManager
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.ProgramProviderViewModel
import com.galvemex.mobileapps.userinterface.settings.programs.details.ProgramDetailsActivity

import java.io.Serializable

/**
 * Row model for the program at programIndex in supportedPrograms; the index is also passed on to
 * the details screen.
 */
class ProgramsItemViewModel(
        private val activityManager: ActivityManager, private val programProviderViewModel: ProgramProviderViewModel, private val programIndex: Int, private val programNameTranslationManager: ProgramNameTranslationManager) : ViewModelBase(), Serializable {

    private val program: ProgramLegacy

    /**
     * Gets the custom program name value.
     *
     * @return The name of the program, taking into account the customized program name for this program.
     */
    @get:Bindable
    val customProgramName: String
        get() {
            return programNameTranslationManager.getProgramNameWithInstanceNumber(this.program)
        }

    /**
     * Gets the original program name value.
     *
     * @return The original name of the program, as sent by manufacturer, ignoring the customized program name.
     */
    @get:Bindable
    val originalProgramName: String
        get() {
            return programNameTranslationManager.getOriginalProgramNameWithInstanceNumber(this.program)
        }

    /**
     * Gets a flag indicating if the original name has been modified.
     *
     * @return The boolean flag indicating if the program name has been customized
     */
    @get:Bindable
    val isProgramNameModified: Boolean
        get() {
            // An empty custom name means the program keeps its original name.
            return !this.program.customName.isEmpty()
        }

    init {
        // The program is read once, so later changes to supportedPrograms are not seen here;
        // ProgramsViewModel builds new row models when the programs change.
        this.program = this.programProviderViewModel.supportedPrograms[programIndex]
    }

    fun onEditImageButtonClicked(view: View) {
        val bundle = Bundle()
        // The details screen reads this key to find the same index in supportedPrograms.
        bundle.putInt("program_details_program_index", this.programIndex)
        activityManager.startActivity(ProgramDetailsActivity::class.java, bundle)
    }
}
