/*
 * Pairs a device object with an optional array context for writing.
 */
package com.galvemex.logandevicesupport.samobjectutils

import com.galvemex.communicationtypes.deviceobject.DeviceObject

data class SamWriteObjectRequest(val context: LDSArrayContext?, val deviceObjects: DeviceObject) {
  /**
   * Serializes anew on each call and copies the result into a List.
   */
  fun serialized(): List<Byte> = deviceObjects.serialize().toList()
}
