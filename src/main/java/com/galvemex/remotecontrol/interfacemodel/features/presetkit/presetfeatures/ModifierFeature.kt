/*
 * Base for modifier features, whose recurring events carry the cascade type and whose level is
 * side-related, which the combined and individual subinterfaces narrow.
 */
package com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures

import com.galvemex.remotecontrol.interfacemodel.common.RecurringEvent
import com.galvemex.remotecontrol.interfacemodel.common.SideRelated
import com.galvemex.remotecontrol.interfacemodel.features.Feature

interface ModifierFeature<ValueType : Any, CascadeableType> : Feature<CascadeableType, RecurringEvent<CascadeableType>> {
    val level: SideRelated<ValueType>
}
