/*
 * Immutable health value holding separate walking and running distance integers.
 */
package com.galvemex.mobilesdk.services.health

data class Distance(val walkingDistance: Int, val runningDistance: Int) : HealthValue
