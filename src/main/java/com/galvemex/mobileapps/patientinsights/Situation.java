/*
 * Lists the everyday situations that SituationProblemTypeMapper turns into problem types, ending
 * with OTHER.
 */
package com.galvemex.mobileapps.patientinsights;

public enum Situation {
    QUIET_CONVERSATION,
    WATCHING_TV,
    HEARING_CHILDREN,
    PHONE_CONVERSATION,
    IN_VEHICLE,
    IN_RESTAURANT,
    IN_MEETING,
    LISTENING_MUSIC,
    SOCIAL_ACTIVITIES,
    STREAMING_MEDIA,
    BATTERY_OR_CHARGING,
    OTHER;
}
