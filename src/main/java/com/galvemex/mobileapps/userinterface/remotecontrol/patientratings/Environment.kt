/*
 * Holds one selectable rating environment: its situation, icon resource and pressed state.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings

import com.galvemex.mobileapps.patientinsights.Situation

import java.io.Serializable

data class Environment(
    var hiEvaluationFeedbackSituation: Situation,
    var imageResourceId: Int,
    var isPressed: Boolean = false
) : Serializable
