package com.galvemex.mobilecore.device.connection

/**
 * When establishing a connection to a device this class enables the customization of the link parameters.
 */
sealed class ConnectionOptions
