/*
 * Draws a horizontal slider as an Android view and maps between its value and the thumb's x
 * coordinate, using value, position, padding and size fields inherited from SliderControlBase.
 * Styled attributes read in getControlAttributes choose colors, sizes, optional markers and track
 * marks, and whether values grow right to left. Each onDraw first stores a frame matching the view
 * size, and getPositionForCurrentValue and isInTargetZone read that stored frame, so they follow
 * the size seen at the last draw. The drawing order is markers (when shown), full track, filled
 * track, track marks (when shown), then the shadowed thumb and its icon. The Paint, Path and RectF
 * objects used for drawing are static, so every instance overwrites the same objects on each draw.
 */
package com.galvemex.mobileapps.userinterface.common.controls.slider;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.galvemex.logan.userinterface.android.R;
import com.galvemex.mobileapps.userinterface.common.controls.slider.helpers.Geometry;
import com.galvemex.mobileapps.userinterface.common.controls.slider.helpers.ResizingBehavior;

/**
 * A horizontal slider control
 */

@SuppressWarnings({"unused", "WeakerAccess"})
public class HorizontalSliderControl extends SliderControlBase {

    // Reference frame of 300 by 70 held in originalFrame; drawSlider aspect-fills it into the view
    // to get the frame passed to the markers and track marks.
    private static final int ORIGINAL_WIDTH = 300;
    private static final int ORIGINAL_HEIGHT = 70;

    // Marker spacing unit as a fraction of the thumb radius; with a thumb radius of 20 each marker
    // needs about 14 pixels, which sets how many markers fit.
    private final float markerToThumbRadiusRatio = 0.7f;
    
    private int markerColor;
    private int markerBackgroundColor;
    private float markerThicknessPx;
    private float markersBottomMarginPx;
    // Not read from attributes, so eight marks are drawn unless this field is changed in code.
    private int numberOfTrackMarks = 8;
    private float trackMarkWidthPx;
    private float trackMarkHeightPx;
    private int trackMarkColor;
    private boolean areMarkersVisible;
    private boolean areTrackMarksVisible;
    private boolean isRightToLeft;

    // SRC_IN keeps the source only where the destination is already drawn; drawSlider uses it to
    // tint the thumb shadow shape with a single color.
    private static class GlobalCache {
        static PorterDuffXfermode blendModeSourceIn = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    }

    // Static scratch objects shared by all instances and reused on every draw to avoid allocating
    // in onDraw; each path is reset and each rect set again before use, so no value carries over
    // between draws.
    private static class CacheForHorizontalSlider {
        private static final Paint paint = new Paint();
        private static final Paint shadowPaint = new Paint();
        private static final RectF originalFrame = new RectF(0, 0, ORIGINAL_WIDTH, ORIGINAL_HEIGHT);
        private static final RectF resizedFrame = new RectF();
        private static final RectF rectangleRect = new RectF();
        private static final Path rectanglePath = new Path();
        private static final RectF rectangle2Rect = new RectF();
        private static final Path rectangle2Path = new Path();
        private static final RectF maximumTrackRect = new RectF();
        private static final Path maximumTrackPath = new Path();
        private static final RectF minimumTrackRect = new RectF();
        private static final Path minimumTrackPath = new Path();
        private static final float[] minimumTrackCornerRadii = new float[8];
        private static final RectF thumbRect = new RectF();
        private static final Path thumbPath = new Path();
        private static final RectF trackMarkRect = new RectF();
        private static final Path trackMarkPath = new Path();
    }

    public HorizontalSliderControl(Context context) {
        super(context);
    }

