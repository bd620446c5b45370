/*
 * Copies left and right wearing-time readings from the application service into three per-side
 * collections supplied by the caller, then tells the caller through onUpdated. The service
 * callback is reposted to the main thread, and the collections are written only there.
 */
package com.galvemex.mobileapps.userinterface.settings.usage.lifestyle.serviceobservers

import com.galvemex.audiologicalcore.Side
import com.galvemex.audiologicalcore.SideCollection
import com.galvemex.mobileapps.application.WearingTime
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper
import java.util.Date

class WearingTimeServiceObserver(
    private val isAvailableSideCollection: SideCollection<Boolean?>,
    private val wearingTimeDurationSideCollection: SideCollection<Double?>,
    private val lastVisitDateSideCollection: SideCollection<Date?>,
    private val onUpdated: () -> Unit
) : com.galvemex.mobileapps.application.WearingTimeServiceObserver() {
    override fun onStateChanged(leftWearingTime: WearingTime?, rightWearingTime: WearingTime?) {
        ThreadHelper.postOnMainThread {
            updateWearingTime(SideCollection(leftWearingTime, rightWearingTime))
        }
    }

    private fun updateWearingTime(wearingTimeSideCollection: SideCollection<WearingTime?>) {
        Side.values().forEach { side ->
            wearingTimeSideCollection.getSideItem(side)?.apply {
                isAvailableSideCollection.setSideItem(side, isAvailable)
                wearingTimeDurationSideCollection.setSideItem(side,
                    averageHoursOfOperationSinceLastLoggingReset)
                lastVisitDateSideCollection.setSideItem(side, lastLoggingResetTime)
                // Runs once per non-null side, so an update with both sides present calls it
                // twice.
                onUpdated()
            }
        }
    }
}
