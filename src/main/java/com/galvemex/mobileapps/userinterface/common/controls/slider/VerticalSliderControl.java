/*
 * Implements a vertical slider that sizes itself, maps values to y positions with the maximum at
 * the top, and draws a rounded track, a differently colored section below the thumb, a pair of
 * tick marks and a thumb with a blurred shadow. onMeasure stores the frame and recomputes
 * currentPosition, which the draw and hit-test code then read. onDraw goes through drawSlider,
 * which draws in a fixed order: track, ticks, thumb geometry, thumb. calculateThumbRect must run
 * before drawThumb because drawThumb reads thumbRect.
 */
package com.galvemex.mobileapps.userinterface.common.controls.slider;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.galvemex.logan.userinterface.android.R;
import com.galvemex.mobileapps.userinterface.common.controls.drawingkit.DrawingKit;
import com.galvemex.mobileapps.userinterface.common.controls.slider.helpers.Geometry;

import java.util.Stack;

public class VerticalSliderControl extends SliderControlBase {
    /**
     * Only the 300 dp height is read here: converted to pixels, it becomes the measured height
     * when the parent leaves the height UNSPECIFIED.
     */
    private static final RectF originalFrameDP = new RectF(0.0f, 0.0f, 130.0f, 300.0f);
    /**
     * Set from the isMicAttenuationIconShown XML attribute (default false) and through
     * setIsMicAttenuationIconShown; VolumeSliderControl draws its icon only when this is true.
     */
    protected boolean isMicAttenuationIconShown;

    public VerticalSliderControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalSliderControl(Context context) {
        super(context);
    }

