package com.galvemex.mobilesdk.services.common

/**
 * Day of the week, ordered Monday first; ordinal values follow this declaration order.
 */
public enum class DayOfWeek {
  /**
   * Represents Monday.
   */
  MONDAY,

  /**
   * Represents Tuesday.
   */
  TUESDAY,

  /**
   * Represents Wednesday.
   */
  WEDNESDAY,

  /**
   * Represents Thursday.
   */
  THURSDAY,

  /**
   * Represents Friday.
   */
  FRIDAY,

  /**
   * Represents Saturday.
   */
  SATURDAY,

  /**
   * Represents Sunday.
   */
  SUNDAY
}
