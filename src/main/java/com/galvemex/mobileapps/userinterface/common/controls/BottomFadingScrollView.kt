/*
 * A ScrollView that reads fadingEdgeLength and requiresFadingEdge from its layout attributes when
 * it is constructed. It converts the length to pixels and turns on the matching fading edge. It
 * then reports zero strength for the top edge, so only the bottom edge fades. The init block calls
 * readAttributes, which uses dipToPx.
 */
package com.galvemex.mobileapps.userinterface.common.controls

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * ScrollView with only bottom fading enabled.
 */
internal class BottomFadingScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    private var NONE_FADING_EDGE: Int = 0

    /**
     * Value of the `requiresFadingEdge` attribute for vertical fading.
     */
    private val VERTICAL_FADING_EDGE = 1 shl 13
    
    /**
     * Value of the `requiresFadingEdge` attribute for horizontal fading.
     */
    private val HORIZONTALL_FADING_EDGE = 1 shl 12
    
    /**
     * Used when the layout sets no fadingEdgeLength; dipToPx turns it into 30 × density pixels,
     * for example 90 at density 3.0.
     */
    private val DEFAULT_FADING_EDGE_LENGTH_DP = "30.0dip"
    
    private val DEFAULT_VERTICAL_FADING_EDGE = VERTICAL_FADING_EDGE
    
    /**
     * Runs after the property initializers declared above it, so the constants that readAttributes
     * reads already hold their values.
     */
    init {
        readAttributes(attrs)
    }
    
    private fun readAttributes(attrs: AttributeSet?) {
        val attributes = intArrayOf(
            android.R.attr.fadingEdgeLength, 
            android.R.attr.requiresFadingEdge
        )

        // obtainStyledAttributes expects the attribute ids in ascending order
        attributes.sort()
        
        val styledAttributes = context.theme.obtainStyledAttributes(
            attrs,
            attributes,
            0,
            0
        )

        try {
            val fadingEdgeLength =
                styledAttributes.getString(attributes.indexOf(android.R.attr.fadingEdgeLength))
                    ?: DEFAULT_FADING_EDGE_LENGTH_DP
            
            setFadingEdgeLength(dipToPx(fadingEdgeLength))
            
            val fading: Int
            fading = styledAttributes.getInt(
                attributes.indexOf(android.R.attr.requiresFadingEdge),
                DEFAULT_VERTICAL_FADING_EDGE
            )
            
            // Only exact values match. Setting both flags gives 12288, which falls to the else
            // branch and disables both edges.
            when {
                fading == VERTICAL_FADING_EDGE -> setVerticalFadingEdgeEnabled(true)
                fading == HORIZONTALL_FADING_EDGE -> setHorizontalFadingEdgeEnabled(true)
                else -> {
                    setVerticalFadingEdgeEnabled(false)
                    setHorizontalFadingEdgeEnabled(false)
                }
            }
        } 
        finally {
            styledAttributes.recycle()
        }

    }
    
    /**
     * Expects a number followed by "dip". The result is truncated, so 30.0 at density 2.625 gives
     * 78.75 and returns 78.
     */
    private fun dipToPx(dip: String): Int {
        val dipValue = dip.replace("dip", "").toFloat()
        val pxValue = dipValue * context.resources.displayMetrics.density
        return pxValue.toInt()
    }

    override fun getTopFadingEdgeStrength(): Float {
        return 0.0f
    }
}
