/*
 * The two values that states reports for each paired device.
 */
package com.galvemex.mobilesdk.services.configuration.acceptendcalloracceptstream

enum class AcceptEndCallOrAcceptStreamState {

    ENABLED,

    DISABLED
}
