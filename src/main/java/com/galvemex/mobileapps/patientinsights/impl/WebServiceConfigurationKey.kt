/*
 * Holds the string keys under which web service configuration values, such as the end user id,
 * client secret and modification dates, are saved.
 */
package com.galvemex.mobileapps.patientinsights.impl

object WebServiceConfigurationKey {
    internal val END_USER_ID = "end_user_id_key"
    internal val CLIENT_SECRET = "client_secret_key"
    internal val ACTIVATION_STATUES = "activation_status_key"
    internal val LEFT_MODIFICATION_DATE = "left_modification_date_key"
    internal val RIGHT_MODIFICATION_DATE = "right_modification_date_key"
    internal val IS_PRIVACY_POLICY_SHOWN = "is_privacy_policy_shown_key"
}
