/*
 * Extends the health service with disposal and with registering listeners that hear about health
 * log deletion.
 */
package com.galvemex.health.component.service

import com.galvemex.health.component.Disposable

interface HealthServiceInternal : HealthService, Disposable {
    fun addEventListener(eventListener: HealthServiceEventListener)

    fun removeEventListener(eventListener: HealthServiceEventListener)
}
