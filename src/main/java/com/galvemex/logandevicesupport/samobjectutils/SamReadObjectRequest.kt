/*
 * Requests an object by id, with an optional array context and no payload.
 */
package com.galvemex.logandevicesupport.samobjectutils

data class SamReadObjectRequest(
  val objectId: Int,
  val objectContext: LDSArrayContext?,
)
