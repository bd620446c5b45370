/*
 * Distinguishes the two object operations, reading and writing.
 */
package com.galvemex.logandevicesupport.samobjectutils

enum class SamObjectType {

  READ,
  WRITE,
}
