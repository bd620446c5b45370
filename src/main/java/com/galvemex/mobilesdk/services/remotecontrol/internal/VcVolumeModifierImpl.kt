/*
 * Binds VcVolumeModifier to SideDependentModifierImpl, passing SideRelatedPair(null, null) for
 * both of its initial arguments so that neither side starts with data, and adds no members.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import android.os.Handler
import com.galvemex.mobilesdk.common.SideRelatedPair
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.remotecontrol.VcVolumeModifier

internal class VcVolumeModifierImpl(handler: Handler, logger: Logger) :
    SideDependentModifierImpl(handler, logger, SideRelatedPair(null, null),
        SideRelatedPair(null, null)),
    VcVolumeModifier {

}
