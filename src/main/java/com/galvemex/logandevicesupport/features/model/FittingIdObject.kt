/*
 * Keeps a fitting identifier as a seconds value and an integer identifier, both taken from its
 * modification date.
 */
package com.galvemex.logandevicesupport.features.model

import com.galvemex.communicationtypes.generated.FittingId

data class FittingIdObject(val seconds: Long, val identifier: Int)
{
    constructor(fittingId: FittingId) : this(fittingId.modificationDate.seconds, fittingId.modificationDate.identifier.toInt())
}
