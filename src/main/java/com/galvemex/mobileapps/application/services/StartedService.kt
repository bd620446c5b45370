/*
 * A running service exposing typed properties and actions, stoppable by suspending.
 */
package com.galvemex.mobileapps.application.services

interface StartedService<PROPERTIES, ACTIONS> {

    val properties: PROPERTIES
    val actions: ACTIONS

    suspend fun stop()
}
