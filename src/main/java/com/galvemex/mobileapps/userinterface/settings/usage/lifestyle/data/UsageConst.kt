package com.galvemex.mobileapps.userinterface.settings.usage.lifestyle.data

object UsageConst {
    /**
     * Upper bound for percentage values on the 0 to 100 scale.
     */
    const val MAX_PERCENTAGE = 100

    // region: steps UI constants
    const val START_RANGE_STEPS = 500L
    /**
     * Steps range spans 500 to 25,000 inclusive bounds, held as Long.
     */
    const val END_RANGE_STEPS = 25_000L
    // endregion: steps UI constants

    // region: activity minutes UI constants
    const val START_RANGE_ACTIVITY_MINUTES = 1L
    /**
     * Activity minutes range spans 1 to 90, also held as Long.
     */
    const val END_RANGE_ACTIVITY_MINUTES = 90L
    // endregion: activity minutes UI constants
}
