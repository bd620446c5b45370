/*
 * Mirrors SamObjectMessage field for field: id, nullable context and payload bytes.
 */
package com.galvemex.logandevicesupport.samobjectutils

data class SamObjectResponse(
  val objectId: Int,
  val objectContext: LDSArrayContext?,
  val payload: List<Byte>,
)
