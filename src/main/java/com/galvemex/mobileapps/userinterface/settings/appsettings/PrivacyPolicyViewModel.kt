/*
 * Requires the fragment to call initializeViews before start, and on each resume loads the raw
 * privacy_policy HTML into the privacy_policy_webview of the current activity.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.common.utility.HtmlLoader

internal class PrivacyPolicyViewModel(
    private val activityManager: ActivityManager
) : ViewModelBase() {
    /**
     * Set only by initializeViews and never reset.
     */
    private var areViewsInitialized = false

    override fun start() {
        super.start()
        ensureViewsAreInitialized()
    }

    override fun resume() {
        super.resume()
        // Runs on every resume, so the page is reloaded each time the screen returns.
        HtmlLoader.loadHtmlFile(activityManager, R.id.privacy_policy_webview, R.raw.privacy_policy)
    }

    private fun ensureViewsAreInitialized() { if(!areViewsInitialized) throw RuntimeException("initializeViews must be called before the viewModel is started") }

    fun initializeViews() { areViewsInitialized = true }
}
