/*
 * Backs the support screen. It builds the list of support buttons from configuration, mirrors the
 * coach service's unseen-message flag, and handles button clicks by navigating or by opening a URL
 * in a Custom Tab. A click guard drops further clicks until one second after the current handler
 * finishes. The videos button sends a request whose body depends on the environment and on device
 * data from the observer, reads the first pageUrl from the JSON response, and falls back to a
 * string resource on any failure. registerObservers and unregisterObservers pair up around the
 * same observer instance.
 */
package com.galvemex.mobileapps.userinterface.support

import android.net.Uri
import android.util.Log
import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galvemex.mobileapps.application.EnvironmentType
import com.galvemex.mobileapps.application.WebSecretConfigurator
import com.galvemex.mobileapps.patientinsights.WebConfigurator
import com.galvemex.mobileapps.patientinsights.utility.getToken
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.requiredinterface.AuthenticationService
import com.galvemex.mobileapps.userinterface.Application
import com.galvemex.mobileapps.userinterface.DeviceDescriptorService
import com.galvemex.mobileapps.userinterface.DeviceInformation
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.APICallManager
import com.galvemex.mobileapps.userinterface.common.ResourceManager
import com.galvemex.mobileapps.userinterface.common.coach.CoachMessagesService
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent
import com.galvemex.mobileapps.userinterface.remotecontrol.fx.ScreenNavigationService
import com.galvemex.mobileapps.userinterface.support.data.SupportButton
import java.util.ArrayList
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Headers.Companion.toHeaders

