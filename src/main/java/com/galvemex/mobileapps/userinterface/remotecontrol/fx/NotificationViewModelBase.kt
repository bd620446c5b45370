/*
 * Holds the bindable state behind a notification dialog: which media view shows (Lottie, image,
 * image cover or video), the title, body, button text and secondary-close flag. A caller passes
 * the fragment, response map and binding to initializeViews, which stores them in lateinit fields
 * for subclasses to use. Subclasses override the click handlers and displayError, which do nothing
 * here, while the close handler dismisses the stored dialog. The companion supplies shared string
 * constants.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.fx

import android.view.View
import android.widget.ImageView
import androidx.databinding.Bindable
import androidx.fragment.app.DialogFragment
import com.airbnb.lottie.LottieAnimationView
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.databinding.FxDialogfragmentBinding
import java.util.HashMap

/**
 * Base class for notification dialog view models
 */
open class NotificationViewModelBase : ViewModelBase() {
    /**
     * Of the four media flags only isLottieVisible defaults to true, so a fresh model shows the
     * animation until a subclass changes the flags.
     */
    @Bindable
    open var isImageCoverVisible = false
    @Bindable
    var isLottieVisible = true
    @Bindable
    var isImageViewVisible = false
    @Bindable
    var isVideoVisible = false

    @Bindable
    open var displaySecondaryClose = false
    @Bindable
    open var buttonText = ""

    @Bindable
    var title = NotificationViewModelBase.Companion.emptyString

    @Bindable
    var body = NotificationViewModelBase.Companion.emptyString
    lateinit var dialogFragment : DialogFragment
    lateinit var responseContent : HashMap<String, String>

    // Views
    lateinit var animationView : LottieAnimationView
    lateinit var imageView : ImageView
    lateinit var videoView : StyledPlayerView
    lateinit var controlView : StyledPlayerControlView

    /**
     * Must run before onCloseButtonClicked or any read of the lateinit fields below, since reading
     * them earlier throws UninitializedPropertyAccessException.
     */
    open fun initializeViews(dialogFragment : DialogFragment, responseContent : HashMap<String, String>, binding : FxDialogfragmentBinding) {
        this.dialogFragment = dialogFragment
        this.responseContent = responseContent

        this.animationView = binding.notificationAnimationView
        this.imageView = binding.notificationImageView
        this.videoView = binding.videoView
        this.controlView = binding.controls
    }

    /**
     * OnClick event handler when user clicks on the video placeholder image
     */
    open fun onVideoPlaceholderClicked(view: View) {}

    /**
     * OnClick event handler when user clicks on the action button
     */
    open fun onActionButtonClicked(view: View) {}

    /**
     * OnClick event handler when user clicks on the close button
     */
    fun onCloseButtonClicked(view: View) {
        // Depends on initializeViews having stored dialogFragment first.
        dialogFragment.dismiss()
    }

    /**
     * Display error dialog
     */
    open fun displayError(){}

    companion object
    {
        const val responseTypeToken = "responseType"
        const val titleToken = "contentTitle"
        const val bodyToken = "contentBody"
        const val mediaUrlToken = "mediaUri"
        const val mediaTypeToken = "mediaType"
        const val actionToken = "actionValue"
        const val responseIdToken = "responseId"

        // title and body start from this constant, so both bind to empty text until set.
        const val emptyString = ""
    }
}
