/*
 * name and description default to empty strings, and errorCode defaults to null.
 */
package com.galvemex.remotesupport.manager.liveswitch.configuration

data class BackendErrorResponse(
  val name: String = "",
  val description: String = "",
  val errorCode: String? = null,
)
