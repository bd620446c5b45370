/*
 * Lists two Roger variants, each with an integer code (1 and 2).
 */
package com.galvemex.logandevicesupport.features.model.programService

enum class RogerType(val value: Int) {

	Adult(1),

	School(2),

}
