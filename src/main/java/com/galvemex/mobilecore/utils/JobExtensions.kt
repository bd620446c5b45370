package com.galvemex.mobilecore.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * Creates a [CoroutineContext] from a [Job].
 * @param dispatcher The [CoroutineDispatcher] to use
 * @return The created [CoroutineContext]
 */
internal fun Job.createCoroutineContext(dispatcher: CoroutineDispatcher): CoroutineContext =
    dispatcher + Job(this)
