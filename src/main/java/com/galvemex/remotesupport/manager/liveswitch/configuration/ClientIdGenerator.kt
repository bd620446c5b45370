/*
 * Derives a client id by hashing the device's Android ID together with a fixed prefix, then
 * hashing that result with a fixed suffix.
 */
package com.galvemex.remotesupport.manager.liveswitch.configuration

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.provider.Settings

import java.security.MessageDigest

class ClientIdGenerator {
  companion object {
    fun getHash(string: String): String {
      val bytes = MessageDigest.getInstance("SHA-256").digest(string.toByteArray())
      // Each byte becomes two lowercase hex digits, giving a 64-character string for SHA-256.
      return bytes.fold("") { str, it -> str + "%02x".format(it) }
    }

    fun getClientId(contentResolver: ContentResolver): String {
      val prefix = "Prefix"
      val suffix = "Suffix"

      @SuppressLint("HardwareIds")
      val androidId = Settings.Secure.getString(
        contentResolver,
        Settings.Secure.ANDROID_ID
      )

      // The same Android ID always yields the same client id.
      val first = getHash(prefix + androidId)
      return getHash(first + suffix)
    }
  }

}
