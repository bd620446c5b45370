/*
 * Single shared FroG error for use before initialization has happened.
 */
package com.galvemex.mobilecore.protocols.errors

data object FrogNotInitialized : FrogError()
