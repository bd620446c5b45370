package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The only field is non-null with no default, so input without it fails to deserialize.
 */
@Serializable
/**
 * A dialog was presented to ask what to present
 *
 */
data class ComponentsFswUserActionsUserRespondedToExceptionDialog010 (
    @SerialName("AllowApplicationToContinue")
    /**
     * Allow the app execution to continue
     *
     * @required
     */

    val allowApplicationToContinue: Boolean
)
