/*
 * Holds one process-wide list that pairs each rating Situation with its pressed-state drawable.
 * The list is filled once, when the object is first accessed.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings

import com.galvemex.mobileapps.patientinsights.Situation
import com.galvemex.mobileapps.userinterface.R

object RatingUtility {
    /**
     * Public mutable var, so any caller can add, remove or replace entries; init only seeds it and
     * never runs again.
     */
    var environments: MutableList<Environment> = mutableListOf()

    /**
     * A Kotlin object's init runs on first access to RatingUtility, so environments already holds
     * its twelve entries before any read.
     */
    init {
        initializeEnvironments()
    }

    /**
     * Entries are added in a fixed order, so index 0 is QUIET_CONVERSATION and index 11 is OTHER.
     * Being private and called only from init, it cannot add the entries twice.
     */
    private fun initializeEnvironments() {
        environments.add(Environment(Situation.QUIET_CONVERSATION, R.drawable.ratingenvironment_quietconversation_pressed))
        environments.add(Environment(Situation.WATCHING_TV, R.drawable.ratingenvironment_tv_pressed))
        environments.add(Environment(Situation.HEARING_CHILDREN, R.drawable.ratingenvironment_hearingchildren_pressed))
        environments.add(Environment(Situation.PHONE_CONVERSATION, R.drawable.ratingenvironment_talkingphone_pressed))
        environments.add(Environment(Situation.IN_VEHICLE, R.drawable.ratingenvironment_car_pressed))
        environments.add(Environment(Situation.IN_RESTAURANT, R.drawable.ratingenvironment_restaurant_pressed))
        environments.add(Environment(Situation.IN_MEETING, R.drawable.ratingenvironment_meetings_pressed))
        environments.add(Environment(Situation.LISTENING_MUSIC, R.drawable.ratingenvironment_music_pressed))
        environments.add(Environment(Situation.SOCIAL_ACTIVITIES, R.drawable.ratingenvironment_socialactivities_pressed))
        environments.add(Environment(Situation.BATTERY_OR_CHARGING, R.drawable.ratingenvironment_batterycharging_pressed))
        environments.add(Environment(Situation.STREAMING_MEDIA, R.drawable.ratingenvironment_streamingmedia_pressed))
        environments.add(Environment(Situation.OTHER, R.drawable.ratingenvironment_other_pressed))
    }
}
