/*
 * Pairs an interest flow with the mutex guarding its subscription count, by default a new one.
 */
package com.galvemex.mobilesdk.services.common.internal.connection

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.sync.Mutex

internal data class ConnectionInterestHolder(
    val interestFlow: MutableSharedFlow<Unit>,
    val interestMutex: Mutex = Mutex(),
)
