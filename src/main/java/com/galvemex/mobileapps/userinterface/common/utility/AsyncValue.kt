package com.galvemex.mobileapps.userinterface.common.utility

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/*
AsyncValue applies a property to an outside target.
Setting the property has no immediate effect, but the value is picked up by a coroutine which sets the property
on the target.
A new value is only applied once the previous one finished. Intermittent value changes may be skipped.
Also keep in mind the logic has to be thread safe by itself.
*/
class AsyncValue<T>(coroutineScope: CoroutineScope, setValue: suspend (value: T) -> Unit) {
    /**
     * Null means no value has been requested yet, so the collector skips it via filterNotNull.
     */
    private val targetValueFlow = MutableStateFlow<T?>(null)
    var targetValue: T?
        get() = targetValueFlow.value; set(newValue) {
        // StateFlow keeps only the latest value and drops equal ones, so fast updates may be
        // skipped and repeats ignored.
        targetValueFlow.value = newValue
    }

    init {
        // One collector runs for the life of the scope, so values are applied one at a time in
        // order.
        coroutineScope.launch {
            targetValueFlow.filterNotNull().collect {
                try {
                    setValue(it)
                } catch (loadException: Exception) {
                    Log.e("AsyncValue", "Failed to set value", loadException)
                }
            }
        }
    }
}
