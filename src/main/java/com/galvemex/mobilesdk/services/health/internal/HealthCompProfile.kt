/*
 * Declares access to the user's health profile: the current one as a read-write property and the
 * one in force at a given date. It also has calls to write or delete the dated history, which
 * report a HealthError or null.
 */
package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.health.component.service.sync.HealthError
import com.galvemex.health.profile.HealthProfile
import java.util.Date

internal interface HealthCompProfile {
    fun getHealthProfile(date: Date): HealthProfile?
    fun deleteHealthProfileHistory(preserveCurrentProfile: Boolean, result: (HealthError?) -> Unit)
    fun writeHealthProfileHistory(history: Map<Date, HealthProfile>, result: (HealthError?) -> Unit)
    var profile: HealthProfile?
}
