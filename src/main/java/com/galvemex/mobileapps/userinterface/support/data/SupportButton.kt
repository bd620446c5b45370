/*
 * Defines the five support tiles as enum constants, each bundling resource IDs for a title, a
 * description, an icon, an icon tint and a background gradient. The annotations let Android lint
 * check that each ID is of the right resource type, but the gradient list carries no such
 * annotation.
 */
package com.galvemex.mobileapps.userinterface.support.data

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.galvemex.mobileapps.userinterface.R

/**
 * Every constant uses the same tint resource, so only the strings, the icon and the gradient
 * differ between tiles.
 */
enum class SupportButton(
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
    @DrawableRes val iconRes: Int,
    @ColorRes val iconTint: Int,
    val gradientColorsRes: List<Int>
) {
    WORKS_WITH_UNITRON(
        R.string.works_with_unitron_title,
        R.string.works_with_unitron_description,
        R.drawable.works_with_icon,
        R.color.support_button_icon_tint,
        listOf(
            R.color.works_with_unitron_gradient_1,
            R.color.works_with_unitron_gradient_2
        )
    ),
    VIDEOS(
        R.string.videos_title,
        R.string.videos_description,
        R.drawable.videos_icon,
        R.color.support_button_icon_tint,
        listOf(
            R.color.videos_gradient_1,
            R.color.videos_gradient_2
        )
    ),
    FAQ(
        R.string.faq_title,
        R.string.faq_description,
        R.drawable.faq_icon,
        R.color.support_button_icon_tint,
        listOf(
            R.color.faq_gradient_1,
            R.color.faq_gradient_2
        )
    ),
    TIPS(
        R.string.tips_title,
        R.string.tips_description,
        R.drawable.tips_icon,
        R.color.support_button_icon_tint,
        listOf(
            R.color.tips_gradient_1,
            R.color.tips_gradient_2
        )
    ),
    /**
     * This is the only entry with three gradient colours, so code that builds the gradient must
     * accept lists of any length rather than assume two.
     */
    COACH_HISTORY(
        R.string.coach_history_title,
        R.string.coach_history_description,
        R.drawable.coach_history_icon,
        R.color.support_button_icon_tint,
        listOf(
            R.color.coach_gradient_1,
            R.color.coach_gradient_2,
            R.color.coach_gradient_3
        )
    )
}
