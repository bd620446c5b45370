/*
 * Narrows a modifier feature to an individual side-related level, and doWithNotificationsDelayed
 * passes its block this feature typed with a Unit cascade type.
 */
package com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures

import com.galvemex.remotecontrol.interfacemodel.common.SideRelated

interface IndividualModifierFeature<ValueType : Any, CascadeableType> : ModifierFeature<ValueType, CascadeableType> {
    fun doWithNotificationsDelayed(block: (IndividualModifierFeature<out ValueType, Unit>) -> Unit)
    override val level: SideRelated.Individual<ValueType>
}
