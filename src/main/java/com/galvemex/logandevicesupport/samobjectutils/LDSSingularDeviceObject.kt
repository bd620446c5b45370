/*
 * Wraps a device object with no offset or count attached.
 */
package com.galvemex.logandevicesupport.samobjectutils

import com.galvemex.communicationtypes.deviceobject.DeviceObject

data class LDSSingularDeviceObject(override val deviceObject: DeviceObject) :
  LDSDeviceObject(deviceObject)
