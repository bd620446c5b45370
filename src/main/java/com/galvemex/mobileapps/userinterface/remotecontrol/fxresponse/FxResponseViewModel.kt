/*
 * Loads a notification's content through FxResponseService and fills a dialog's title, its HTML
 * body and either a Lottie animation or a Picasso-loaded image. initializeViews must be called
 * first: it stores the fragment, id and views, then getContent marks loading and requests the
 * content map. Service callbacks are posted to the main thread. For "Lottie" a second request
 * fetches the animation JSON before updateValues runs, "Image" goes straight there, and anything
 * else shows the error title.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.fxresponse

import android.databinding.Bindable
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.galvemex.mobileapps.patientinsights.fxresponse.FxResponseService
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper
import com.squareup.picasso.Picasso

class FxResponseViewModel(
    private val fxResponseService: FxResponseService,
    private val platformLogger: PlatformLogger,
    private val activityManager: ActivityManager) : ViewModelBase() {

    lateinit var dialogFragment: DialogFragment
    private lateinit var animationView: LottieAnimationView
    private lateinit var responseId: String
    private lateinit var textBody: TextView
    private lateinit var imageView: ImageView
    private var areViewsInitialized = false

    /**
     * Keys for the content map returned by the service. Values under mediaUri, title and body are
     * cast to String, so a missing or non-string entry throws a ClassCastException or
     * NullPointerException.
     */
    val mediaUrlToken = "mediaUri"
    val titleToken = "title"
    val mediaTypeToken = "mediaType"
    val bodyToken = "body"

    /**
     * These are plain vars without notifying setters, so the layout sees changes only when
     * notifyChange or notifyPropertyChanged is called afterwards.
     */
    @Bindable
    var title: String = ""
    @Bindable
    var htmlBody: String = ""
    @Bindable
    var isLottieVisible: Boolean = true
    @Bindable
    var isImageViewVisible: Boolean = false
    @Bindable
    var isLoading: Boolean = true

    fun initializeViews(dialogFragment: DialogFragment, responseId: String, animationView: LottieAnimationView, imageView: ImageView, textBody: TextView) {
        this.dialogFragment = dialogFragment
        this.responseId = responseId
        this.animationView = animationView
        this.textBody = textBody
        this.imageView = imageView
        getContent()
        areViewsInitialized = true
    }

    private fun getContent() {
        if (responseId.isEmpty()) {
            dialogFragment.dismiss()
        }
        isLoading = true
        notifyPropertyChanged(61)
        getNotification()
    }

    /**
     * Receives the content map and, for Lottie, the downloaded animation JSON (null for Image).
     * For example, mediaType "Image" hides the animation, shows the image view and loads mediaUri
     * into it. mediaType "Lottie" with a null or empty JSON shows the error title and returns
     * early.
     */
    fun updateValues(content: Map<String, Any>, image: String?) {
        if (content.isEmpty()) {
            displayError()
        }
        else {
            if (content[mediaTypeToken] == "Lottie") {
                if (image == null || image.isEmpty()) {
                    displayError()
                    return
                } else {
                    isLottieVisible = true
                    isImageViewVisible = false
                    animationView.setAnimationFromJson(image)
                }
            }
            else if (content[mediaTypeToken] == "Image") {
                isLottieVisible = false
                isImageViewVisible = true
                Picasso.get().load(content[mediaUrlToken] as String).into(imageView)
            } else {
                platformLogger.log(LogLevel.WARNING, "Unknown content type: " + content[mediaTypeToken])
                dialogFragment.dismiss()
            }
            title = content[titleToken] as String
            // Renders the body as spanned HTML, using the mode flag on API 24 and above and the
            // older overload below that. LinkMovementMethod then makes links in it tappable.
            val htmlAsSpanned = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N)
                Html.fromHtml(content[bodyToken] as String, Html.FROM_HTML_MODE_LEGACY)
            else
                Html.fromHtml(content[bodyToken] as String)
            textBody.text = htmlAsSpanned
            textBody.movementMethod = LinkMovementMethod.getInstance()
            htmlBody = content[bodyToken] as String
            isLoading = false
            // One notifyChange refreshes every bindable property set above.
            notifyChange()
        }
    }

    fun onCloseButtonClicked(view: View) {
        dialogFragment.dismiss()
    }

    /**
     * Leaves isImageViewVisible unchanged and replaces the title with a localized error string
     * from the current activity.
     */
    fun displayError() {
        isLoading = false
        isLottieVisible = false
        title = activityManager.getCurrentActivity().getString(R.string.fxresponse_error)
        notifyChange()
    }

    private fun getNotification() {
        // Both service callbacks are posted to the main thread before they touch views or bindable
        // state.
        fxResponseService.getNotificationContentAsync(responseId) { content ->
            ThreadHelper.postOnMainThread(Runnable {
                if (content.isNotEmpty() && content[mediaTypeToken] == "Image") {
                    updateValues(content, null)
                } else if (content.isNotEmpty() && content[mediaTypeToken] == "Lottie") {
                    fxResponseService.retrieveAnimationJsonAsync(content[mediaUrlToken] as String) { jsonString ->
                        ThreadHelper.postOnMainThread(Runnable { updateValues(content, jsonString) })
                    }
                } else {
                    displayError()
                }
            })
        }
    }
}
