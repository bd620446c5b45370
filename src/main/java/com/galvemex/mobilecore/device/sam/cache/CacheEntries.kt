/*
 * Gives the starting validity for elements cached from an object of this volatility.
 */
package com.galvemex.mobilecore.device.sam.cache

import com.galvemex.communicationtypes.deviceobject.Volatility

/**
 * Convert [Volatility] to [Validity]
 */
fun Volatility.toValidity(): Validity {
    // No else branch, so each new Volatility value needs a case here.
    return when (this) {
        Volatility.VOLATILE -> Validity.VALID
        Volatility.PERSISTENT -> Validity.VALID
        Volatility.NOT_TRACKED -> Validity.INVALID
        Volatility.UNDEFINED -> Validity.INVALID
    }
}
