package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.selection.composable

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.galvemex.mobileapps.application.ProgramLegacy
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.selection.data.CarouselItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * This class collects the combined program state, updates the pageCount and selectedProgramIndex
 * and scrolls the ProgramPager accordingly.
 *
 * @constructor Constructs a new ProgramPagerScrollCollector.
 *
 * @param pagerState The PagerState of the ProgramPager.
 * @param startIndex The start index of the ProgramPager.
 * @param programList The list of CarouselItem objects.
 * @param pageCount The count of pages in the ProgramPager.
 * @param selectedProgram The currently selected program.
 * @param selectedProgramIndex The index of the currently selected program.
 * @param activeIndex The active index of the ProgramPager.
 * @param comesBackFromManagePrograms Whether the user comes back from ManagePrograms.
 */
internal class ProgramPagerScrollCollector(
    private val pagerState: PagerState,
    private val startIndex: Int,
    private val programList: State<List<CarouselItem>>,
    private val pageCount: MutableState<Int>,
    private val selectedProgram: State<ProgramLegacy>,
    private val selectedProgramIndex: MutableState<Int>,
    private val activeIndex: MutableState<Int>,
    private val comesBackFromManagePrograms: MutableState<Boolean>,
) : FlowCollector<State<Pair<List<CarouselItem>, ProgramLegacy>>> {

    /**
     * The emitted value is not used; counts and indexes are read from programList and
     * selectedProgram directly.
     */
    override suspend fun emit(value: State<Pair<List<CarouselItem>, ProgramLegacy>>) {
        // Sync page count and selected index with the current program list
        pageCount.value = programList.value.size
        selectedProgramIndex.value = getSelectedProgramIndex(programList, selectedProgram)
        // The active index starts equal to the selected index on every emission.
        activeIndex.value = selectedProgramIndex.value

        // After coming back from ManagePrograms, scroll to the ManagePrograms item
        if (comesBackFromManagePrograms.value) {
            // Cleared first so that only the next emission jumps to the ManagePrograms item.
            comesBackFromManagePrograms.value = false
            // If no item is marked, indexOfFirst gives -1, so the scroll target becomes startIndex
            // - 1.
            val managePrograms = programList.value.indexOfFirst { it.isManagePrograms }
            // Pages are offset by startIndex, e.g. startIndex 100 and ManagePrograms at 3 scrolls
            // to page 103.
            pagerState.scrollToPage(startIndex + managePrograms)
            return
        }

        // Skips the scroll when the pager already shows the selected page, avoiding a redundant
        // jump.
        if (startIndex + selectedProgramIndex.value != pagerState.currentPage) {
            pagerState.scrollToPage(startIndex + selectedProgramIndex.value)
        }
    }
}
