package com.galvemex.mobilecore.device.file

/**
 * Id of a file in the device's file system, as the info database's `FileId` attribute gives it.
 */
typealias FileId = UInt
