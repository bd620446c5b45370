package com.galvemex.mobileapps.patientinsights.fx

/**
 * Enum that represents the notification types that can be received
 */
enum class NotificationType(val type: String) {
  FEEDBACK_RESPONSE("FeedbackResponse"), PROMPT_RESPONSE("PromptResponse"), ASYNC_DS("AsyncDS"), UNKNOWN("UNKNOWN");

  companion object {
    /**
     * Lists every type string except UNKNOWN, the fallback that is never requested.
     */
    fun listOfResponses() = values().filter { it != UNKNOWN }.map { it.type }
  }
}
