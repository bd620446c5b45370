/*
 * Reads the page index from the shared Ref only after the wait, so it uses the page the caller
 * last stored there.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.selection.composable

import androidx.compose.runtime.State
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.selection.data.CarouselItem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Selects the program shown on the current page after a short delay
internal suspend fun settlePageSelection(
    curPage: Ref.IntRef,
    selectProgram: (String) -> Unit,
    programList: State<List<CarouselItem>>,
) {
    // The delay can be cancelled, so cancelling the caller's coroutine during this wait drops the
    // selection.
    delay(700)
    withContext(Dispatchers.Main) {
        // An index past the list end is skipped; for example, page 5 with 5 items selects nothing.
        if (programList.value.size > curPage.element) {
            selectProgram(programList.value.get(curPage.element).keyName)
        }
    }
}
