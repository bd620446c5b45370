package com.galvemex.mobileapps.patientinsights.fx

/**
 * Enum that represents the different response types
 *
 * [RESPONSE_TYPE_KEY] is the key under which the response type is looked up
 */
enum class ResponseType(val type: String) {
  /**
   * Each type string must match incoming values, compared case-insensitively by toResponseType.
   */
  RATING_RESPONSE("RatingResponse"),
  PROMPT_RESPONSE("PromptResponse"),
  LINK_PROMPT_RESPONSE("LinkPromptResponse"),
  NAVIGATION_PROMPT_RESPONSE("NavigationPromptResponse"),
  SUPPORT_MEDIA_PROMPT_RESPONSE("SupportMediaPromptResponse"),
  ASYNC_DS("AsyncDS"),
  /**
   * Fallback for missing or unrecognised response types; it is never matched deliberately.
   */
  UNKNOWN("UNKNOWN");

  companion object {
    const val RESPONSE_TYPE_KEY = "responseType"
  }
}

/**
 * Case-insensitive match on the type string; null or unmatched input gives UNKNOWN, never null.
 */
fun String?.toResponseType() =
  ResponseType.values().firstOrNull { it.type.uppercase() == this?.uppercase() } ?: ResponseType.UNKNOWN
