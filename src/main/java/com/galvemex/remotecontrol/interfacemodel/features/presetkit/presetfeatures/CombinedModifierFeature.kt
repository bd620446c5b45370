/*
 * Narrows a modifier feature to a combined side-related level, and doWithNotificationsDelayed
 * passes its block this feature typed with a Unit cascade type.
 */
package com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures

import com.galvemex.remotecontrol.interfacemodel.common.SideRelated

interface CombinedModifierFeature<ValueType : Any, CascadeableType> : ModifierFeature<ValueType, CascadeableType> {
    fun doWithNotificationsDelayed(block: (CombinedModifierFeature<out ValueType, Unit>) -> Unit)
    override val level: SideRelated.Combined<ValueType>
}
