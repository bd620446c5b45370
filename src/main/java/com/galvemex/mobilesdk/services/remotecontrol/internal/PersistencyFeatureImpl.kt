/*
 * Derives persistence support and custom program limits from per-side device info and exposes both
 * as observables. The update method must be called with each new info. It sets available first,
 * because the limit computation reads available.value. A null feature or null side values count as
 * unsupported, and they leave the limits unknown.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import android.os.Handler

import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.remotecontrol.PersistableCustomProgramsLimit
import com.galvemex.mobilesdk.services.remotecontrol.PersistencyFeature
import com.galvemex.remotecontrol.interfacemodel.common.HearingDeviceInfo
import com.galvemex.remotecontrol.interfacemodel.common.SideRelated

internal class PersistencyFeatureImpl(
    handler: Handler,
    private val logger: Logger,
) : PersistencyFeature {
    override val available = Observable(false, handler, logger)
    override val persistableCustomProgramsLimit =
        Observable<PersistableCustomProgramsLimit?>(
            initialValue = null,
            handler = handler,
            logger = logger,
        )

    fun update(feature: SideRelated.Individual<HearingDeviceInfo>?) {
        updateAvailable(feature)
        updateCustomProgramsLimit(feature)
    }

    private fun updateAvailable(feature: SideRelated.Individual<HearingDeviceInfo>?) {
        // One side supporting persistence is enough, and a null feature or null sides give false.
        available.value =
            feature?.lvalue?.supportsPersistency == true ||
                feature?.rvalue?.supportsPersistency == true

        logger.debug(TAG, "Updated availability to ${available.value}.")
    }

    private fun updateCustomProgramsLimit(feature: SideRelated.Individual<HearingDeviceInfo>?) {
        // The smaller side limit applies, so left 5 and right 3 give 3. If only one side reports a
        // value, such as left 5, that value is used alone. With no values the result is null.
        val persistableCustomPresetsLimit =
            listOfNotNull(
                feature?.lvalue?.persistableCustomPresetsLimit,
                feature?.rvalue?.persistableCustomPresetsLimit,
            ).minOrNull()

        val persistableCustomPresetsPerBaseLimit =
            listOfNotNull(
                feature?.lvalue?.persistableCustomPresetsPerBaseLimit,
                feature?.rvalue?.persistableCustomPresetsPerBaseLimit,
            ).minOrNull()

        // The limit is published only when available is true and both limits are known; otherwise
        // it is set back to null.
        val newValue =
            if (available.value && persistableCustomPresetsLimit != null && persistableCustomPresetsPerBaseLimit != null) {
                PersistableCustomProgramsLimit(
                    total = persistableCustomPresetsLimit,
                    perBaseType = persistableCustomPresetsPerBaseLimit,
                )
            } else {
                null
            }

        persistableCustomProgramsLimit.value = newValue

        // A null value is logged as ___.
        logger.debug(TAG, "Updated feature value to ${persistableCustomProgramsLimit.value ?: "___"}.")
    }
}
