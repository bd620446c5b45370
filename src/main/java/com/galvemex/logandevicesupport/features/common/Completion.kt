package com.galvemex.logandevicesupport.features.common

/**
 * The callback a service or feature calls once with the outcome of an asynchronous call.
 */
typealias Completion<T> = (LDSResult<T>) -> Unit
