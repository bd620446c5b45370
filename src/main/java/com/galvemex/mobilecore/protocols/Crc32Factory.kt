/*
 * Dagger assisted factory that builds a Crc32 bound to a caller-supplied coroutine scope.
 */
package com.galvemex.mobilecore.protocols

import dagger.assisted.AssistedFactory
import kotlinx.coroutines.CoroutineScope

@AssistedFactory
interface Crc32Factory {
    fun create(scope: CoroutineScope): Crc32

}
