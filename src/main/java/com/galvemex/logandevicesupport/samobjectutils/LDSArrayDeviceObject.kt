/*
 * Wraps a device object with an offset and count, and inherits the persistence and array checks.
 */
package com.galvemex.logandevicesupport.samobjectutils

import com.galvemex.communicationtypes.deviceobject.DeviceObject

data class LDSArrayDeviceObject(
  override val deviceObject: DeviceObject,
  val offSet: Int,
  val count: Int,
) : LDSDeviceObject(deviceObject)
