/*
 * Holds one user action, recording its kind as a plain string.
 */
package com.galvemex.mobileapps.patientinsights.fx

internal data class CoachUserAction(val ActionType: String)
