package com.galvemex.nativemonitoring.device

/** Priority of the object registration/subscription. */
enum class ObjectAccessPriority {
    /** Background priority = non time critical objects like DataStorage. */
    BACKGROUND,

    /** High priority for time critical objects like PkaDl. */
    HIGH_PRIORITY,
}
