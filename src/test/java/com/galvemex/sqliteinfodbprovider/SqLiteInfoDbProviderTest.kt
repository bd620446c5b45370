/*
 * Tests a provider that answers product queries from a SQLite database shipped as an asset and
 * copied to the app's database path. A product the database does not hold gives empty answers when
 * the version is empty. An unknown version gives an exception naming the product key and version.
 * Decompressing a stored blob keeps its line breaks, and a folder name is built from a product key
 * and version.
 */
package com.galvemex.sqliteinfodbprovider

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SqLiteInfoDbProviderTest {

    private val productKey = "InfoType=HiProductMobile; HiType=SE261"

    @Test
    fun answersQueriesFromTheShippedDatabase() {
        val context = RuntimeEnvironment.getApplication()
        val provider = SqLiteInfoDbProvider(context)

        // The shipped database holds the tables the queries name and no products.
        assertEquals(emptyList<String>(), provider.getProductVersions(productKey))
        assertEquals("", provider.getInfoItemString(productKey, "", "VisualProportionsXml"))
        // The asset was copied to the app's database path, at the version the resources name.
        assertTrue(context.getDatabasePath("MobileInfoData.sqlite3").exists())
    }

    @Test
    fun refusesAVersionOfAProductItDoesNotHold() {
        val provider = SqLiteInfoDbProvider(RuntimeEnvironment.getApplication())

        val error = runCatching { provider.getInfoItemString(productKey, "2.0.0", "VisualProportionsXml") }
            .exceptionOrNull()

        assertEquals("Product not supported $productKey;2.0.0", error?.message)
    }

    @Test
    fun keepsLineBreaksOfAStoredBlob() {
        val gzip = ByteArrayOutputStream().also { out ->
            GZIPOutputStream(out).use { it.write("<a>\n<b/>\n</a>".toByteArray()) }
        }.toByteArray()

        // A stored blob is the gzip stream with ChinookFormatHeaderGZip in front as a single byte,
        // so the test builds that same layout before decompressing.
        assertEquals("<a>\n<b/>\n</a>", (byteArrayOf(ChinookFormatHeaderGZip.toByte()) + gzip).decompressUtf8Text())
    }

    @Test
    fun buildsTheFolderNameOfTheDocumentedProductKey() {
        assertEquals("InfoType=HiProductMobile;2.0.0 # HiType=SE261", buildFolderName(productKey, "2.0.0"))
    }
}
