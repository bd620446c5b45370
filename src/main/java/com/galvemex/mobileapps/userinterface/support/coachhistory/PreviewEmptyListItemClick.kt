/*
 * A private no-op click handler that ignores the CoachHistoryDTO it receives.
 */
package com.galvemex.mobileapps.userinterface.support.coachhistory

private object PreviewEmptyListItemClick : Function1<CoachHistoryDTO, Unit> {
    override fun invoke(p1: CoachHistoryDTO) {
        //do nothing
    }
}
