/*
 * Supplies an already started service, which ServiceManager requests when a caller first needs it.
 */
package com.galvemex.mobileapps.application.services

import com.galvemex.mobilesdk.common.SMException

interface ServiceProvider<PROPERTIES, ACTIONS, SERVICE : StartedService<PROPERTIES, ACTIONS>> {
    @Throws(SMException::class)
    suspend fun getStartedService(): SERVICE
}
