/*
 * Binds TinnitusNoiserModifier directly to SideIndependentModifierImpl, starting at value 0.0 with
 * no range, and uses that class's setValue and onFeatureUpdated unchanged.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import android.os.Handler
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.remotecontrol.TinnitusNoiserModifier

internal class TinnitusNoiserModifierImpl(handler: Handler, logger: Logger) :
    SideIndependentModifierImpl(handler, logger, 0.0, null),
    TinnitusNoiserModifier {

}
