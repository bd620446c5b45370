/*
 * Groups environments under each category; list entries may be null.
 */
package com.galvemex.mobileapps.userinterface.settings.usage.lifestyle.data

data class EnvironmentsMapData(
    val environmentsMap: Map<Category, List<Environment?>>
)
