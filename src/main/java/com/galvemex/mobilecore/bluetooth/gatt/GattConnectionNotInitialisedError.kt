package com.galvemex.mobilecore.bluetooth.gatt

/**
 * Gatt is not initialised/ connected.
 */
object GattConnectionNotInitialisedError : GattError()
