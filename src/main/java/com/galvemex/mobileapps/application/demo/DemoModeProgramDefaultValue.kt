/*
 * Pairs a program identifier with its default value from the demo JSON.
 */
package com.galvemex.mobileapps.application.demo

data class DemoModeProgramDefaultValue(
        val programIdentifier: Short,
        val defaultValue: Double
)
