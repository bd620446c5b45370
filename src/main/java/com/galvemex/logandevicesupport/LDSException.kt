/*
 * Throwable wrapper for an LDSError; equality follows the reason, and no message is set.
 */
package com.galvemex.logandevicesupport

data class LDSException internal constructor(val reason: LDSError) : Exception()
