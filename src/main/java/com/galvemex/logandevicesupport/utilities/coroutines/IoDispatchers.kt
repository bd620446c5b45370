package com.galvemex.logandevicesupport.utilities.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher LDS runs its device input and output on. */
fun getIoDispatchers(): CoroutineDispatcher = Dispatchers.IO
