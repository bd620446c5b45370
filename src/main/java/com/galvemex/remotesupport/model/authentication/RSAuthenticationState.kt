/*
 * Authentication lifecycle states given to observers, mapped from the model's general state.
 */
package com.galvemex.remotesupport.model.authentication

enum class RSAuthenticationState {
    STOPPED,
    STARTING,
    STARTED,
    STOPPING
}
