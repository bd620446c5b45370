/*
 * Toggle state for the patient ratings entry, with fixed title and description resources and a
 * checked flow seeded from the constructor. Its change handler does nothing, so checked changes
 * only when its flow is set directly.
 */
package com.galvemex.mobileapps.userinterface.settings.insights

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.utility.ToggleState
import kotlinx.coroutines.flow.MutableStateFlow

class RatingsToggleState(initialChecked: Boolean) : ToggleState {

    override val nameStringId = R.string.insights_settings_ratings_title

    override val descriptionStringId = R.string.insights_settings_ratings_description

    override val checked = MutableStateFlow(initialChecked)

    override fun onCheckedChanged(checked: Boolean) = Unit
}
