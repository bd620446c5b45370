/*
 * Default context for executeWithCoroutine: the IO dispatcher, meant for blocking work.
 */
package com.galvemex.logandevicesupport.utilities.coroutines

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers

val ioDispatchers: CoroutineContext = Dispatchers.IO
