/*
 * Supplies the bindable text for the about screen: a version label and two coded lines built from
 * string resources plus the fixed version, with no observers to register. Each getter reads
 * resources from whichever activity ActivityManager reports as current at the moment of the read.
 * Values are therefore rebuilt on every read rather than cached.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.about

import androidx.databinding.Bindable
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.permission.EmptyPermissionProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionViewModelBase
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class AboutViewModel(
    private val activityManager: ActivityManager,
    private val platformLogger: PlatformLogger,
) : PermissionViewModelBase(), EmptyPermissionProvider {

    override fun registerObservers() {
        // No operation
    }

    override fun unregisterObservers() {
        // No operation
    }

    /**
     * Reads as the about_version text, a colon, then the version, so it ends in ": 5.2.1".
     */
    @get:Bindable
    val versionString: String
        get() = "${activityManager.getCurrentActivity().getString(R.string.about_version)}: $version"

    @get:Bindable
    val generatedGtin: String
        get() = "$GTIN_PREFIX${activityManager.getCurrentActivity().getString(R.string.about_gtin)}\n$GTIN_SEPARATOR$version"

    @get:Bindable
    val generatedRef: String
        get() {
            // One formatter first parses the resource as yyyy-MM-dd, then is switched to yyyyMMdd
            // to print it, so applyPattern must stay after parse.
            val manufactureDate = SimpleDateFormat(MANUFACTURE_DATE_FORMAT, Locale.US)
            val ref = "${activityManager.getCurrentActivity().getString(R.string.about_manufacture_date)}"
            val dateStringWithFinePrintFormat = try {
                manufactureDate.parse(ref)?.let {
                    manufactureDate.applyPattern(FINE_PRINT_DATE_FORMAT)
                    manufactureDate.format(it)
                } ?: ""
            } catch (e: ParseException) {
                platformLogger.log(LogLevel.ERROR, "Unexpected date format or invalid date")
                ""
            }

            // Dashes are dropped, so a ref such as A-1-B becomes A1B.
            val refWithoutDash = activityManager.getCurrentActivity().getString(R.string.about_ref).replace("-", "")

            return "$REF_PREFIX$dateStringWithFinePrintFormat\n$REF_SEPARATOR$refWithoutDash\n"
        }

    /**
     * Fixed build values; version also feeds versionString and generatedGtin.
     */
    @get:Bindable
    val commitHash: String
        get() = "396f6d1eb0"

    @get:Bindable
    val version: String
        get() = "5.2.1"

    @get:Bindable
    val versionCode: Int
        get() = 227

    @get:Bindable
    val isBuildCommitHashVisible: Boolean
        get() = false

    companion object {
        private const val GTIN_SEPARATOR = "(10)"
        private const val GTIN_PREFIX = "(01)"
        private const val REF_SEPARATOR = "(240)"
        private const val REF_PREFIX = "(11)"
        private const val MANUFACTURE_DATE_FORMAT = "yyyy-MM-dd"
        private const val FINE_PRINT_DATE_FORMAT = "yyyyMMdd"
        private const val DATE_LOCALE = "en_US_POSIX"
    }
}
