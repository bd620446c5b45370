/*
 * Binds the generic ServiceProvider to configuration properties, configuration actions and the
 * started configuration service type.
 */
package com.galvemex.mobileapps.application.configuration

import com.galvemex.mobileapps.application.services.ServiceProvider

interface ConfigurationServiceProvider : ServiceProvider<ConfigurationProperties, ConfigurationActions, StartedConfigurationService>
