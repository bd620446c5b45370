/*
 * Carries one flag telling whether any coach messages are unseen.
 */
package com.galvemex.mobileapps.userinterface.support.coachhistory

data class AnyUnseenMessagesDTO(
    val areAnyUnseen: Boolean,
) {
}
