/*
 * Base for wrapped device objects, whose two flags are derived from the object's id each time they
 * are read.
 */
package com.galvemex.logandevicesupport.samobjectutils

import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.deviceobject.Volatility
import com.galvemex.communicationtypes.generated.volatility
import com.galvemex.communicationtypes.generated.isArray

abstract class LDSDeviceObject(open val deviceObject: DeviceObject) {

    /**
     * True only when the id's volatility equals PERSISTENT.
     */
    val isPersistent: Boolean
        get() = deviceObject.id.volatility == Volatility.PERSISTENT

    val isArray: Boolean
        get() = deviceObject.id.isArray()
}
