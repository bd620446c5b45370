/*
 * Lists the steering override choices: none, comfort or clarity.
 */
package com.galvemex.logandevicesupport.features.model

enum class SteeringOverride{
    NONE,
    COMFORT,
    CLARITY,
}
