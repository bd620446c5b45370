/*
 * Draws a multi-band equalizer as a view group that stacks a white value strip, one rotated seek
 * bar per band, a connector line, a gradient-filled area under the thumbs and a row of band names,
 * all sharing equal-width horizontal slots. Whenever the band count or range changes, setup
 * rebuilds the child views, and onLayout then places the bands and recomputes both paths from the
 * current thumb positions. Levels are shifted by offset at the boundary: callers pass absolute
 * levels, seek bars hold level minus offset, and listeners receive progress plus offset. Dragging
 * a band refreshes the paths and values and reports every band's level through EventListener.
 */
package com.galvemex.mobileapps.userinterface.common.controls.equalizer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat

import com.galvemex.logan.userinterface.android.R
import com.galvemex.mobileapps.userinterface.common.utility.PixelUtil

/**
 * Acts as the seek bar listener itself, so every band routes its changes to onProgressChanged, and
 * it positions all children by hand in onLayout.
 */
class EqualizerView @JvmOverloads constructor(
    context: Context,
    private val attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : ViewGroup(context, attrs, defStyle, defStyleRes), SeekBar.OnSeekBarChangeListener {
    var listener: EventListener? = null
    /**
     * Latest raw progress per band, keyed by the band id as a string; it is written in
     * onProgressChanged.
     */
    private var bandLevels: MutableMap<String, Int> = mutableMapOf()
    private var bandNames: ArrayList<String>? = null
    private val bandList: ArrayList<BandView> = ArrayList(0)
    /**
     * Number of bands to build; onLayout skips all work while it is zero, which also keeps
     * setBandsVertically from dividing by it.
     */
    private var bandSize = 0
    /**
     * In dp; used as the height of the value row, doubled for the name row, and as the vertical
     * inset of the bands.
     */
    private val BAND_NAME_HEIGHT = 30f
    /**
     * In dp; applied as start and end padding of each unrotated seek bar, which after rotation
     * insets both ends of the vertical track.
     */
    private val BAND_PADDING = 30f
    private var maxBand = 50
    /**
     * Lowest level; subtracted when setting progress and added back whenever levels are reported
     * or shown.
     */
    private var offset = 0
    private var progressDrawable = 0
    private var thumb = 0
    private var startAccentColor = 0
    private var endAccentColor = 0
    private var bandTextColor = 0
    private var valueLayout: BandValueLayout? = null
    private var bandNameLayout: BandNameLayout? = null
    private var bandConnectorLayout: BandConnectorLayout? = null
    private var bandConnectorShadowView: BandConnectorShadowView? = null
    /**
     * setBands accepts only lists longer than this, so at zero it rejects only null or empty
     * lists.
     */
    private var DEFAULT_BAND_SIZE = 0

    /**
     * Only stores the names and count; nothing is rebuilt until draw or setRange runs setup. A
     * null or empty list leaves the previous bands untouched.
     */
    fun setBands(bands: ArrayList<String>?) {
        val cnt = bands?.size ?: 0
        if (cnt > DEFAULT_BAND_SIZE) {
            bandSize = bands?.size ?: 0
            bandNames = bands
        }
    }

    /**
     * Example with range -12..12: offset is -12, so level 3 sets progress 15, and changing
     * progress notifies onProgressChanged with fromUser false. An unknown band id changes no band
     * but still sets the enabled state of the whole view and the shadow.
     */
    fun setBandLevel(band: Int, level: Int, enabled: Boolean) {
        bandList.firstOrNull { band == it.id }?.progress = level - offset
        bandList.firstOrNull { band == it.id }?.isEnabled = enabled
        this@EqualizerView.isEnabled = enabled
        bandConnectorShadowView?.isEnabled = enabled
        drawValues()
    }

    /**
     * Example: max 15 and min -15 give a seek bar max of 30 and an offset of -15. Rebuilds all
     * child views so new bands take the new max.
     */
    fun setRange(max: Int, min: Int) {
        maxBand = max - min
        offset = min
        draw()
    }

    fun draw() {
        setup()
    }

    /**
     * Child order matters: later views draw on top, and setBandsVertically brings the bands
     * forward again. Existing bands are discarded, so every call creates fresh seek bars with the
     * parent's enabled state and default progress.
     */
    private fun setup() {
        removeAllViews()
        // Captured before bandList is cleared, so the value row keeps showing the old raw
        // progress, without offset, until drawValues replaces it.
        val progress: MutableList<Int> = bandList.map { it.progress }.toMutableList()
        valueLayout = BandValueLayout(context)
        valueLayout!!.values = progress
        addView(valueLayout)
        bandList.clear()
        for (i in 0 until bandSize) {
            val bandView = BandView(context)
            bandView.progressDrawable = ContextCompat.getDrawable(context, progressDrawable)
            bandView.thumb = ContextCompat.getDrawable(context, thumb)
            bandView.max = maxBand
            bandView.id = i
            bandView.isEnabled = this@EqualizerView.isEnabled
            bandView.setPadding(
                PixelUtil.dpToPx(context, BAND_PADDING).toInt(),
                0,
                PixelUtil.dpToPx(context, BAND_PADDING).toInt(),
                0
            )
            bandView.thumbOffset = PixelUtil.dpToPx(context, 8f).toInt()
            // All bands share this view as their listener and are told apart by id, which equals
            // their index.
            bandView.setOnSeekBarChangeListener(this)
            bandList.add(bandView)
            addView(bandView)
            setOnTouchEvent(bandView)
        }

        bandConnectorLayout = BandConnectorLayout(context)
        addView(bandConnectorLayout)

        // Added after the connector, so its gradient fill draws over the line.
        bandConnectorShadowView = BandConnectorShadowView(context, null, 0, 0, startAccentColor, endAccentColor)
        addView(bandConnectorShadowView)

        bandNameLayout = BandNameLayout(context)
        bandNameLayout!!.names = bandNames ?: ArrayList()
        addView(bandNameLayout)
    }

    // The bands are rotated seek bars, so their horizontal layout bounds become the vertical track.
    private fun setBandsVertically(l: Int, t: Int) {
        // Here l is the width and t the height. Each band gets a slot of width / bandSize, and its
        // unrotated span is height minus twice the name height, centred on the slot. Example at
        // one pixel per dp, 300 by 400 with three bands: slot 100, first band from -120 to 220,
        // centre 50, so after rotation about its centre it stands upright at x 50.
        val partialLength = l / bandSize
        val appCompatSeekBarHeight = partialLength
        var leftOffset = -t / 2 + appCompatSeekBarHeight / 2 + PixelUtil.dpToPx(context, BAND_NAME_HEIGHT).toInt()
        var rightOffset = t / 2 + appCompatSeekBarHeight / 2 - PixelUtil.dpToPx(context, BAND_NAME_HEIGHT).toInt()
        for (bandView in bandList) {

            val vertical = 20f
            val halfBandHeight = PixelUtil.dpToPx(context, vertical)
            // Top and bottom set the seek bar's thickness: a strip around mid-height, lifted by
            // the name height. In the example above they give 160 and 190.
            val top =
                (t / 2 - halfBandHeight).toInt() - PixelUtil.dpToPx(context, BAND_NAME_HEIGHT).toInt() + PixelUtil.dpToPx(
                    context,
                    10f
                ).toInt()
            val bottom =
                (t / 2 + halfBandHeight).toInt() - PixelUtil.dpToPx(context, BAND_NAME_HEIGHT).toInt()
            // Lifts each band above the value strip, connector, shadow and names added by setup,
            // so the thumbs stay visible and receive touches.
            bandView.bringToFront()
            bandView.layout(
                leftOffset,
                top,
                rightOffset,
                bottom
            )
            leftOffset += partialLength
            rightOffset += partialLength
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Nothing is placed until bands exist.
        if (bandSize == 0) return

        // Bands are laid out before the paths are built, because connect and draw read each
        // thumb's bounds, which depend on the size the bands are given here.
        valueLayout?.layout(0, 0, width, height)
        setBandsVertically(width, height)
        bandConnectorLayout?.layout(0, 0, width, height)
        bandConnectorLayout?.connect(bandList)
        bandConnectorShadowView?.layout(0, 0, width, height)
        bandConnectorShadowView?.draw(bandList)
        // The names take the bottom strip, twice the name height tall.
        bandNameLayout?.layout(
            0,
            (height - PixelUtil.dpToPx(context, BAND_NAME_HEIGHT * 2)).toInt(),
            width,
            height
        )
    }

    inner class BandValueLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
        defStyleRes: Int = 0
    ) :
        View(context, attrs, defStyle, defStyleRes) {

        var values: List<Int> = emptyList()

        private val textPaint = Paint()

        init {
            setBackgroundColor(Color.WHITE)

            // bandTextColor is read at construction, so it must already be set when setup runs;
            // init reads it before calling setup.
            textPaint.color = bandTextColor
            textPaint.textSize = PixelUtil.dpToPx(context, 15f)
            textPaint.textAlign = Paint.Align.CENTER

            draw()
        }

        private fun draw() {
            invalidate()
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            // Each value is centred in an equal slot, so value i sits at width/size * (i + 0.5).
            // An empty list draws nothing.
            if (values.isEmpty()) return
            val baseX = width / values.size
            var index = baseX / 2
            values.forEach {
                // The baseline sits half the name height below the top of this full-size white
                // strip.
                canvas.drawText(it.toString(), index.toFloat(), PixelUtil.dpToPx(context, BAND_NAME_HEIGHT / 2), textPaint)
                index += baseX
            }
        }
    }

    inner class BandNameLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
        defStyleRes: Int = 0
    ) :
        View(context, attrs, defStyle, defStyleRes) {

        var names: ArrayList<String> = ArrayList()

        private val textPaint = Paint()

        init {
            setBackgroundColor(Color.WHITE)

            textPaint.color = bandTextColor
            textPaint.textSize = PixelUtil.dpToPx(context, 15f)
            textPaint.textAlign = Paint.Align.CENTER

            draw()
        }

        private fun draw() {
            invalidate()
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            // Names use the same slot centres as the values and bands, so each label lines up
            // under its band. An empty list draws nothing.
            if (names.isEmpty()) return
            val baseX = width / names.size
            var index = baseX / 2
            names.forEach {
                canvas.drawText(it, index.toFloat(), (height / 2).toFloat(), textPaint)
                index += baseX
            }
        }
    }

    inner class BandConnectorLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
        defStyleRes: Int = 0
    ) :
        View(context, attrs, defStyle, defStyleRes) {

        private val pathPaint = Paint()
        private val path = Path()

        init {
            pathPaint.color = context.getColor(R.color.transparent)
            pathPaint.strokeWidth = PixelUtil.dpToPx(context, 5f)
            pathPaint.style = Paint.Style.STROKE
        }

        /**
         * For band i, x is the slot centre and y is height minus the thumb's centre along the
         * unrotated track, shifted by half the thumb width less twice the name height and the band
         * padding. The track is rotated, so a larger progress gives a smaller y and a higher
         * point.
         */
        fun connect(bandList: ArrayList<BandView>) {
            path.reset()
            bandList.forEachIndexed { index, jasperCoreEqBandView ->
                val padding = PixelUtil.dpToPx(context, BAND_NAME_HEIGHT * 2).toInt()
                val viewX =
                    (jasperCoreEqBandView.thumb.bounds.width() / 2 - padding - PixelUtil.dpToPx(
                        context, BAND_PADDING
                    )).toFloat()
                val baseX = width.toFloat() / bandList.size
                val viewY = jasperCoreEqBandView.thumb.bounds.centerX().toFloat()
                // Only the first point starts the subpath; (index + 1) * baseX - baseX / 2 is the
                // same slot-centre formula.
                if (index == 0) {
                    path.moveTo(baseX / 2 * (index + 1), height - viewY + viewX)
                } else {
                    path.lineTo((index + 1) * baseX - baseX / 2, height - viewY + viewX)
                }
            }
            invalidate()
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            canvas.drawPath(path, pathPaint)
        }
    }

    inner class BandConnectorShadowView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
        defStyleRes: Int = 0,
        private val startColor: Int,
        private val endColor: Int
    ) : View(context, attrs, defStyle, defStyleRes) {

        private val pathPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val path = Path()

        /**
         * Builds a closed polygon from the first slot centre on a baseline three name heights
         * above the bottom, through each thumb point computed as in connect, to the last slot
         * centre on that baseline. Closing it fills the area between the curve and the baseline.
         */
        fun draw(bandList: ArrayList<BandView>) {
            path.reset()
            val baseX = width.toFloat() / bandList.size
            path.moveTo(
                baseX / 2,
                height - PixelUtil.dpToPx(context, BAND_NAME_HEIGHT * 3)
            )
            bandList.forEachIndexed { index, jasperCoreEqBandView ->
                val padding = PixelUtil.dpToPx(context, BAND_NAME_HEIGHT * 2).toInt()
                val viewX =
                    jasperCoreEqBandView.thumb.bounds.width() / 2 - padding - PixelUtil.dpToPx(
                        context, BAND_PADDING
                    ).toInt()
                val baseX = width.toFloat() / bandList.size
                val viewY = jasperCoreEqBandView.thumb.bounds.centerX().toFloat()
                if (index == 0) {
                    path.lineTo((baseX / 2) * (index + 1), height - viewY + viewX)
                } else {
                    path.lineTo(((index + 1) * baseX) - (baseX / 2), height - viewY + viewX)
                }
            }
            path.lineTo(
                width.toFloat() - (width.toFloat() / bandList.size / 2),
                height - PixelUtil.dpToPx(context, BAND_NAME_HEIGHT * 3)
            )
            path.close()

            // The gradient runs top to bottom over the full height, from startColor to endColor;
            // the paint's default fill style paints the interior.
            pathPaint.shader = LinearGradient(
                0f, 0f, 0f, height.toFloat(), startColor, endColor, Shader.TileMode.MIRROR
            )

            invalidate()
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            canvas.drawPath(path, pathPaint)
        }
    }

    /**
     * Runs for user drags and programmatic changes alike, passing fromUser through. The listener
     * gets the level of every band, in band order with offset added back, not only the changed
     * one.
     */
    override fun onProgressChanged(seekbar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (seekbar == null) return
        val bandLevel = progress
        bandLevels[seekbar.id.toString()] = bandLevel
        bandConnectorLayout?.connect(bandList)
        bandConnectorShadowView?.draw(bandList)
        val levels = bandList.map { it.progress + offset }.toMutableList()
        listener?.onBandLevelChanged(seekbar.id, levels, fromUser)
        drawValues()
    }

    private fun drawValues() {
        val levels = bandList.map { it.progress + offset }.toMutableList()
        valueLayout?.values = levels
        valueLayout?.invalidate()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    /**
     * Ends a drag; onStartTrackingTouch does nothing.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        listener?.onTouchEventEnd()
    }

    inner class BandView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) : AppCompatSeekBar(context, attrs, defStyle) {
        /**
         * A rotation of 270 degrees about the view centre turns the horizontal bar upright with
         * its start at the bottom, so higher progress sits higher.
         */
        private val vertical = 270f

        init {
            rotation = vertical
        }
    }

    // Keeps the parent from stealing the gesture while a band is being dragged.
    private fun setOnTouchEvent(view: View) {
        // ACTION_DOWN and ACTION_UP toggle interception; the event then goes to the seek bar's own
        // handling, whose result is returned.
        view.setOnTouchListener { v, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN ->
                    view.parent.requestDisallowInterceptTouchEvent(true)
                MotionEvent.ACTION_UP ->
                    view.parent.requestDisallowInterceptTouchEvent(false)
            }
            v?.onTouchEvent(event) ?: true
        }
    }

    /**
     * onBandLevelChanged has an empty default body, so implementers must supply only
     * onTouchEventEnd.
     */
    interface EventListener {
        fun onBandLevelChanged(bandId: Int, levels: List<Int>, fromUser: Boolean) {
        }

        fun onTouchEventEnd()
    }

    /**
     * Placed after all property declarations because Kotlin runs initializers in order, and setup
     * needs bandList and the colours already set. Without attributes nothing is built, and
     * bandSize stays 0 until setBands and draw are called.
     */
    init {
        if (attrs != null) {
            val arr = context.theme.obtainStyledAttributes(attrs, R.styleable.EqualizerView, 0, 0)
            // Starts disabled, and setup copies this state to every band, so the bands stay inert
            // until setBandLevel enables them.
            this@EqualizerView.isEnabled = false

            bandSize = arr.getInteger(R.styleable.EqualizerView_bands, 3)
            progressDrawable = arr.getResourceId(R.styleable.EqualizerView_progressDrawable, R.drawable.seekbar_style)
            thumb = arr.getResourceId(R.styleable.EqualizerView_thumb, R.drawable.seekbar_thumb)
            startAccentColor = arr.getColor(R.styleable.EqualizerView_startFillColor, Color.YELLOW)
            // The end colour falls back to the start colour, which gives a flat fill.
            endAccentColor = arr.getColor(R.styleable.EqualizerView_endFillColor, startAccentColor)
            bandTextColor =
                arr.getColor(R.styleable.EqualizerView_bandTextColor, context.getColor(R.color.defaultEqualizerText))
            arr.recycle()

            setup()
        }
    }

    /**
     * Drops the listener, so further changes report to nobody.
     */
    fun clearListener() {
        listener = null
    }
}
