/*
 * Seeds a SimulatedHearingDevice before connecting: files are keyed by the id's decimal string,
 * and objects by the id narrowed to Short.
 */
package com.galvemex.mobilecore

/** Puts a file on a simulated hearing device before the test connects to it (files are keyed by their id). */
internal fun SimulatedHearingDevice.putFile(id: Int, content: ByteArray) {
    files[id.toString()] = content
}

/** Puts a device object on a simulated hearing device (objects are keyed by their id); reads get it whole. */
internal fun SimulatedHearingDevice.putObject(id: Int, content: ByteArray) {
    objects[id.toShort()] = content
}
