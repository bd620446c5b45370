@file:JvmName("ResponseTypeKt")

package com.galvemex.mobileapps.patientinsights.fx

/**
 * Case-insensitive match on the type string; null or unmatched input gives UNKNOWN, never null.
 */
fun String?.toResponseType() =
  ResponseType.values().firstOrNull { it.type.uppercase() == this?.uppercase() } ?: ResponseType.UNKNOWN
