package com.galvemex.mobilecore.bluetooth.gatt

/**
 * Some of the actions (write, read, register notification) cannot be initiated using the Android SDK
 */
public data object GattActionNotInitiatedError : GattError()
