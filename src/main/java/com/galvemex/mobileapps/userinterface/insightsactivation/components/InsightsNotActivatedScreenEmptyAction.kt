/*
 * Defines a shared click handler whose body is empty, so calling it does nothing.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation.components

internal val InsightsNotActivatedScreenEmptyAction: () -> Unit = {}
