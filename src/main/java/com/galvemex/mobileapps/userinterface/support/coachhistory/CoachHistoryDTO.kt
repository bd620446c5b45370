package com.galvemex.mobileapps.userinterface.support.coachhistory

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable form of a coach history entry.
 */
@Parcelize
data class CoachHistoryDTO(
    val id: String,
    val responseId: String,
    val responseType: String,
    val timestamp: String,
    val contentTitle: String,
    val contentBody: String,
    val mediaUri: String,
    val mediaType: String,
    val actionValue: String?,
    val status: CoachHistoryStatus
) : Parcelable
