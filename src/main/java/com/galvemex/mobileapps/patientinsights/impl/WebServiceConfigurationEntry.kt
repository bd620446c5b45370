/*
 * Names the webservice_configuration table, a text key-value store with unique keys.
 */
package com.galvemex.mobileapps.patientinsights.impl

object WebServiceConfigurationEntry {
  internal val TABLE_NAME = "webservice_configuration"
  internal val KEY_COLUMN_NAME = "configuration_key"
  internal val VALUE_COLUMN_NAME = "configuration_value"
}
