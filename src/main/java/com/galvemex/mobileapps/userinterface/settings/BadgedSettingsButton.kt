/*
 * A compound settings button that shows a text label with an optional start icon and a badge image
 * that can be shown or hidden without moving the text. The constructor first inflates the layout
 * and looks up the button, label and badge views. It then applies the XML attributes to those
 * views, so that inflation step must come first. After construction, callers can show or hide the
 * badge through badgeVisibility.
 */
package com.galvemex.mobileapps.userinterface.settings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.galvemex.mobileapps.userinterface.R

/**
 * Used on the settings screen. Its purpose is to display a button which may be marked with a badge, without
 * changing the look or the position of the text in the button.
 */
class BadgedSettingsButton : ConstraintLayout {
    companion object {
        /**
         * Marks that no drawableStart was given, so the label keeps whatever compound drawables it
         * already has.
         */
        private const val DEFAULT_DRAWABLE_NOT_AVAILABLE = -1
        private const val DEFAULT_STRING_EMPTY = ""
        /**
         * Without a badgeVisibility attribute the badge starts hidden and takes up no space.
         */
        private const val DEFAULT_BADGE_VISIBILITY = View.GONE
    }

    private lateinit var button: Button

    private lateinit var label: TextView

    private lateinit var badge: ImageView

    /**
     * Passes straight through to the badge view, so reads and writes always match the badge's real
     * visibility.
     */
    var badgeVisibility: Int
        get() = badge.visibility
        set(value) {
            badge.visibility = value
        }

    /**
     * Only this XML constructor exists, so the control can be created only from a layout and
     * always receives an AttributeSet.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflateView(context)
        setControlAttributes(context, attrs)
    }

    private fun inflateView(context: Context) {
        val inflater = LayoutInflater.from(context)
        // Configure our build time xml
        inflater.inflate(R.layout.badged_settings_button, this, true)
        // Find the child views
        button = findViewById(R.id.badged_button)
        label = findViewById(R.id.badged_button_label)
        badge = findViewById(R.id.badged_button_badge)
    }

    private fun setControlAttributes(context: Context, attrs: AttributeSet) {
        val attributeIds = arrayOf(
            android.R.attr.text,
            R.attr.badgeVisibility,
            android.R.attr.drawableStart
        ).toIntArray()

        // obtainStyledAttributes expects the attribute ids in ascending order, so each index is
        // looked up afterwards with indexOf on the sorted array rather than taken from the order
        // written above.
        attributeIds.sort()

        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            attributeIds,
            0, 0
        )
        try {
            // Configure the object according to our attributes
            val textIndex = attributeIds.indexOf(android.R.attr.text)
            val text = typedArray.getString(textIndex)
            label.text = text ?: DEFAULT_STRING_EMPTY
            val badgeVisibilityIndex = attributeIds.indexOf(R.attr.badgeVisibility)
            // Accepts the plain integer visibility constants, the same values used by
            // View.setVisibility.
            badgeVisibility = typedArray.getInteger(badgeVisibilityIndex, DEFAULT_BADGE_VISIBILITY)
            val drawableId = typedArray.getResourceId(
                attributeIds.indexOf(android.R.attr.drawableStart),
                DEFAULT_DRAWABLE_NOT_AVAILABLE
            )
            if (drawableId != DEFAULT_DRAWABLE_NOT_AVAILABLE) {
                val drawable = context.theme.getDrawable(
                    drawableId
                )
                // Only the start drawable is replaced; the other slots are passed through from the
                // label's current drawables.
                label.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    drawable,
                    label.compoundDrawables[1],
                    label.compoundDrawables[2],
                    label.compoundDrawables[3]
                )
            }
        } finally {
            // release the TypedArray so that it can be reused.
            typedArray.recycle()
        }
    }
}
