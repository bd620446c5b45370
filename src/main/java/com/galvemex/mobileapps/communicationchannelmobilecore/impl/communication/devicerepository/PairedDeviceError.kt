/*
 * The reasons a paired-device lookup can fail; the repository wraps them in
 * PairedDeviceErrorException.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.devicerepository

internal enum class PairedDeviceError {
    UNKNOWN,
    BADSERIALIZEDHANDLE
}
