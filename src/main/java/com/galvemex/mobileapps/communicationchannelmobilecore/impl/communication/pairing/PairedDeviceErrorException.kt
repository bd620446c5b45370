package com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.pairing

import com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.devicerepository.PairedDeviceError

/**
 * Represents errors that can occur during pairing.
 *
 */
internal data class PairedDeviceErrorException(val reason: PairedDeviceError) : Throwable()
