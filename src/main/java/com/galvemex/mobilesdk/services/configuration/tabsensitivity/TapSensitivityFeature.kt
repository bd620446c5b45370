package com.galvemex.mobilesdk.services.configuration.tabsensitivity

import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.MonitoringSideDependentFeature
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.configuration.TapSensitivity

/**
 * Provides the tap sensitivity feature which allows to configure and monitor the sensitivity
 * of the tap gesture.
 */
interface TapSensitivityFeature: MonitoringSideDependentFeature {

    /**
     * Observable which provides the current tap sensitivity for each paired device.
     */
    val states: Observable<Map<PairedDevice, TapSensitivity>>

    /**
     * Updates the tap sensitivity for the given device.
     *
     * @param device Device to update.
     * @param sensitivity New sensitivity to set.
     * @param result Called when the new sensitivity was set successful or when an error occurred.
     */
    fun update(
        device: PairedDevice,
        sensitivity: TapSensitivity,
        result: (result: AsyncResult<Unit, SMError>) -> Unit,
    )
}
