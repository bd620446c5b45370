package com.galvemex.firmwareupdate.firmwaredevice

/**
 * An object which defines the level of completeness of a mobile core battery start
 * sequence in terms of connectivity, which is the case right after the connection process.
 */
public data object ConnectivityLevel : ConnectionBootLevel()
