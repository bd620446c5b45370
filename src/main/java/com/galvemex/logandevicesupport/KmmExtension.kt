/*
 * Returns a fresh random UUID string; the receiver's value is ignored.
 */
package com.galvemex.logandevicesupport

import java.util.UUID

fun <T> T.generateUUID() = UUID.randomUUID().toString()
