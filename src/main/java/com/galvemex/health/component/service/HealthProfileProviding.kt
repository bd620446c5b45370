/*
 * Declares health profile access: the current profile, the profile at a given date, and a dated
 * history that is read, written and deleted through callbacks.
 */
package com.galvemex.health.component.service

import com.galvemex.health.component.service.sync.HealthError
import com.galvemex.health.profile.HealthProfile
import java.util.Date

interface HealthProfileProviding {
    var userProfile: HealthProfile?

    fun getHealthProfile(date: Date): HealthProfile?

    fun getHealthProfileHistory(completion: (Map<Date, HealthProfile?>) -> Unit)

    fun writeHealthProfileHistory(history: Map<Date, HealthProfile>, completion: (HealthError?) -> Unit)

    fun deleteHealthProfileHistory(preserveCurrentProfile: Boolean = true, completion: (HealthError?) -> Unit)
}
