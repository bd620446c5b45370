/*
 * Exception with no message or cause, told apart only by its class.
 */
package com.galvemex.mobilecore.device.connection

public class NotConnectedError : Exception()
