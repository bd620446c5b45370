/*
 * Parses a list of demo configurations from a bundled JSON asset with Moshi, once and in the
 * background, and serves them by name. The first lookup starts the parse, and every later lookup
 * awaits that same result.
 */
package com.galvemex.mobileapps.application.demo

import android.content.res.AssetManager
import androidx.annotation.VisibleForTesting
import com.galvemex.mobileapps.application.demo.jsonadapter.ClosedFloatingPointRangeAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import okio.buffer
import okio.source

class DemoModeInfoProvider(
        private val assetManager: AssetManager
) {
    /**
     * Lazy, so parsing starts on the first lookup and runs only once; later calls share this
     * Deferred, including any failure it holds.
     */
    private val deferredDemoModeInfoByName by
        lazy<Deferred<Map<String, DemoModeInfo>>> {
            CoroutineScope(Dispatchers.Default).async {
                // If two entries share a name, the last one wins.
                readDemoModeInfo()
                        .associateBy { it.name }
            }
        }

    @OptIn(ExperimentalStdlibApi::class)
    private val jsonAdapter: JsonAdapter<List<DemoModeInfo>> =
            Moshi.Builder()
                    .add(ClosedFloatingPointRangeAdapter())
                    .add(KotlinJsonAdapterFactory())
                    .build()
                    .adapter<List<DemoModeInfo>>()

    /**
     * Returns null for an unknown name.
     */
    suspend fun getDemoModeInfo(name: String) = deferredDemoModeInfoByName.await()[name]

    @VisibleForTesting
    internal suspend fun readDemoModeInfo() =
            withContext(Dispatchers.IO) {
                // Throws if the asset is missing or its JSON is a literal null.
                assetManager.open("EmbeddedResources/EmulationData/DemoMode.json").use { stream ->
                    jsonAdapter.fromJson(stream.source().buffer())!!
                }
            }
}
