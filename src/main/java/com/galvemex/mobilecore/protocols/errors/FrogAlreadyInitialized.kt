/*
 * Single shared FroG error for a second initialization attempt.
 */
package com.galvemex.mobilecore.protocols.errors

data object FrogAlreadyInitialized : FrogError()
