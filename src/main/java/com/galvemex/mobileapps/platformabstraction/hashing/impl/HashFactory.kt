/*
 * Hashes bytes with SHA-256 and returns the digest as Base64 text.
 */
package com.galvemex.mobileapps.platformabstraction.hashing.impl

import android.util.Base64

import java.security.MessageDigest

class HashFactory : com.galvemex.mobileapps.platformabstraction.HashFactory() {
    override fun hash256(message: ByteArray?): String {
        val md = MessageDigest.getInstance("SHA-256")
        // Null input gives an empty string, and Base64.DEFAULT ends the text with a newline.
        return message?.let { Base64.encodeToString(md.digest(it), Base64.DEFAULT) } ?: ""
    }
}
