/*
 * Bundles a push token, requested notification types, client secret, session group and app
 * version; platform defaults to Android.
 */
package com.galvemex.mobileapps.patientinsights.fx

internal data class FcmRegistration(
  val Token: String,
  val NotificationTypes: List<String>,
  val ClientSecret: String,
  val SessionGroupId: String,
  val AppVersion: String,
  val MobilePlatform: String = "Android",
)
