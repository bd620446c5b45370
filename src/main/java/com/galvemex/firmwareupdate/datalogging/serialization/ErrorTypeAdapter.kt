/*
 * Defines the JSON key for an error's message text.
 */
package com.galvemex.firmwareupdate.datalogging.serialization

private const val KEY_MESSAGE = "message"
