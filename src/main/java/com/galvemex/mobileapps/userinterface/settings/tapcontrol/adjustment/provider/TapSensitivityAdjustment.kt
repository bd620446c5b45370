/*
 * Exposes tap sensitivity as three selectable levels. One ordered list gives the label ids, the
 * index of the device's current level and the level sent when an option is chosen. Both reads and
 * writes await the deferred device key.
 */
package com.galvemex.mobileapps.userinterface.settings.tapcontrol.adjustment.provider

import androidx.annotation.StringRes
import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobileapps.application.configuration.ConfigurationActions
import com.galvemex.mobileapps.application.configuration.ConfigurationProperties
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobilesdk.services.configuration.TapSensitivity
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow

class TapSensitivityAdjustment(private val deviceKey: Deferred<DeviceKey>) : TapAdjustment {

    @StringRes
    override val titleId = R.string.tap_control_tap_sensitivity_page_title

    private val options = listOf(
        TapSensitivity.LOW,
        TapSensitivity.MEDIUM,
        TapSensitivity.HIGH,
    )

    override val optionIds: List<Int> = options.map { it.getOptionStringId() }

    @StringRes
    private fun TapSensitivity.getOptionStringId(): Int = when (this) {
        // The labels run opposite to the enum names: LOW sensitivity is shown as firm, and HIGH is
        // shown as light.
        TapSensitivity.LOW -> R.string.tap_control_tap_sensitivity_page_firm
        TapSensitivity.MEDIUM -> R.string.tap_control_tap_sensitivity_page_medium
        TapSensitivity.HIGH -> R.string.tap_control_tap_sensitivity_page_light
    }

    override fun selectedOptionIndexFlow(properties: ConfigurationProperties): Flow<Int> {
        // Emits -1 when the device's level is missing from options or when the device key cannot
        // be resolved.
        return properties.tapSensitivityStates.selectedIndexFlow(
            deviceKey = deviceKey,
            options = options
        )
    }

    /**
     * The index maps straight to the list; for example, index 2 sends HIGH.
     */
    override suspend fun selectOption(optionIndex: Int, actions: ConfigurationActions) {
        actions.setTapSensitivity(
            deviceKey = deviceKey.await(),
            sensitivity = options[optionIndex]
        )
    }
}
