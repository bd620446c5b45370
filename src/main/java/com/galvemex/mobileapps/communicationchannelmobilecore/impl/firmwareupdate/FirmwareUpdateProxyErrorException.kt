package com.galvemex.mobileapps.communicationchannelmobilecore.impl.firmwareupdate

/**
 * Exception thrown in case of failure.
 */
public data class FirmwareUpdateProxyErrorException(val reason: FirmwareUpdateProxyError) : Throwable()
