package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.selection.composable

import androidx.compose.runtime.State
import com.galvemex.mobileapps.application.ProgramLegacy
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.selection.data.CarouselItem

/**
 * This class is a source for a combined program state.
 *
 * It is used to combine a [State] of a list of [CarouselItem]s and a [State] of a [ProgramLegacy] into a single [Pair].
 *
 * @constructor Creates a new instance of this class.
 * @param programList The [State] of a list of [CarouselItem]s.
 * @param selectedProgram The [State] of a [ProgramLegacy].
 */
internal class CombinedProgramStateSource(
    private val programList: State<List<CarouselItem>>,
    private val selectedProgram: State<ProgramLegacy>,
) : () -> Pair<List<CarouselItem>, ProgramLegacy> {

    /**
     * Builds a new Pair from both current values on every call, so the result changes when either
     * state changes.
     */
    override fun invoke() = Pair(programList.value, selectedProgram.value)
}
