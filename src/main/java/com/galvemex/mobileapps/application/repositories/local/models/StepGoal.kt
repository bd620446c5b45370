/*
 * A step goal whose amount may be null and whose date defaults to its creation time.
 */
package com.galvemex.mobileapps.application.repositories.local.models

import java.util.Date

data class StepGoal(val stepGoal: Long? = null, val date: Date = Date())
