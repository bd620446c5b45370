/*
 * Combines file reading and writing with a live list of supported files.
 */
package com.galvemex.nativemonitoring.device.fileaccess

import kotlinx.coroutines.flow.StateFlow

interface FileAccess : FileReader, FileWriter {

    val supportedDeviceFiles: StateFlow<List<FileName>>
}
