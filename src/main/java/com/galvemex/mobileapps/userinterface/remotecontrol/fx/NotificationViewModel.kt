/*
 * Runs a notification dialog that shows one response, built from a string map of response content.
 * `initializeViews` checks the response type and logs an analytics event. It then reports the
 * opening to `FxService`, turns the content type into a `buttonAction` and shows Lottie or image
 * media from the map. The bindable getters and `onActionButtonClicked` all branch on
 * `buttonAction`, so it must be set before `notifyChange` runs. `start` stamps a time that `stop`
 * turns into a response-time event, and `stop` also releases any player that `showVideo` built
 * when a media response was played.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.fx

import android.net.Uri
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import androidx.databinding.Bindable
import androidx.fragment.app.DialogFragment
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.analytics.impl.Event
import com.galvemex.mobileapps.analytics.impl.EventParametersBuilder
import com.galvemex.mobileapps.analytics.impl.Parameter
import com.galvemex.mobileapps.patientinsights.fx.ActionType
import com.galvemex.mobileapps.patientinsights.fx.FxService
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.databinding.FxDialogfragmentBinding
import com.squareup.picasso.Picasso
import java.util.HashMap
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class NotificationViewModel(private val platformLogger: PlatformLogger,
                            private val analyticsLogger: AnalyticsLogger,
                            private val activityManager: ActivityManager,
                            private val screenNavigationService: ScreenNavigationService,
                            private val fxService: FxService
                            ) : NotificationViewModelBase() {

    /**
     * Zero means `start` never ran, and `stop` then skips the timing event.
     */
    private var startTime: Long = 0L
    /**
     * Stays CLOSE until `initializeViews` parses a valid content type, so an error path leaves a
     * plain close button.
     */
    private var buttonAction = FxAction.CLOSE
    private var areViewsInitialized = false

    /**
     * The getter ignores the backing field and derives the value from `buttonAction`: any action
     * other than CLOSE gets a secondary close, because the main button then does something else.
     */
    @Bindable
    override var displaySecondaryClose: Boolean = false
        get() = when (buttonAction) {
            FxAction.MEDIA ->  true
            FxAction.OPEN_PAGE ->  true
            FxAction.NAVIGATE_TO_SCREEN ->  true
            FxAction.CLOSE -> false
        }

    /**
     * True only for media responses while the video is hidden; after `showVideo` sets
     * `isVideoVisible` and calls `notifyChange`, the cover disappears.
     */
    @Bindable
    override var isImageCoverVisible: Boolean = false
        get() = when (buttonAction) {
            FxAction.MEDIA -> !this.isVideoVisible
            FxAction.OPEN_PAGE ->  false
            FxAction.NAVIGATE_TO_SCREEN ->  false
            FxAction.CLOSE -> false
        }

    /**
     * Looked up from the current activity on every read; for navigation the label follows the
     * `actionValue` destination, so an unrecognised value parsed as UNKNOWN gets the generic
     * label.
     */
    @Bindable
    override var buttonText : String = ""
        get() = when (buttonAction) {
            FxAction.MEDIA -> activityManager.currentActivity.getString(R.string.prompt_button_media)
            FxAction.OPEN_PAGE -> {
                activityManager.currentActivity.getString(R.string.prompt_button_title)
            }
            FxAction.NAVIGATE_TO_SCREEN -> {
                when (FxNavigation.fromString(this.responseContent.get("actionValue"))) {
                    FxNavigation.UNKNOWN -> activityManager.currentActivity.getString(R.string.prompt_button_generic)
                    FxNavigation.HOME -> activityManager.currentActivity.getString(R.string.prompt_button_home)
                    FxNavigation.USAGE -> activityManager.currentActivity.getString(R.string.prompt_button_title)
                    FxNavigation.TIPS -> activityManager.currentActivity.getString(R.string.prompt_button_tips)
                    FxNavigation.RATING -> activityManager.currentActivity.getString(R.string.prompt_button_rating)
                }
            }
            FxAction.CLOSE ->  activityManager.currentActivity.getString(R.string.all_close)
        }

    /**
     * Kept so both `stop` and a repeated `showVideo` can release the previous instance.
     */
    private var exoPlayer: ExoPlayer? = null

    override fun start() {
        super.start()

        startTime = System.currentTimeMillis()
    }

    override fun stop() {
        super.stop()

        //Close the player
        exoPlayer?.release()

        // Measure opening and analyze response time
        if (startTime > 0) {
            // Wall-clock milliseconds, e.g. started at 1000 and stopped at 4500 gives 3500, logged
            // as a double.
            val responseTime = System.currentTimeMillis() - startTime

            val eventParameters = EventParametersBuilder()
            eventParameters.withDouble(Parameter("fx_response_time_open"), responseTime.toDouble())
            analyticsLogger.logEvent(Event.fxResponseTime, eventParameters)
        }
    }

    override fun initializeViews(dialogFragment: DialogFragment, responseContent: HashMap<String, String>, binding: FxDialogfragmentBinding) {
        super.initializeViews(dialogFragment, responseContent, binding)

        //verify responseType
        val responseTypeRaw = responseContent["responseType"]
        // A missing or empty type shows the error and returns before analytics, the FX report and
        // content setup, leaving `buttonAction` at CLOSE.
        if (responseTypeRaw.isNullOrEmpty()) {
            this.displayError()
            return
        }

        //parse output
        val notificationContentType = NotificationContentType.fromString(responseContent["responseType"])
        // May be null; it is still passed to the tracking event as-is.
        val responseId = responseContent["responseId"]

        // tracking event
        val eventBuilder = analyticsLogger.makeEventBuilder()
        eventBuilder.withString(Parameter.contentType, notificationContentType.type)
        eventBuilder.withString(Parameter("response_id"), responseId)
        analyticsLogger.logEvent(Event.openedFxResponseNotification, eventBuilder)

        //telling FX which prompt has been opened (with responseId)
        responseId?.let{
            if(it.isNotEmpty()) {
                // Reported off the call path in `viewModelScope`, and only for a non-empty id.
                viewModelScope.launch {
                    fxService.sendUserActionOnCoachNotification(it, ActionType.OPEN)
                }
            }
        }

        // Must run before `notifyChange` so the bound getters read the new action.
        parseActionButton(notificationContentType)

        // For an unknown media type this dismisses the dialog, but title and body are still
        // assigned.
        this.updateContent(responseContent)

        // Refreshes every bindable property at once, since the getters compute their values on
        // read.
        this.notifyChange()

        this.areViewsInitialized = true
    }

    private fun parseActionButton(contentType: NotificationContentType) {
        // Only media, link and navigation responses get an action other than CLOSE.
        this.buttonAction = when(contentType) {
            NotificationContentType.RATING_RESPONSE -> FxAction.CLOSE
            NotificationContentType.PROMPT_RESPONSE -> FxAction.CLOSE
            NotificationContentType.SUPPORT_MEDIA_PROMPT_RESPONSE -> FxAction.MEDIA
            NotificationContentType.LINK_PROMPT_RESPONSE -> FxAction.OPEN_PAGE
            NotificationContentType.NAVIGATION_PROMPT_RESPONSE -> FxAction.NAVIGATE_TO_SCREEN
            NotificationContentType.UNKNOWN -> FxAction.CLOSE
        }
    }

    private fun showVideo() {
        // Visibility flips before the player is built so the layout already shows the video view.
        this.isLottieVisible = false
        this.isImageViewVisible = false
        this.isVideoVisible = true

        this.notifyChange()

        // Needs the activity window's context; if the window or its context is null, the error is
        // shown instead of playing.
        this.activityManager.currentActivity.window?.context?.let {
            //build the ExoPlayer
            val trackSelector = DefaultTrackSelector(it)
            val loadControl = DefaultLoadControl()
            val renderersFactory = DefaultRenderersFactory(it)
            // Releases any earlier player so that repeated taps on the placeholder or button don't
            // keep old instances alive.
            exoPlayer?.release()
            exoPlayer = ExoPlayer.Builder(it)
                    .setTrackSelector(trackSelector)
                    .setLoadControl(loadControl)
                    .setRenderersFactory(renderersFactory)
                    .build()

            // If this branch is taken, the later `?.` calls become no-ops because the player is
            // null.
            if (exoPlayer == null) {
                this.displayError()
            }

            // use media item video uri
            val media = Uri.parse(this.responseContent["actionValue"])

            // data source factory
            val userAgent: String = Util.getUserAgent(it, it.getString(R.string.app_name))
            // The user agent is built from the app name string for the HTTP requests that fetch
            // the video.
            val dataSourceFactory = DefaultDataSourceFactory(it, userAgent)
            val extractorsFactory = DefaultExtractorsFactory()

            // A progressive source plays the single file at the `actionValue` URI, read through
            // the data source and extractors above.
            val progressiveMediaSource = ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(MediaItem.fromUri((media)))

            // we're using this media source
            exoPlayer?.prepare(progressiveMediaSource)

            // resize player
            this.videoView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM

            // play video
            exoPlayer?.playWhenReady = true

            // attach the player to the video view
            this.videoView.player = this.exoPlayer

        } ?: this.displayError()
    }

    private fun updateContent(content: HashMap<String, String>) {
        // Only the exact values "Lottie" and "Image" are handled; any other value, null included,
        // logs a warning and dismisses the dialog.
        when (content["mediaType"]) {
            "Lottie" -> {
                this.isLottieVisible = true
                this.isImageViewVisible = false
                this.isVideoVisible = false

                // The cast fails if `mediaUri` is missing from the map.
                this.animationView.setAnimationFromUrl(content["mediaUri"] as String)
            }
            "Image" -> {
                this.isLottieVisible = false
                this.isImageViewVisible = true
                this.isVideoVisible = false

                // Display Default Image
                Picasso.get().load(content["mediaUri"] as String).into(this.imageView)
            }
            else -> {
                this.platformLogger.log(LogLevel.WARNING, "Unknown content type: " + content["mediaType"])
                this.dialogFragment.dismiss()
            }
        }
        // Set for every media type, so `contentTitle` and `contentBody` must be present or these
        // casts fail.
        this.title = content["contentTitle"] as String
        this.body = content["contentBody"] as String

    }

    private fun navigateToScreen() {
        // Uses the same parse of `actionValue` as `buttonText`, so the label matches the
        // destination.
        this.screenNavigationService.navigateToScreen(FxNavigation.fromString(this.responseContent.get("actionValue")))
    }

    private fun navigateToWeb() {
        // A failure to parse or launch is logged rather than thrown, and the caller still
        // dismisses the dialog.
        try {
            // default intent builder
            val link = Uri.parse(this.responseContent["actionValue"])
            val customTabIntent = CustomTabsIntent.Builder().build()

            customTabIntent.launchUrl(this.activityManager.currentActivity, link)
        } catch (e: Exception) {
            platformLogger.log(LogLevel.ERROR, "Failed to launch FX:Prompt link:  + " + e.message)
        }
    }

    override fun onActionButtonClicked(view: View) {
        // A CLOSE action dismisses here, and then again in the check below.
        when (buttonAction) {
            FxAction.CLOSE ->this.dialogFragment.dismiss()
            FxAction.NAVIGATE_TO_SCREEN -> this.navigateToScreen()
            FxAction.MEDIA -> this.showVideo()
            FxAction.OPEN_PAGE -> this.navigateToWeb()
        }

        // Media responses keep the dialog open so the video can play inside it, while every other
        // action closes it.
        if (this.buttonAction != FxAction.MEDIA) {
            this.dialogFragment.dismiss()
        }

        //telling FX which prompt action was clicked (with responseId)
        val responseId = responseContent["responseId"]?.takeIf{it.isNotEmpty()}
        // INTERACT is sent on the Default dispatcher only for a non-empty id, after any dismissal
        // above.
        responseId?.let{
            viewModelScope.launch(Dispatchers.Default) {
                fxService.sendUserActionOnCoachNotification(it, ActionType.INTERACT)
            }
        }
    }

    /**
     * Tapping the placeholder plays the video whatever `buttonAction` is, reading the URI from
     * `actionValue`.
     */
    override fun onVideoPlaceholderClicked(view: View) {
        this.showVideo()
    }

    /**
     * Logs an error event without parameters, hides the Lottie view and replaces the title with
     * the error text, leaving the other views as they were.
     */
    override fun displayError() {
        //Log generic error event.
        this.analyticsLogger.logEvent(Event.fxResponseError, null)

        this.isLottieVisible = false
        this.title = this.activityManager.currentActivity.getString(R.string.fxresponse_error)
        this.notifyChange()
    }
}
