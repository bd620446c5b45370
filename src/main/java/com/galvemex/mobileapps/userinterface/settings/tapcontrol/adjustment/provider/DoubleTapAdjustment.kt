/*
 * Exposes the double-tap action setting as a fixed list of choices. One ordered list of actions
 * supplies the label ids, the index of the device's current action and the action written back
 * when an option is picked. Both the read path and the write path wait on the deferred device key.
 */
package com.galvemex.mobileapps.userinterface.settings.tapcontrol.adjustment.provider

import androidx.annotation.StringRes
import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobileapps.application.configuration.ConfigurationActions
import com.galvemex.mobileapps.application.configuration.ConfigurationProperties
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobilesdk.services.configuration.DoubleTapAction
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow

class DoubleTapAdjustment(private val deviceKey: Deferred<DeviceKey>) : TapAdjustment {

    /**
     * The order matters because a position in this list is the option index used by optionIds,
     * selectedOptionIndexFlow and selectOption.
     */
    private val options = listOf(
        DoubleTapAction.STREAMPAUSERESUME,
        DoubleTapAction.VOICEASSISTANT,
        DoubleTapAction.NONE,
    )

    override val titleId: Int = R.string.tap_control_custom_actions_title

    override val optionIds: List<Int> = options.map { it.getOptionStringId() }

    @StringRes
    private fun DoubleTapAction.getOptionStringId(): Int = when (this) {
        DoubleTapAction.STREAMPAUSERESUME -> R.string.tap_control_custom_actions_page_toggle_steaming
        DoubleTapAction.VOICEASSISTANT -> R.string.tap_control_custom_actions_page_voice_assistant
        DoubleTapAction.NONE -> R.string.tap_control_custom_actions_page_off
    }

    override fun selectedOptionIndexFlow(properties: ConfigurationProperties): Flow<Int> {
        return properties.doubleTapActionStates.selectedIndexFlow(
            deviceKey = deviceKey,
            options = options
        )
    }

    /**
     * optionIndex must fall within 0..2, and any other value throws; for example, index 1 sends
     * VOICEASSISTANT. The call suspends until the device key resolves.
     */
    override suspend fun selectOption(optionIndex: Int, actions: ConfigurationActions) {
        actions.setDoubleTapAction(
            deviceKey = deviceKey.await(),
            type = options[optionIndex]
        )
    }
}
