/*
 * Declares a feature whose recurring events carry no payload and which exposes a settable frozen
 * sound type.
 */
package com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures

import com.galvemex.remotecontrol.interfacemodel.common.RecurringEvent
import com.galvemex.remotecontrol.interfacemodel.features.Feature

interface AutomatFeature : Feature<Unit, RecurringEvent<Unit>> {
    var frozenSoundType: SoundType
}
