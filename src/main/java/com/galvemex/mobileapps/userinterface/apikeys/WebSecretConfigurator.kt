/*
 * Overrides the application's secret configurator so that the notification types, API key, client
 * id and client secret all come back empty for any environment.
 */
package com.galvemex.mobileapps.userinterface.apikeys

import com.galvemex.mobileapps.application.EnvironmentType

@Suppress("EmptyFunctionBlock")
class WebSecretConfigurator : com.galvemex.mobileapps.application.WebSecretConfigurator() {
    override fun getNotificationTypes(): ArrayList<String> = ArrayList()
    override fun getApiKey(environment: EnvironmentType): String = String()
    override fun getClientId(environment: EnvironmentType): String = String()
    override fun getClientSecret(environment: EnvironmentType): String = String()
}
