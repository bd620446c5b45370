/*
 * Merges actions and properties into one interface whose instances act as their own properties and
 * actions. A single implementation therefore satisfies StartedService.
 */
package com.galvemex.mobileapps.application.configuration

import com.galvemex.mobileapps.application.services.StartedService

interface StartedConfigurationService :
    ConfigurationActions,
    ConfigurationProperties,
    StartedService<ConfigurationProperties, ConfigurationActions> {

    override val properties: ConfigurationProperties
        get() = this

    override val actions: ConfigurationActions
        get() = this
}
