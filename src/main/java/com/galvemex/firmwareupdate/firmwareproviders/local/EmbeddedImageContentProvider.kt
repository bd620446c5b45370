/*
 * Reads bundled assets under the EmbeddedResources folder by joining each caller path onto that
 * root; both methods print errors and swallow them instead of throwing.
 */
package com.galvemex.firmwareupdate.firmwareproviders.local

import android.content.res.AssetManager

import java.io.File

class EmbeddedImageContentProvider(private val assetManager: AssetManager) {
    companion object {
        const val EMBEDDED_RESOURCE = "EmbeddedResources"
    }

    // -- List assets --
    fun getDirectoryContents(path: String): Sequence<String> =
        kotlin.runCatching {
            // A null listing from the AssetManager becomes an empty sequence, so callers never
            // receive null.
            assetManager.list(EMBEDDED_RESOURCE + File.separator + path)?.asSequence()
                ?: emptySequence()
        }.getOrElse {
            it.printStackTrace()
            emptySequence()
        }

    // -- Read asset content as string --
    fun getFileContents(path: String): String? = try {
        assetManager.open(EMBEDDED_RESOURCE + File.separator + path).bufferedReader().readText()
    } catch (exception: Throwable) {
        exception.printStackTrace()
        // A missing or unreadable asset yields null rather than an exception.
        null
    }
}
