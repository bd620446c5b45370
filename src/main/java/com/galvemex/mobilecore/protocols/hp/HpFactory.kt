/*
 * Dagger assisted factory that builds Hp with a caller-supplied scope and maximum PDU size.
 */
package com.galvemex.mobilecore.protocols.hp

import dagger.assisted.AssistedFactory

import kotlinx.coroutines.CoroutineScope

@AssistedFactory
interface HpFactory {

    fun create(
        scope: CoroutineScope,
        hpMultiCommandMaxPdu: Int
    ): Hp
}