    public VerticalSliderControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int measuredWidth  = MeasureSpec.getSize(widthMeasureSpec);
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);

        int width  = getDefaultWidth();
        int height = (int)DrawingKit.convertDPtoPX(getContext(), (int)originalFrameDP.height());

        // Height takes the spec size for both AT_MOST and EXACTLY, so a wrap_content height fills
        // the space offered. Width under AT_MOST is instead capped at the smaller of the default
        // width and the offered size.
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.EXACTLY) {
            height = measuredHeight;
        }

        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, measuredWidth);
        } else if (widthMode == MeasureSpec.EXACTLY) {
            width = measuredWidth;
        }

        setMeasuredDimension(width, height);

        // The frame must be stored before currentPosition is recomputed, because
        // getPositionForValue reads getCurrentFrame(). A new size therefore moves the thumb to
        // match the unchanged value.
        setCurrentFrame(new RectF(0, 0, width, height));

        currentPosition = getPositionForCurrentValue();
    }

    public void setIsMicAttenuationIconShown(boolean isShown) {
        isMicAttenuationIconShown = isShown;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        RectF frame = getCurrentFrame();
        drawSlider(canvas, frame);
    }

    @Override
    protected void getControlAttributes(Context context, AttributeSet attrs) {
        super.getControlAttributes(context, attrs);

        // The dimension defaults are raw pixels, not dp, so a missing tickWidth gives 6 px. The
        // finally block recycles the TypedArray even if a lookup throws.
        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.VerticalSlider, 0, 0);
        try {
            tickColor = a.getColor(R.styleable.VerticalSlider_tickColor, Color.BLACK); // Default black
            tickWidthPx = a.getDimension(R.styleable.VerticalSlider_tickWidth, 6);
            tickHeightPx = a.getDimension(R.styleable.VerticalSlider_tickHeight, 1);
            tickOffsetPx = a.getDimension(R.styleable.VerticalSlider_tickOffset, 8);
            isMicAttenuationIconShown = a.getBoolean(R.styleable.VerticalSlider_isMicAttenuationIconShown, false);
        } finally {
            a.recycle();
        }
    }

    @Override
    protected float getDeltaPosition(RectF frame) {
        // Positive when the drawn thumb sits above the y that currentValue maps to, since y grows
        // downward. The frame argument is not read.
        return getPositionForCurrentValue() - currentPosition;
    }

    @Override
    protected boolean isInTargetZone(float xPosition, float yPosition) {
        // The hit test is an axis-aligned square with half-side targetRadiusPx, centred on the
        // frame's horizontal middle and the thumb's y. With a radius of 22, a touch at (middle +
        // 20, currentPosition − 20) counts.
        return Math.abs(xPosition - (getCurrentFrame().width() / 2.0f)) <= targetRadiusPx &&
                Math.abs(yPosition - currentPosition) <= targetRadiusPx;
    }

    @Override
    protected float getRelevantDimension(float width, float height) {
        return height;
    }

    @Override
    protected float getPositionForCurrentValue() {
        return getPositionForValue(currentValue);
    }

    @Override
    protected float getSlidingRange(RectF frame) {
        // With a 300 px frame and a 20 px sliding margin, values map over 260 px.
        return frame.height() - (getSlidingMargin() * 2);
    }

    @Override
    public boolean getIsCurrentPositionAtMinEndRange() {
        // minPositionLimit uses the same formula as getPositionForValue(minimumValue), which is
        // the lowest y. The result is true only when the value is exactly the minimum and the
        // thumb is drawn at or below that y.
        float minPositionLimit = Geometry.getTopY(getCurrentFrame(), getSlidingRange(getCurrentFrame())) +
                ((maximumValue - minimumValue) * getSlidingRange(getCurrentFrame())/ getValueRange());
        return (currentValue == minimumValue) && (minPositionLimit <= currentPosition);
    }

    private float getPositionForValue(float value) {
        RectF frame = getCurrentFrame();
        float range = getSlidingRange(frame);

        // The maximum maps to the top: y = topY + (maximumValue − value) × range /
        // getValueRange(). With topY 20, range 200, values 0..10 and a value range of 10, value 10
        // gives 20, value 5 gives 120 and value 0 gives 220.
        float slidingRange = Geometry.getTopY(frame, range) +
                ((maximumValue - value) * range/ getValueRange());

        return slidingRange;
    }

    private int getDefaultWidth() {
        // Takes the largest of three widths: the touch-target diameter, the thumb diameter plus
        // padding on both sides, and half the track plus the tick offset and tick width. With
        // target 22, thumb 12, padding 4, track 4, offset 8 and tick 6, that is max(44, 32, 16) =
        // 44 px.
        return (int)Math.max(
                targetRadiusPx * 2,
                Math.max((thumbRadiusPx + paddingPx) * 2,
                        (trackThicknessPx / 2) + tickOffsetPx + tickWidthPx));
    }

    private float getSliderLength() {
        // The drawn track length uses paddingPx at each end, while values are placed using the
        // sliding margin in getSlidingRange.
        return getCurrentFrame().height() - paddingPx * 2;
    }

    private float getOffsetFromCenterX() {
        return 0f;
    }

    private PointF getRailTopLeft(float length) {
        return Geometry.getTopLeftPoint(getCurrentFrame(), trackThicknessPx, length, getOffsetFromCenterX());
    }

    @Override
    protected void calculateThumbRect() {
        // A position of exactly 0 is read as not yet computed, so a thumb that really is at y 0 is
        // recomputed from the value.
        if (currentPosition == 0f) {
            currentPosition = getPositionForCurrentValue();
        }

        float sliderLength = getSliderLength();
        PointF sliderTopLeft = getRailTopLeft(sliderLength);

        // Centres the thumb horizontally on the rail and vertically on currentPosition. With rail
        // x 60, track 4 and radius 12, the left edge is 50, the top is currentPosition − 12 and
        // the size is 24.
        PointF thumbTopLeft = new PointF(
                sliderTopLeft.x + (trackThicknessPx / 2) - thumbRadiusPx,
                currentPosition - thumbRadiusPx);
        float thumbSize = thumbRadiusPx * 2;
        thumbRect = Geometry.RectF(thumbTopLeft, thumbSize, thumbSize);
    }

    private void drawSlide(Canvas canvas, float sliderLength, float currentPositionY, float currentPositionHeight, PointF sliderTopLeft) {
        //Maximum track
        RectF sliderTrack = Geometry.RectF(sliderTopLeft, trackThicknessPx, sliderLength);
        // The full track is drawn first in the maximum color, with a corner radius of half its
        // thickness so the ends are round.
        Path trackPath = new Path();
        trackPath.addRoundRect(
                sliderTrack, trackThicknessPx / 2, trackThicknessPx / 2, Path.Direction.CW);
        slidePaint.setColor(isEnabled() ? maximumTrackColor : maximumTrackColorDisabled);
        canvas.drawPath(trackPath, slidePaint);

        //Minimum track
        RectF minimumTrack = new RectF(
                sliderTopLeft.x,
                currentPositionY,
                sliderTopLeft.x + trackThicknessPx,
                currentPositionY + currentPositionHeight);
        // This section runs from the thumb's y down by currentPositionHeight and is painted over
        // the full track, so the part below the thumb shows the minimum color.
        Path minimumTrackPath = new Path();
        minimumTrackPath.addRoundRect(
                minimumTrack,
                trackThicknessPx / 2, trackThicknessPx / 2,
                Path.Direction.CW);
        slidePaint.setColor(isEnabled() ? minimumTrackColor : minimumTrackColorDisabled);
        canvas.drawPath(minimumTrackPath, slidePaint);
    }

    private void drawThumb(Canvas canvas, Stack<Matrix> transformationStack) {
        Path thumbPath = new Path();
        thumbPath.addOval(thumbRect, Path.Direction.CW);
        // The paint is rebuilt on each draw so that changes to thumbColor and the enabled state
        // apply; when disabled, thumbColorDisabled replaces the color.
        thumbFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbFillPaint.setStyle(Paint.Style.FILL);
        thumbFillPaint.setColor(thumbColor);
        if (!isEnabled()) {
            thumbFillPaint.setColor(thumbColorDisabled);
        }
        // The shadow is drawn in its own layer, so the later SRC_IN composite affects only the
        // shadow pixels and not the track beneath.
        canvas.saveLayerAlpha(null, 255);
        transformationStack.push(new Matrix(transformationStack.peek()));
        if (!isInEditMode()) {

            // Undoing the top matrix, translating, and then reapplying the matrix puts the shadow
            // offset in untransformed units. With the identity matrix that drawSlider pushes, this
            // is just a shift by dx and dy.
            Matrix invertedM = new Matrix();
            transformationStack.peek().invert(invertedM);
            canvas.concat(invertedM);

            canvas.translate(thumbShadow.dx, thumbShadow.dy);
            canvas.concat(transformationStack.peek());
            Paint ovalPaint = new Paint(thumbFillPaint);
            // The blur is applied only for a positive radius; a zero radius leaves a sharp offset
            // oval.
            if (thumbShadow.radius > 0) {
                ovalPaint.setMaskFilter(new BlurMaskFilter(thumbShadow.radius, BlurMaskFilter.Blur.NORMAL));
            }

            canvas.drawPath(thumbPath, ovalPaint);
            // A layer opened with SRC_IN keeps its contents only where the blurred oval has
            // coverage, so the solid drawColor fill becomes a shadow-colored copy of the blurred
            // shape.
            ovalPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.saveLayer(null, ovalPaint);

            transformationStack.push(new Matrix(transformationStack.peek()));
            canvas.drawColor((isEnabled() ? thumbShadow : thumbShadowDisabled).color);
            transformationStack.pop();

            canvas.restore();
        }
        // These pops and restores match the earlier pushes and saves, so the canvas and the
        // caller's stack return to their previous state before the crisp thumb is drawn over its
        // shadow.
        transformationStack.pop();
        canvas.restore();

        canvas.drawPath(thumbPath, thumbFillPaint);
        // The icon is drawn after the fill so that it appears on top of the thumb.
        drawThumbIcon(canvas);
    }

    private void drawTicks(Canvas canvas, RectF frame) {
        // By default the ticks sit at Geometry.getTopY for a height of tickHeightPx. When the
        // range spans zero (for example −10..10), they mark the y of zero instead.
        float tickY = Geometry.getTopY(frame, tickHeightPx);

        if (maximumValue >= 0 && minimumValue <= 0) {
            tickY = getPositionForValue(0);
        }

        // Each tick leaves a gap of trackThicknessPx + tickOffsetPx from the centre. With centre
        // 65, track 4, offset 8 and width 6, the left tick spans 47–53 and the right tick spans
        // 77–83.
        float positionCenterX = frame.centerX() + getOffsetFromCenterX();

        //Draw left tick
        float leftTickX = positionCenterX - trackThicknessPx - tickOffsetPx - tickWidthPx;
        drawTick(canvas, new PointF(leftTickX, tickY));

        //Draw right tick
        float rightTickX = positionCenterX + trackThicknessPx + tickOffsetPx;
        drawTick(canvas, new PointF(rightTickX, tickY));
    }

    private void drawTick(Canvas canvas, PointF tickTopLeft) {
        RectF tickRect = Geometry.RectF(tickTopLeft, tickWidthPx, tickHeightPx);
        Path tickPath = new Path();
        tickPath.addRect(tickRect, Path.Direction.CW);
        slidePaint.setColor(isEnabled() ? maximumTrackColor : maximumTrackColorDisabled);
        // This second setColor is the one in effect when the path is drawn, so ticks use
        // tickColor.
        slidePaint.setColor(tickColor);
        canvas.drawPath(tickPath, slidePaint);
    }

    private void drawSlider(Canvas canvas, RectF frame) {
        // The stack starts with one identity matrix, which drawThumb copies, inverts and pops back
        // to.
        Stack<Matrix> transformationStack = new Stack<>();
        Matrix matrix = new Matrix();
        transformationStack.push(new Matrix(matrix));

        if (currentPosition == 0f) {
            currentPosition = getPositionForCurrentValue();
        }

        float sliderLength = getSliderLength();
        PointF sliderTopLeft = getRailTopLeft(sliderLength);

        float currentPositionY = currentPosition;
        // Measures from the thumb's y down to the bottom padding edge: a 300 px frame with 10 px
        // padding and the thumb at 120 gives 170.
        float currentPositionHeight = frame.height() - paddingPx - currentPositionY;

        drawSlide(canvas, sliderLength, currentPositionY, currentPositionHeight, sliderTopLeft);
        drawTicks(canvas, frame);
        // thumbRect is refreshed from currentPosition immediately before drawThumb reads it, and
        // the thumb is drawn last so it covers the track and ticks.
        calculateThumbRect();
        drawThumb(canvas, transformationStack);
    }

    public boolean getIsMicAttenuationIconShown() { return isMicAttenuationIconShown; }
}
