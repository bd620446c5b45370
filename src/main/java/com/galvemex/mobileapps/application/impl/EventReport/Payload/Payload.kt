/*
 * Empty open supertype that BatteryLevel and BatteryState both extend.
 */
package com.galvemex.mobileapps.application.impl.EventReport.Payload

open class Payload
