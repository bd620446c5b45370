package com.galvemex.mobileapps.userinterface.common.controls.dialogs.messagebox.style

import android.view.View

import com.galvemex.mobileapps.userinterface.R

/**
 * Describes different styles available for a MessageBoxDialogFragment.
 *
 * @property firstButtonMinHeight The minimum height of the first button.
 * @property marginFromIconToTop The margin from the top of the icon to the top of the parent.
 * @property marginBetweenTitleAndIcon The margin between the title and the icon.
 * @property marginBetweenDescriptionAndTitle The margin between the description and the title.
 * @property marginBetweenDescriptionAndButton The margin between the description and the button.
 * @property marginBetweenButtonAndBottom The margin between the bottom button and bottom of the parent.
 * @property marginBetweenFirstAndSecondBtn The margin between the first and second button.
 * @property centerHorizontalPadding The center horizontal padding.
 * @property secondButtonMinHeight The minimum height of the second button.
 * @property descriptionTextAlignment The possible text alignment for the message description text. Refers to [View.TEXT_ALIGNMENT_CENTER]
 * or [View.TEXT_ALIGNMENT_TEXT_START].
 */
sealed class MessageBoxStyle(
        open val marginFromIconToTop: Int = R.dimen.all_large_margin,
        open val marginBetweenTitleAndIcon: Int = R.dimen.all_medium_margin,
        open val marginBetweenDescriptionAndTitle: Int = R.dimen.all_default_margin,
        open val marginBetweenDescriptionAndButton: Int = R.dimen.all_large_margin,
        open val marginBetweenButtonAndBottom: Int = R.dimen.all_default_margin,
        open val marginBetweenFirstAndSecondBtn: Int = R.dimen.all_default_margin,
        open val firstButtonMinHeight: Int = -1,
        open val secondButtonMinHeight: Int = -1,
        open val centerHorizontalPadding: Int = R.dimen.all_largemedium_margin,
        open val descriptionTextAlignment: Int = View.TEXT_ALIGNMENT_TEXT_START
) {

    /**
     * Default style for [MessageBoxDialogFragment].
     */
    object DefaultStyle : MessageBoxStyle()

    /**
     * The style for [MessageBoxDialogFragment] when a safety info dialog should appear.
     */
    class SafetyInfoStyle(
            override val marginFromIconToTop: Int = R.dimen.all_super_mega_extralarge_maring,
            override val marginBetweenTitleAndIcon: Int = R.dimen.all_mediumextralarge_margin,
            override val marginBetweenDescriptionAndTitle: Int = R.dimen.all_largemedium_margin,
            override val marginBetweenDescriptionAndButton: Int = R.dimen.all_largemedium_margin,
            override val marginBetweenFirstAndSecondBtn: Int = R.dimen.all_largemedium_margin,
            override val centerHorizontalPadding: Int = R.dimen.all_horizontal_large_margin,
            override val firstButtonMinHeight: Int = R.dimen.small_btn_size,
            override val descriptionTextAlignment: Int = View.TEXT_ALIGNMENT_CENTER
    ) : MessageBoxStyle()

    /**
     * The style for [MessageBoxDialogFragment] when only a centered message should appear.
     */
    class WithCenteredTextOnly(override val descriptionTextAlignment: Int = View.TEXT_ALIGNMENT_CENTER) : MessageBoxStyle()

    /**
     * The touch screen and Lock style for [MessageBoxDialogFragment].
     */
    class TouchAndScreenLockStyle(
            override val marginFromIconToTop: Int = R.dimen.all_large_margin,
            override val marginBetweenTitleAndIcon: Int = R.dimen.all_mediumlarge_margin,
            override val marginBetweenDescriptionAndTitle: Int = R.dimen.all_mediumlarge_margin,
            override val marginBetweenDescriptionAndButton: Int = R.dimen.all_mediumlarge_margin,
            override val marginBetweenFirstAndSecondBtn: Int = R.dimen.all_mediumlarge_margin,
            override val marginBetweenButtonAndBottom: Int = R.dimen.all_mediumlarge_margin,
            override val firstButtonMinHeight: Int = R.dimen.medium_btn_size,
            override val secondButtonMinHeight: Int = R.dimen.all_no_margin,
            override val centerHorizontalPadding: Int = R.dimen.all_largemedium_margin
    ) : MessageBoxStyle()

    /**
     * The check against this value is made in MessageBoxViewModel.setStyle and never reaches the
     * resource lookup.
     */
    internal object MessageBoxConstants {
        // 0xFFFFFFFF is a Long literal, and toInt keeps its low 32 bits, which gives -1. This
        // matches the -1 defaults of firstButtonMinHeight and secondButtonMinHeight, so those
        // defaults mean wrap content. A real dimension id cannot take this value, because aapt
        // resource ids are positive.
        const val WRAP_CONTENT = 0xFFFFFFFF.toInt()
    }
}
