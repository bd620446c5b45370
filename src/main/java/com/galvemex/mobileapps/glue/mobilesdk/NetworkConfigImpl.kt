/*
 * Supplies the SDK's NetworkConfig from the installed app's package info. The init block reads the
 * package name, version name and version code once. The userAgent getter packs them into a
 * UserAgent, and authToken is built from the shared Handler, that user agent and the OAuth2 token
 * configuration.
 */
package com.galvemex.mobileapps.glue.mobilesdk

import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import com.galvemex.mobilesdk.requiredinterface.DefaultAuthToken
import com.galvemex.mobilesdk.requiredinterface.NetworkConfig
import com.galvemex.mobilesdk.requiredinterface.OAuth2ClientCredentialsTokenConfiguration
import com.galvemex.mobilesdk.requiredinterface.UserAgent

/**
 * Construction throws PackageManager.NameNotFoundException if the package lookup fails.
 */
class NetworkConfigImpl @Throws(PackageManager.NameNotFoundException::class) constructor(
    context: Context,
    oAuth2ClientCredentialsTokenConfiguration: OAuth2ClientCredentialsTokenConfiguration,
    handler: Handler
) :
    NetworkConfig {

    private val versionName: String
    private val packageName: String
    private val versionCode: String

    init {
        // From API 33 (TIRAMISU) the PackageInfoFlags overload is used, and older releases use the
        // int overload, both with no extra flags.
        val pInfo =
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.PackageInfoFlags.of(0)
                )
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getPackageInfo(
                    context.packageName,
                    0
                )
            }

        // versionName can be null in package info, so it falls back to an empty string.
        versionName = pInfo.versionName.orEmpty()
        packageName = pInfo.packageName
        // Only above API 28 (P) is longVersionCode read; API 28 and below use the int versionCode.
        // For example, 42 becomes "42".
        versionCode = if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.P) {
            pInfo.longVersionCode.toString()
        } else {
            @Suppress("DEPRECATION")
            pInfo.versionCode.toString()
        }
    }

    override val apiBaseUrl: String get() =
        ""

    override val apiKey: String get() =
        ""

    /**
     * A new UserAgent is created on each read, from the values fixed in init.
     */
    override val userAgent: UserAgent get() = UserAgent(packageName, versionName, versionCode)

    /**
     * Declared after init, so its initialiser runs once the package fields are set, and userAgent
     * reads them filled in.
     */
    override val authToken: DefaultAuthToken =
        DefaultAuthToken(
            handler,
            userAgent,
            oAuth2ClientCredentialsTokenConfiguration
        )

}
