/*
 * Loads an HTML page from a raw resource or a named asset into a WebView of the current activity.
 * Both overloads open a stream and pass it to populateHtmlPage. It makes the WebView background
 * transparent, turns on image loading and file and content access, reads the stream into one
 * string and loads it.
 */
package com.galvemex.mobileapps.userinterface.common.utility

import android.webkit.WebView
import androidx.core.content.ContextCompat
import com.galvemex.mobileapps.userinterface.R
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

class HtmlLoader {

    companion object {
        fun loadHtmlFile(activityManager: ActivityManager, webViewResourceId: Int, htmlRawResourceId: Int) {
            populateHtmlPage(activityManager, webViewResourceId, activityManager.currentActivity.resources.openRawResource(htmlRawResourceId))
        }

        fun loadHtmlFile(activityManager: ActivityManager, webViewResourceId: Int, htmlFileName: String) {
            populateHtmlPage(activityManager, webViewResourceId, activityManager.currentActivity.baseContext.assets.open(htmlFileName))
        }

        private fun populateHtmlPage(activityManager: ActivityManager, webViewResourceId: Int, htmlBodyInputStream: InputStream) {
            val webView: WebView = activityManager.currentActivity.findViewById(webViewResourceId)

            webView.setBackgroundResource(R.color.transparent)
            webView.setBackgroundColor(ContextCompat.getColor(activityManager.currentActivity, R.color.transparent))

            val settings = webView.settings

            settings.loadsImagesAutomatically = true
            settings.allowFileAccess = true
            settings.allowContentAccess = true

            val br = BufferedReader(InputStreamReader(htmlBodyInputStream))
            val sbBuilder = StringBuilder()
            var line = br.readLine()

            while (line != null) {
                // readLine strips line endings, so each line, the last too, gets a '\n', and
                // '\r\n' input becomes '\n'.
                sbBuilder.append(line).append('\n')
                line = br.readLine()
            }

            // With a null base URL the WebView uses about:blank, so relative links in the page
            // have nothing to resolve against.
            webView.loadDataWithBaseURL(null, sbBuilder.toString(), "text/html", "UTF-8", null)
        }
    }
}
