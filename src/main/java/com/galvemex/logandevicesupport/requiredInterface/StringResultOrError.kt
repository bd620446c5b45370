/*
 * Pairs an optional string result with an optional error message, and both may be null.
 */
package com.galvemex.logandevicesupport.requiredInterface

data class StringResultOrError(val result: String?, val error: String?)
