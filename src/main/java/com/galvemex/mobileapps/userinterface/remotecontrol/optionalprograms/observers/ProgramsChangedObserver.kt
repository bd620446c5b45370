/*
 * Forwards program list changes from ProgramProviderViewModel to one optional callback, posted to
 * the main thread. It passes an empty list in place of a null list of optional programs.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.observers

import com.galvemex.mobileapps.application.OptionalAppProgram
import com.galvemex.mobileapps.application.ProgramLegacy
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.ProgramProviderViewModel

class ProgramsChangedObserver(
    private val onProgramsChanged: ((
        List<ProgramLegacy>,
        List<ProgramLegacy>,
        List<OptionalAppProgram>,
    ) -> Unit)? = null,
) : ProgramProviderViewModel.ProgramsChangedObserver {

    override fun onProgramsChanged(
        availablePrograms: List<ProgramLegacy>,
        supportedPrograms: List<ProgramLegacy>,
        optionalAppPrograms: List<OptionalAppProgram>?
    ) {
        ThreadHelper.postOnMainThread {
            onProgramsChanged?.let { callback ->
                callback(availablePrograms, supportedPrograms, optionalAppPrograms.orEmpty())
            }
        }
    }
}
