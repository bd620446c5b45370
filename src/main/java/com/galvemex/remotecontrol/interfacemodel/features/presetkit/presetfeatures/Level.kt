/*
 * Describes a cascadeable level with nominal, current and step-based values plus a mutable Range,
 * and its recurring change events carry no payload.
 */
package com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures

import com.galvemex.remotecontrol.interfacemodel.Cascadeable
import com.galvemex.remotecontrol.interfacemodel.common.RecurringEvent

interface Level : Cascadeable<Unit, RecurringEvent<Unit>> {
    var nominalValue: Double
    var range: Range
    var value: Double
    var valueInSteps: Double
}