    public HorizontalSliderControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalSliderControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void getControlAttributes(Context context, AttributeSet attrs) {
        super.getControlAttributes(context, attrs);
        // getDimension returns pixels, so the numeric defaults below are pixel values, not dp.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HorizontalSlider, 0, 0);
        try {
            markerColor = typedArray.getColor(R.styleable.HorizontalSlider_markerColor, Color.BLACK);
            markerBackgroundColor = typedArray.getColor(R.styleable.HorizontalSlider_markerBackgroundColor, Color.BLACK);
            markerThicknessPx = typedArray.getDimension(R.styleable.HorizontalSlider_markerThickness, 1);
            markersBottomMarginPx = typedArray.getDimension(R.styleable.HorizontalSlider_markersBottomMargin, 2);
            areMarkersVisible = typedArray.getBoolean(R.styleable.HorizontalSlider_showMarkers, false);
            areTrackMarksVisible = typedArray.getBoolean(R.styleable.HorizontalSlider_showTrackMarks, false);
            trackMarkWidthPx = typedArray.getDimension(R.styleable.HorizontalSlider_trackMarkWidth, 2);
            trackMarkHeightPx = typedArray.getDimension(R.styleable.HorizontalSlider_trackMarkHeight, 6);
            trackMarkColor = typedArray.getColor(R.styleable.HorizontalSlider_trackMarkColor, Color.YELLOW);
            isRightToLeft = typedArray.getBoolean(R.styleable.HorizontalSlider_isRightToLeft, false);
        } finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            typedArray.recycle();
        }
    }

    /**
     * Calculates the difference between the current position and the position of the thumb center
     * that corresponds to the current value.
     * The sign is inverted when the slider runs from right to left.
     * @param frame The rectangle in which the slider will be drawn
     */
    @Override
    protected float getDeltaPosition(RectF frame) {
        // Example: thumb center for the value at 140 and currentPosition at 150 gives 10; right to
        // left the same offset gives -10, so moving left still means a larger value.
        float thumbPosition = getPositionForCurrentValue();
        int signum = isRightToLeft ? -1 : 1;
        return signum * (currentPosition - thumbPosition);
    }

    @Override
    protected boolean isInTargetZone(float x, float y) {
        RectF frame = getCurrentFrame();
        // Hit box is a square of half-size targetRadiusPx around the thumb center, whose y is the
        // middle of the stored frame; with a radius of 30 and height 70, y from 5 to 65 counts.
        return Math.abs(x - currentPosition) <= targetRadiusPx && Math.abs(y - frame.height() / 2) <= targetRadiusPx;
    }

    /**
     * It is the X coordinate of the center of the thumb that corresponds to the current value
     */
    @Override
    protected float getPositionForCurrentValue() {
        // Uses the frame stored by the last onDraw, not the live view size.
        RectF frame = getCurrentFrame();
        float relevantDimension = getSlidingRange(frame);
        float minimumTrackStart = Geometry.getLeftX(frame, relevantDimension, 0);
        // Right to left the offset is measured from the maximum, so the minimum value lands at the
        // right end of the range.
        float numerator = isRightToLeft ? maximumValue - currentValue : currentValue - minimumValue;
        float denominator = getValueRange();
        // Example: a range of 260 pixels, values 0 to 10 and current value 5 give 5 * 260 / 10 =
        // 130 added to the start; a zero value range puts the thumb in the middle instead of
        // dividing by zero.
        return minimumTrackStart + (denominator != 0 ? numerator * relevantDimension / denominator : relevantDimension / 2);
    }

    @Override
    protected float getSlidingRange(RectF frame) {
        // Margin is removed from both ends; a width of 300 with a margin of 20 gives 260 pixels of
        // travel.
        return frame.width() - getSlidingMargin() * 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The frame is rebuilt from the view size on every draw so position and hit-test methods
        // use the current size.
        setCurrentFrame(new RectF(0, 0, getWidth(), getHeight()));
        drawSlider(canvas, getCurrentFrame());
    }

    private void drawSlider(Canvas context, RectF frame) {

        // Aspect fill scales the 300 by 70 reference frame to cover the view while keeping its
        // proportions.
        final ResizingBehavior resizing = ResizingBehavior.AspectFill;
        final RectF targetRect = frame;

        final Paint paint = CacheForHorizontalSlider.paint;

        context.save();

        RectF resizedFrame = CacheForHorizontalSlider.resizedFrame;
        // resizedFrame is passed to the marker drawing. The translation origin and the sizes below
        // are taken from the unscaled target frame.
        Geometry.resizingBehaviorApply(resizing, CacheForHorizontalSlider.originalFrame, targetRect, resizedFrame);

        // The frame from onDraw starts at 0, 0, so this translation is zero here; the final
        // restore undoes it.
        context.translate(targetRect.left, targetRect.top);

        PointF resizedSize = new PointF(targetRect.width(), targetRect.height());
        PointF thumbSize = new PointF(thumbRadiusPx * 2, thumbRadiusPx * 2);
        // Full track spans the view width minus padding on both sides.
        float existingWidth = resizedSize.x - paddingPx * 2;
        float maximumTrackWidth = existingWidth;
        // The filled track runs from the padding to the thumb center, measured in view pixels. In
        // right-to-left mode it runs from the thumb center to the right padding.
        float minimumTrackWidth = isRightToLeft ? resizedSize.x - paddingPx - currentPosition : currentPosition - paddingPx;
        // Top-left corner of the thumb oval, one radius left of and above its center.
        PointF thumbPosition = new PointF(currentPosition - thumbRadiusPx, resizedSize.y / 2 - thumbRadiusPx);
        // Track is centered vertically; a height of 70 and thickness of 4 put its top at 33.
        PointF maximumTrackPosition = new PointF(paddingPx, (resizedSize.y - trackThicknessPx) / 2);
        PointF minimumTrackPosition = new PointF(isRightToLeft ? currentPosition : paddingPx, (resizedSize.y - trackThicknessPx) / 2);

        // Draw markers if they are visible
        if (areMarkersVisible) {
            drawMarkers(context, resizedFrame);
        }

        // Maximum track
        RectF maximumTrackRect = CacheForHorizontalSlider.maximumTrackRect;
        maximumTrackRect.set(maximumTrackPosition.x, maximumTrackPosition.y, maximumTrackPosition.x + maximumTrackWidth, maximumTrackPosition.y + trackThicknessPx);
        Path maximumTrackPath = CacheForHorizontalSlider.maximumTrackPath;
        maximumTrackPath.reset();
        maximumTrackPath.addRoundRect(maximumTrackRect, trackCornerRadiusPx, trackCornerRadiusPx, Path.Direction.CW);

         // Maximum track - paint
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        int maximumTrackColor = isEnabled() ? this.maximumTrackColor : this.maximumTrackColorDisabled;
        paint.setColor(maximumTrackColor);

        // Maximum track - draw
        context.drawPath(maximumTrackPath, paint);

        // Minimum track
        RectF minimumTrackRect = CacheForHorizontalSlider.minimumTrackRect;
        minimumTrackRect.set(minimumTrackPosition.x, minimumTrackPosition.y, minimumTrackPosition.x + minimumTrackWidth, minimumTrackPosition.y + trackThicknessPx);
        Path minimumTrackPath = CacheForHorizontalSlider.minimumTrackPath;
        minimumTrackPath.reset();
        // Corner radius is capped at half the shorter side so a short fill near the track end
        // still forms a valid rounded shape.
        float radius = Math.min(Math.min(minimumTrackRect.width(), minimumTrackRect.height()) / 2, trackCornerRadiusPx);
        // The eight values are x and y radii for top-left, top-right, bottom-right and bottom-left
        // in turn, so only the left corners of the fill are rounded.
        float[] cornerRadii = CacheForHorizontalSlider.minimumTrackCornerRadii;
        cornerRadii[1] = radius;
        cornerRadii[0] = radius;
        cornerRadii[3] = 0;
        cornerRadii[2] = 0;
        cornerRadii[5] = 0;
        cornerRadii[4] = 0;
        cornerRadii[7] = radius;
        cornerRadii[6] = radius;
        minimumTrackPath.addRoundRect(minimumTrackRect, cornerRadii, Path.Direction.CW);

        // Minimum track - paint
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        int minimumTrackColor = isEnabled() ? this.minimumTrackColor : this.minimumTrackColorDisabled;
        paint.setColor(minimumTrackColor);

        // Minimum track - draw
        context.drawPath(minimumTrackPath, paint);

        // Track marks - draw if they are visible
        if (areTrackMarksVisible) {
            // Drawn after both tracks so the marks show over the fill, and before the thumb so the
            // thumb covers them.
            drawTrackMarks(context, resizedFrame);
        }

        // Thumb
        thumbRect = CacheForHorizontalSlider.thumbRect;
        thumbRect.set(thumbPosition.x, thumbPosition.y, thumbPosition.x + thumbSize.x, thumbPosition.y + thumbSize.y);
        Path thumbPath = CacheForHorizontalSlider.thumbPath;
        thumbPath.reset();
        thumbPath.addOval(thumbRect, Path.Direction.CW);

        // Thumb - paint
        paint.reset();
        // Only anti-aliasing is set before the copy below, so the shadow paint starts with default
        // style and color.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);

        // Thumb - shadow
        context.saveLayerAlpha(null, 255);
        context.translate(thumbShadow.dx, thumbShadow.dy);
        Paint shadowPaint = CacheForHorizontalSlider.shadowPaint;
        shadowPaint.set(paint);
        thumbShadow.setBlurOfPaint(shadowPaint);
        context.drawPath(thumbPath, shadowPaint);
        // The inner layer is filled with one color and merged with SRC_IN on restore, so the color
        // appears only where the shadow shape was drawn.
        shadowPaint.setXfermode(GlobalCache.blendModeSourceIn);

        context.saveLayer(null, shadowPaint);
        // Uses the disabled shadow's color while the view is disabled.
        int color = isEnabled() ? thumbShadow.color : thumbShadowDisabled.color;
        context.drawColor(color);
        context.restore();
        // Both restores must run before the thumb is drawn, or the thumb would be offset and
        // tinted with the shadow.
        context.restore();

        // Thumb - draw
        paint.setStyle(Paint.Style.FILL);
        int thumbColor = isEnabled() ? this.thumbColor : this.thumbColorDisabled;
        paint.setColor(thumbColor);
        context.drawPath(thumbPath, paint);

        // Icon is drawn after the thumb fill so it sits on top, still inside the saved state.
        drawThumbIcon(context);

        // Matches the save at the start of drawSlider.
        context.restore();
    }

    private void drawMarkers(Canvas context, RectF frame) {

        final Paint paint = CacheForHorizontalSlider.paint;

        float halfMarkerThickness = markerThicknessPx / 2;
        // Space between the outer edges of the first and last marker, so both stay inside the
        // padding.
        float usefulSpace = frame.width() - 2 * paddingPx - markerThicknessPx;

        // The maximum number of markers is determined by the available space (minus padding) and how much a marker is close to a thumb
        int maxNumberOfMarkers = (int)(usefulSpace / (thumbRadiusPx * markerToThumbRadiusRatio));

        // If the maximum number is an odd number, increment it by one, becoming an even number
        if ((maxNumberOfMarkers % 2) != 0) {
            // An even count gives an odd number of markers, since the loop below includes both
            // ends, so one marker falls on the middle. Example: width 300, padding 10, thickness 2
            // and thumb radius 20 give 278 / 14 = 19, raised to 20, so 21 markers.
            maxNumberOfMarkers++;
        }

        // In that example markerStep is 278 / 20 = 13.9, and the last marker center lands at 11 +
        // 278 = 289, one half-thickness inside the right padding.
        float markerStep = usefulSpace / maxNumberOfMarkers;  // Create markers with equal spacing between them

        // Markers end markersBottomMarginPx above the top edge of a centered track.
        float bottomY = frame.top + (frame.height() - trackThicknessPx) / 2 - markersBottomMarginPx;  // Bottom Y of markers
        float leftX = 0;  // Left x of each marker (initialized)
        float topY = 0;  // Top y of each marker (initialized)

        // Center of the leftmost marker is half a marker further from the padding
        float firstMarkerX = paddingPx + halfMarkerThickness;

        // Tall profile peaks at 1.25 thumb radii; the background profile uses the marker thickness
        // as its peak and a narrower spread of four steps.
        float markerTallProfileAmplitude = thumbRadiusPx * 1.25f;
        float markerTallProfileSigma = markerStep * 5.5f;
        float markerOtherProfileSigma = markerStep * 4.0f;
        float markerOtherProfileAmplitude = markerThicknessPx;

        for (int markerIndex = 0; markerIndex <= maxNumberOfMarkers; markerIndex++) {

            float markerCenterX = markerIndex * markerStep + firstMarkerX;
            leftX = markerCenterX - halfMarkerThickness;

            // Both profiles are computed with currentPosition passed in, so marker heights change
            // as the thumb moves.
            float fullProfile = Geometry.gaussian(markerCenterX, markerTallProfileAmplitude, currentPosition, markerTallProfileSigma);
            // Marker height is never less than its thickness, so distant markers stay visible as
            // round dots.
            topY = bottomY - Math.max(fullProfile, markerThicknessPx);
            float background = Geometry.gaussian(markerCenterX, markerOtherProfileAmplitude, currentPosition, markerOtherProfileSigma);
            float bottomYMarkerBackground = bottomY - background;

            float distanceFromThumb = Math.abs(currentPosition - markerCenterX);
            // Distance zero gives infinity, which the cap turns into 1. Example with a step of
            // 13.9: a marker three steps away gets 1, six steps away gets 0.25, so alpha 63.
            double foregroundAlphaFraction = Math.min(Math.pow(3 * markerStep / distanceFromThumb, 2), 1);  // 1 for markers near the thumb, approaching 0 for markers far from the thumb
            int foregroundAlpha = (int) (foregroundAlphaFraction * 255);

            // Background layer of the markers
            float retinaHorizontalExpansion = 0;
            RectF rectangleRect = CacheForHorizontalSlider.rectangleRect;
            rectangleRect.set(leftX - retinaHorizontalExpansion, topY, leftX + markerThicknessPx + retinaHorizontalExpansion, bottomYMarkerBackground);
            Path rectanglePath = CacheForHorizontalSlider.rectanglePath;
            rectanglePath.reset();
            rectanglePath.addRoundRect(rectangleRect, halfMarkerThickness, halfMarkerThickness, Path.Direction.CW);

            // Background layer of the markers - paint
            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            // Layer alpha never drops below 60, so even far markers keep a faint background.
            int roundedParallaxAlpha = Math.max(60, foregroundAlpha * (5));

            paint.setColor(markerBackgroundColor);
            context.saveLayerAlpha(null, roundedParallaxAlpha);

            // Background layer of the markers - draw
            context.drawPath(rectanglePath, paint);
            context.restore();

            // Foreground layer of the markers - draw only if it is opaque enough
            if (foregroundAlpha > 255 * 0.1) {
                context.saveLayerAlpha(null, roundedParallaxAlpha);

                // Foreground layer of the markers - draw
                RectF rectangle2Rect = CacheForHorizontalSlider.rectangle2Rect;
                rectangle2Rect.set(leftX - retinaHorizontalExpansion, topY, leftX + markerThicknessPx + retinaHorizontalExpansion, bottomYMarkerBackground);
                Path rectangle2Path = CacheForHorizontalSlider.rectangle2Path;
                rectangle2Path.reset();
                rectangle2Path.addRoundRect(rectangle2Rect, halfMarkerThickness, halfMarkerThickness, Path.Direction.CW);

                // Foreground layer of the markers - paint
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(markerColor);

                context.drawPath(rectangle2Path, paint);
                context.restore();
            }
        }
    }

    private void drawTrackMarks(Canvas context, RectF frame) {

        final Paint paint = CacheForHorizontalSlider.paint;

        float width = frame.width() - 2 * paddingPx;
        // Marks split the width into numberOfTrackMarks + 1 equal gaps and none sits at either
        // end; with 280 pixels and eight marks the spacing is about 31.1.
        float spacing = width / (numberOfTrackMarks + 1);

        // Marks are centered vertically in the frame, independent of the track thickness.
        float topY = frame.top + (frame.height() - trackMarkHeightPx) / 2;

        for (int i = 1; i <= numberOfTrackMarks; i++) {

            // Current track mark x coordinates
            float leftX = paddingPx + i * spacing - trackMarkWidthPx / 2;

            // Track mark
            RectF trackMarkRect = CacheForHorizontalSlider.trackMarkRect;
            trackMarkRect.set(leftX, topY, leftX + trackMarkWidthPx, topY + trackMarkHeightPx);
            Path trackMarkPath = CacheForHorizontalSlider.trackMarkPath;
            trackMarkPath.reset();
            trackMarkPath.addRoundRect(trackMarkRect, trackCornerRadiusPx, trackCornerRadiusPx, Path.Direction.CW);

            // Track mark - paint
            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(trackMarkColor);

            context.drawPath(trackMarkPath, paint);
        }
    }

    /** In this class, only the x coordinate is relevant */
    @Override
    protected float getRelevantDimension(float x, float y) {
        // Horizontal sliders track the touch x only; y is ignored.
        return x;
    }

    /**
     * In this class, there is nothing to calculate
     */
    @Override
    protected void calculateThumbRect() {
    }
}
