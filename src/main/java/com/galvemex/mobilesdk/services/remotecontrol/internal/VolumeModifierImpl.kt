/*
 * Binds VolumeModifier to AdvancedControlSideIndependentModifierImpl with an initial value of 0.0
 * and no range, and adds nothing else.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import android.os.Handler
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.remotecontrol.VolumeModifier

internal class VolumeModifierImpl(handler: Handler, logger: Logger) :
    AdvancedControlSideIndependentModifierImpl(handler, logger, 0.0, null), VolumeModifier {

}
