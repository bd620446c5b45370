package com.galvemex.mobileapps.userinterface.settings.tapcontrol.adjustment.provider

import com.galvemex.mobileapps.application.configuration.ConfigurationActions
import com.galvemex.mobileapps.application.configuration.ConfigurationProperties
import kotlinx.coroutines.flow.Flow

/**
 * Implementations keep optionIds and the indices emitted or accepted in the same order over one
 * options list.
 */
interface TapAdjustment {
    val titleId: Int
    val optionIds: List<Int>

    fun selectedOptionIndexFlow(properties: ConfigurationProperties): Flow<Int>
    suspend fun selectOption(optionIndex: Int, actions: ConfigurationActions)
}
