/*
 * An activity-minutes goal whose amount may be null and whose date defaults to its creation time.
 */
package com.galvemex.mobileapps.application.repositories.local.models

import java.util.Date

data class ActivityMinutesGoal(val activityMinutesGoal: Long? = null, val date: Date = Date())