class SupportViewModelImpl(
    private val activityManager: ActivityManager,
    private val platformLogger: PlatformLogger,
    private val screenNavigationService: ScreenNavigationService,
    private val deviceDescriptorService: DeviceDescriptorService,
    private val apiCallManager: APICallManager,
    private val authenticationService: AuthenticationService,
    private val webSecretConfigurator: WebSecretConfigurator,
    private val webConfigurator: WebConfigurator,
    private val resourceManager: ResourceManager,
    private val coachMessagesService: CoachMessagesService,
    private val supportButtonConfig: SupportButtonConfig,
) : SupportViewModel() {

    /**
     * Starts as false until the coach service's flow delivers its first value through the
     * collector in init.
     */
    private val _areAnyCoachMessagesUnseen = MutableStateFlow(false)
    override var areAnyCoachMessagesUnseen = _areAnyCoachMessagesUnseen

    /**
     * Set when a click is accepted and cleared one second after that click's handler returns, so
     * clicks in between are ignored.
     */
    private var buttonClicked = false
    /**
     * Both stay empty until the device observer reports at least one device, so a production video
     * request sent before that carries empty hitype and privatelabel values.
     */
    private var hiType: String = ""
    private var privateLabel: String = ""
    /**
     * Order is fixed as coach, tips, videos, FAQ, works-with. listOfNotNull drops disabled
     * entries, so with only showWorksWithUnitron true the list is TIPS, FAQ, WORKS_WITH_UNITRON.
     */
    override val supportButtons = listOfNotNull(
        if (supportButtonConfig.showCoach) {
            SupportButton.COACH_HISTORY
        } else {
            null
        },
        SupportButton.TIPS,
        if (supportButtonConfig.showVideos) {
            SupportButton.VIDEOS
        } else {
            null
        },
        SupportButton.FAQ,
        if (supportButtonConfig.showWorksWithUnitron) {
            SupportButton.WORKS_WITH_UNITRON
        } else {
            null
        },
    )

    private val deviceDescriptorServiceObserver = DeviceDescriptorServiceObserver()

    init {
        // Collection lasts as long as viewModelScope and forwards every value unchanged.
        viewModelScope.launch {
            coachMessagesService.anyUnseenMessagesStateFlow.collect {
                _areAnyCoachMessagesUnseen.emit(it)
            }
        }
    }

    override fun onSupportButtonClicked(button: SupportButton) {
        viewModelScope.launch {
            // The check and the set both run before the coroutine's first suspension, so a second
            // click's coroutine already sees the flag set.
            if (buttonClicked) return@launch
            buttonClicked = true
            when (button) {
                SupportButton.COACH_HISTORY -> onCoachHistoryButtonClicked()
                SupportButton.TIPS -> onTipsButtonClicked()
                SupportButton.VIDEOS -> onVideosButtonClicked()
                SupportButton.FAQ -> onFaqButtonClicked()
                SupportButton.WORKS_WITH_UNITRON -> onWorksWithUnitronButtonClicked()
            }
            // Runs only after the handler returns, so for videos the one-second window starts
            // after the network call and the tab launch.
            resetButtonClicked()
        }
    }

    private suspend fun resetButtonClicked() {
        // The delay runs on Dispatchers.Default, so the flag is cleared from a background thread.
        withContext(Dispatchers.Default) {
            delay(1000)
            buttonClicked = false
        }
    }

    private fun onTipsButtonClicked() {
        screenNavigationService.onTipsNavigation()
    }

    private fun onCoachHistoryButtonClicked() {
        emitEvent(NavigationEvent.Navigate(R.id.navigation_coach_history))
    }

    override fun registerObservers() {
        // Uses the single observer field so that unregisterObservers removes the same instance.
        deviceDescriptorService.registerObserverAsync(deviceDescriptorServiceObserver)
    }

    override fun unregisterObservers() {
        deviceDescriptorService.unregisterObserverAsync(deviceDescriptorServiceObserver)
    }

    private fun onWorksWithUnitronButtonClicked() {
        val locale = Locale.getDefault()
        var localeCode = locale.toString()
        var supportLocaleCode = locale.language

        // Only the listed locales keep their region suffix. For example, fr_CA stays fr_CA, while
        // de_DE becomes just "de".
        when (localeCode) {
            // *** Use this list to explicitly declare possible extensions
            // 	 for locales as they are used in file names on the server ***
            "fr_CA", "lv_LV", "lt_LT", "es_US", "pt_BR", "pt_PT" -> supportLocaleCode = localeCode
        }

        // Special case for Chinese which needs an extra locale qualifier to distinguish between Traditional/Simplified.
        if (supportLocaleCode == "zh") {
            // The language tag carries the script subtag. For example, "zh-Hant-TW" contains Hant
            // and maps to zh_TW, while "zh-Hans-CN" or "zh-CN" maps to zh.
            localeCode = locale.toLanguageTag()

            if (localeCode.contains(TRADITIONAL_CHINESE_CODE)) {
                localeCode = "zh_TW"
                supportLocaleCode = localeCode
            } else {
                localeCode = "zh"
                supportLocaleCode = localeCode
            }
        }

        // If the current locale is not supported by the application (at least for the unitron page),
        // use English as a default.
        if (!Application.getSupportedLocaleCodes(activityManager.currentActivity).contains(localeCode)) {
            supportLocaleCode = Locale.ENGLISH.language
        }

        val prefix =
            com.galvemex.mobileapps.userinterface.common.utility.WebConfigurator.getEnvironmentPrefix(
                activityManager.currentActivity,
                platformLogger
            )
        // An empty prefix gives host "static"; a non-empty prefix P is joined with a hyphen,
        // giving "static-P".
        val baseUrl = if (prefix.isEmpty()) {
            "https://static"
        } else {
            "https://static-"
        }
        val url =
            baseUrl + prefix + ".vendor.example/healthy-living/brand/android/" + supportLocaleCode + "/index.html"

        val title = activityManager.currentActivity.getString(R.string.works_with_unitron_title)
        launchUrl(url, title)
    }

    private fun onFaqButtonClicked() {
        val url = activityManager.currentActivity.getString(R.string.faq_link)
        val title = activityManager.currentActivity.getString(R.string.faq_title)
        launchUrl(url, title)
    }

    private suspend fun onVideosButtonClicked() {
        val environmentType = webConfigurator.environmentType

        executeWebCallToGetVideosLink(environmentType)
    }

    private suspend fun executeWebCallToGetVideosLink(environment: EnvironmentType) {
        // Development and test send fixed device values; production sends whatever the device
        // observer last stored.
        val requestBodyData: MutableMap<String, String> = when (environment) {
            EnvironmentType.DEVELOPMENT, EnvironmentType.TEST -> mutableMapOf(
                "hitype" to "067-6549",
                "privatelabel" to "No"
            )
            EnvironmentType.PRODUCTION -> mutableMapOf(
                "hitype" to hiType,
                "privatelabel" to privateLabel
            )
        }
        // Both the endpoint and the API key are chosen by the same environment value.
        val endpointRes = when (environment) {
            EnvironmentType.DEVELOPMENT, EnvironmentType.TEST -> R.string.development_videos_link
            EnvironmentType.PRODUCTION -> R.string.production_videos_link
        }
        // Added after the map is built, so both environment branches send it.
        requestBodyData["pagetype"] = "HowToVideo"
        // Any exception inside the block falls back to the default link. This covers a network
        // failure, a null body, malformed JSON and an empty array.
        val videoLink = try {
            // Resource lookup, header building, the API call and parsing all run on the IO
            // dispatcher.
            withContext(Dispatchers.IO) {
                val videoUrl = resourceManager.getStringFromResourceId(endpointRes)
                val headers = arrayOf(
                    "Content-Type" to "application/json",
                    "apikey" to webSecretConfigurator.getApiKey(environment),
                    "Authorization" to authenticationService.getToken(true)
                )

                val responseBody = apiCallManager.makeCallToAPI(
                    videoUrl,
                    requestBodyData, headers.toMap().toHeaders()
                )

                // A null body throws IllegalStateException here, which the catch below turns into
                // the default link.
                checkNotNull(responseBody)

                parseUrlResponse(responseBody)
            }
        } catch (e: Exception) {
            // The catch logs through android.util.Log, while launch failures go through
            // platformLogger.
            Log.e("SupportViewModelImpl", "Failed to fetch video link; using default", e)
            resourceManager.getStringFromResourceId(R.string.videos_link_default)
        }

        val title = resourceManager.getStringFromResourceId(R.string.videos_title)
        launchUrl(videoLink, title)
    }

    /**
     * Expects a JSON array of objects. Only the first element's pageUrl is used; an empty array
     * throws IndexOutOfBoundsException, which the caller catches.
     */
    private fun parseUrlResponse(responseBody: String): String {
        val type = object : TypeToken<List<UrlResponseModel>>() {}.type
        val urlResponseList = Gson().fromJson<List<UrlResponseModel>>(responseBody, type)
        return urlResponseList[0].pageUrl
    }

    /**
     * The title appears only in the error log. Parse and launch failures are logged and not
     * rethrown, so nothing opens and the caller continues.
     */
    private fun launchUrl(url: String, title: String) {
        try {
            val uri = Uri.parse(url)
            val builder = CustomTabsIntent.Builder()
            val customTabsIntent = builder.build()
            customTabsIntent.launchUrl(activityManager.currentActivity, uri)
        } catch (e: Exception) {
            platformLogger.log(LogLevel.ERROR, "Failed to launch $title link: ${e.message}")
        }
    }

    /**
     * Only the first device is used. An empty list keeps the previously stored values rather than
     * clearing them.
     */
    private fun updateDeviceInformation(deviceInformation: ArrayList<DeviceInformation>) {
        if (deviceInformation.isNotEmpty()) {
            hiType = deviceInformation[0].hiType
            privateLabel = deviceInformation[0].privateLabelName
        }
    }

    /**
     * Gson fills these fields from JSON keys with the same names; only pageUrl is read.
     */
    data class UrlResponseModel(
        val pageId: String,
        val pageType: String,
        val pageUrl: String
    )

    private inner class DeviceDescriptorServiceObserver :
        com.galvemex.mobileapps.userinterface.DeviceDescriptorServiceObserver() {
        override fun onStateChanged(deviceInformation: ArrayList<DeviceInformation>) {
            // Posting to the main thread means hiType and privateLabel are written from there, not
            // from the service's callback thread.
            ThreadHelper.postOnMainThread { updateDeviceInformation(deviceInformation) }
        }
    }

    companion object {
        /**
         * Matched as a substring of the language tag in onWorksWithUnitronButtonClicked.
         */
        private const val TRADITIONAL_CHINESE_CODE = "Hant"
    }
}
