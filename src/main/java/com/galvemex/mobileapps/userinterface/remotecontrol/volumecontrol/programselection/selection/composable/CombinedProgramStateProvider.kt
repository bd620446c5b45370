package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.selection.composable

import androidx.compose.runtime.State
import com.galvemex.mobileapps.application.ProgramLegacy
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.selection.data.CarouselItem

/**
 * A provider for a combined state of a list of carousel items and a program legacy.
 *
 * @constructor Constructs a CombinedProgramStateProvider with the given combined state.
 * @param combinedState The combined state of a list of carousel items and a program legacy.
 */
internal class CombinedProgramStateProvider(
    private val combinedState: State<Pair<List<CarouselItem>, ProgramLegacy>>,
) : () -> State<Pair<List<CarouselItem>, ProgramLegacy>> {

    /**
     * Returns the same State object on every call, so readers see its current value rather than a
     * snapshot.
     */
    override fun invoke() = combinedState
}
