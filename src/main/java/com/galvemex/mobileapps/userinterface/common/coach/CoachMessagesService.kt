/*
 * Declares a suspend-based contract for coach messages: a state flow reports whether unseen
 * messages exist, while the methods mark messages seen or read, read and toggle notifications,
 * fetch history and delete.
 */
package com.galvemex.mobileapps.userinterface.common.coach

import com.galvemex.mobileapps.userinterface.support.coachhistory.CoachHistoryDTO
import kotlinx.coroutines.flow.StateFlow

interface CoachMessagesService {

    val anyUnseenMessagesStateFlow: StateFlow<Boolean>

    suspend fun setCoachMessagesAsSeen()
    suspend fun setCoachMessageAsRead(coachMessageId: String)
    suspend fun getCoachNotificationsEnabled() :Boolean
    suspend fun setCoachNotificationsEnabled(enabled: Boolean)
    suspend fun getCoachHistory(): List<CoachHistoryDTO>
    suspend fun deleteCoachMessage(coachMessageId: String)
}
