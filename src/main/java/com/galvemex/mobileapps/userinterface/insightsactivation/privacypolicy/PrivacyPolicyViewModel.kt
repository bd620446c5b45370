/*
 * Backs the insights-activation privacy policy screen: start() checks a one-way flag set by
 * initializeViews, each resume loads the bundled privacy policy HTML into the web view, and the
 * close button finishes the current activity. Both observer hooks are empty.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation.privacypolicy

import android.view.View
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.permission.EmptyPermissionProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionViewModelBase
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.common.utility.HtmlLoader

class PrivacyPolicyViewModel(private val activityManager: ActivityManager) :
    PermissionViewModelBase(),
    EmptyPermissionProvider {

    /**
     * Set only by initializeViews and never reset, so one call covers every later start.
     */
    private var areViewsInitialized = false

    override fun registerObservers() {
    }

    override fun unregisterObservers() {
    }

    override fun start() {
        super.start()

        ensureViewsAreInitialized()
    }

    override fun resume() {
        super.resume()

        // Runs on every resume rather than in start(), so the raw resource is loaded again each
        // time the screen comes back to the foreground.
        HtmlLoader.loadHtmlFile(activityManager, R.id.privacy_policy_webview, R.raw.privacy_policy)
    }

    private fun ensureViewsAreInitialized() {
        if (!areViewsInitialized) {
            throw RuntimeException("initializeViews must be called before the viewModel is started")
        }
    }

    fun onCloseButtonClicked(view: View) {
        activityManager.currentActivity.finish()
    }

    fun initializeViews() {
        areViewsInitialized = true
    }
}
