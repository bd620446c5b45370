package com.galvemex.mobileapps.userinterface.common.controls.dialogs.messagebox

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.databinding.Bindable

import com.galvemex.mobileapps.userinterface.common.controls.dialogs.messagebox.MessageBoxDialogFragment.MessageBoxButton
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.messagebox.style.MessageBoxStyle
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.messagebox.style.MessageBoxStyleOptions
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase

/**
 * Message dialog box view model class.
 */
class MessageBoxViewModel(private val context: Context) : ViewModelBase() {
    /// The margin from the icon top down to the parent top.
    var marginFromIconToTop: Int = 0

    /// The margin between the title and the icon.
    var marginBetweenTitleAndIcon: Int = 0

    /// The margin between the description and the title.
    var marginBetweenDescriptionAndTitle: Int = 0

    /// The margin between the description and the button.
    var marginBetweenDescriptionAndButton: Int = 0

    /// The margin between the button and the bottom.
    var marginBetweenButtonAndBottom: Int = 0

    /// The margin between the first and second button.
    var marginBetweenFirstAndSecondBtn: Int = 0

    /// The center horizontal padding.
    var centerHorizontalPadding: Int = 0

    /// The minimum height of the first button.
    var firstButtonMinHeight: Int = 0

    /// The minimum height of the second button.
    var secondButtonMinHeight: Int = 0

    /**
     * Possible text alignment for the message description text.
     * Refers to [View.TEXT_ALIGNMENT_CENTER]
     * and [View.TEXT_ALIGNMENT_TEXT_START].
     */
    @get:Bindable
    var descriptionTextAlignment: Int? = null

    /// The message image icon.
    @get:Bindable
    var imageId: Int = 0

    /// The message title.
    @get:Bindable
    var title: String? = null

    /// The message description.
    @get:Bindable
    var message: String? = null

    /// The message button one title.
    @get:Bindable
    var buttonOneText: String? = null

    /// The message button two title.
    @get:Bindable
    var buttonTwoText: String? = null

    /// The callback on button clicked.
    var onButtonClickedCallback: ((MessageBoxButton) -> Unit)? = null

    /// Indicates whether the image is visible, which is the case when an image is set.
    @get:Bindable
    var isImageVisible: Boolean = true
        get() = imageId != 0

    /**
     * Template method to apply the given message box style to visual controls.
     * @param messageBoxStyleOption The style option of message box. Refer to [MessageBoxStyleOptions] values.
     */
    fun applyStyleOption(messageBoxStyleOption: Int) {
        // An option value that matches no MessageBoxStyleOptions entry is ignored, so every
        // margin, height and alignment keeps whatever an earlier call set, or their initial 0 and
        // null.
        when (messageBoxStyleOption) {
            // DefaultStyle is a shared object, while the other styles are built fresh on each
            // call.
            MessageBoxStyleOptions.DEFAULT.optionValue -> setStyle(MessageBoxStyle.DefaultStyle)
            MessageBoxStyleOptions.SAFETY_INFO.optionValue -> setStyle(MessageBoxStyle.SafetyInfoStyle())
            MessageBoxStyleOptions.WITH_CENTERED_TEXT_ONLY.optionValue -> setStyle(MessageBoxStyle.WithCenteredTextOnly())
            MessageBoxStyleOptions.TOUCH_AND_SCREEN_LOCK.optionValue -> setStyle(MessageBoxStyle.TouchAndScreenLockStyle())
        }
    }

    /**
     * Apply the given style to the view.
     * @param style The style that apply to the view.
     */
    private fun setStyle(style: MessageBoxStyle) {
        // getDimension returns pixels as a Float, and toInt drops the fraction, so 12.75px becomes
        // 12.
        this.marginFromIconToTop = context.resources.getDimension(style.marginFromIconToTop).toInt()
        this.marginBetweenTitleAndIcon = context.resources.getDimension(style.marginBetweenTitleAndIcon).toInt()
        this.marginBetweenDescriptionAndTitle = context.resources.getDimension(style.marginBetweenDescriptionAndTitle).toInt()
        this.marginBetweenDescriptionAndButton = context.resources.getDimension(style.marginBetweenDescriptionAndButton).toInt()
        this.marginBetweenButtonAndBottom = context.resources.getDimension(style.marginBetweenButtonAndBottom).toInt()
        this.marginBetweenFirstAndSecondBtn = context.resources.getDimension(style.marginBetweenFirstAndSecondBtn).toInt()
        this.centerHorizontalPadding = context.resources.getDimension(style.centerHorizontalPadding).toInt()

        // The sentinel has to be checked before getDimension, because it is no dimension resource
        // id and looking it up would fail.
        this.firstButtonMinHeight = if (style.firstButtonMinHeight == MessageBoxStyle.MessageBoxConstants.WRAP_CONTENT)
            // The layout constant WRAP_CONTENT equals -1, the same Int as the style sentinel, so
            // the view gets a wrap-content height here.
            ViewGroup.LayoutParams.WRAP_CONTENT
        else
            context.resources.getDimension(style.firstButtonMinHeight).toInt()

        // Same sentinel rule as the first button. TouchAndScreenLockStyle passes a real dimension
        // here, so the second button never wraps in that style.
        this.secondButtonMinHeight = if (style.secondButtonMinHeight == MessageBoxStyle.MessageBoxConstants.WRAP_CONTENT)
            ViewGroup.LayoutParams.WRAP_CONTENT
        else
            context.resources.getDimension(style.secondButtonMinHeight).toInt()

        // The alignment is stored as given, because it is a View text alignment constant and no
        // resource id.
        this.descriptionTextAlignment = style.descriptionTextAlignment
    }

    /**
     * Called when Button One is clicked.
     * @param view The clicked view.
     */
    fun onButtonOneClicked(view: View) {
        // With no callback set, the click is silently dropped.
        onButtonClickedCallback?.let {
            it(MessageBoxButton.BUTTON_ONE)
        }
    }

    /**
     * Called when Button Two is clicked.
     * @param view The clicked view.
     */
    fun onButtonTwoClicked(view: View) {
        // BUTTON_TWO goes through the same callback as button one, so a single handler must tell
        // the two buttons apart by this argument.
        onButtonClickedCallback?.let {
            it(MessageBoxButton.BUTTON_TWO)
        }
    }
}
