/*
 * Names the device files that file access can refer to; it has one entry.
 */
package com.galvemex.nativemonitoring.device.fileaccess

enum class FileName {
    SHARED_CLIENT_DATA,
}
