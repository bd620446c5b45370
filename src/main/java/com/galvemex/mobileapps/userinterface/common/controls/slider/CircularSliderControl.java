package com.galvemex.mobileapps.userinterface.common.controls.slider;

import android.content.Context;
import android.content.res.TypedArray;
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
import android.util.SizeF;

import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;

import com.galvemex.logan.userinterface.android.R;
import com.galvemex.mobileapps.application.DiscreteRange;
import com.galvemex.mobileapps.userinterface.common.controls.drawingkit.DrawingKit;
import com.galvemex.mobileapps.userinterface.common.controls.drawingkit.PaintCodeColor;
import com.galvemex.mobileapps.userinterface.common.controls.drawingkit.PaintCodeShadow;
import com.galvemex.mobileapps.userinterface.common.controls.slider.helpers.Geometry;
import com.galvemex.mobileapps.userinterface.common.controls.slider.helpers.ResizingBehavior;

import java.util.Stack;

/**
 * The custom Android UI component for the circular slider control
 */
@SuppressWarnings("All")
public class CircularSliderControl extends SliderControlBase
{
    /**
     * Creates a new instance of this class
     *
     * @param context the context linked to this view
     */
    public CircularSliderControl(Context context)
    {
        super(context);
    }

    /**
     * Creates a new instance of this class
     *
     * @param context the context linked to this view
     * @param attrs   the set of attributes that were originally set in XML
     */
    public CircularSliderControl(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * Creates a new instance of this class
     *
     * @param context      the context linked to this view
     * @param attrs        the set of attributes that were originally set in XML
     * @param defStyleAttr the style resource that applies to this View
     */
    public CircularSliderControl(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    /*
    Constants
   */

    private static final int ORIGINAL_WIDTH = 300;
    /**
     * Design-space size of the drawing. It is fitted into the view frame with aspect-fill in
     * drawSlider.
     */
    private static final int ORIGINAL_HEIGHT = 250;
    private static final int ORIGINAL_OFFSET_X = 30;
    private static final int ORIGINAL_OFFSET_Y = 34;

    /*
        Private Properties
     */

    private float trackRadius;
    /**
     * Recomputed on every draw, and read by getRelevantDimension for touch handling. Touches are
     * therefore only meaningful after the first draw.
     */
    private PointF trackCentre;
    private float trackOffsetX;
    private float trackOffsetY;

    private SizeF thumbArrowSize;

    private float tickRadius;
    private float tickMargin;

    /**
     * Angles are in degrees, counter-clockwise from the positive x axis. Higher values sit at
     * smaller angles, so the position decreases from startAngle as the value grows.
     */
    private float startAngle;
    /**
     * Angle of the maximum value, set by updateRange. It is the lower bound of the allowed
     * position.
     */
    private float rangeEndAngle;
    /**
     * The value span mapped onto the full track. Together with stepValue it fixes the angle of one
     * step.
     */
    private float totalValueRange;

    private int availableRangeTrackColor;
    private int availableRangeTrackColorDisabled;
    private int shadowColor;

    /**
     * Screen position of the thumb centre from the last draw. Hit testing in isInTargetZone
     * depends on it.
     */
    private PointF thumbCentre;

    /*
        Protected Methods
     */

    /*
        (non-Javadoc)
        @see SliderControlBase#onDraw(Canvas)
     */

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        /* Use the view's current size as the frame */

        final RectF frame = new RectF(0, 0, this.getWidth(), this.getHeight());

        this.setCurrentFrame(frame);

        /* Draw the slider */

        this.drawSlider(canvas, this.getCurrentFrame());
    }

    /*
        (non-Javadoc)
        @see SliderControlBase#initializeSlider(Context, AttributeSet)
     */
    
    @Override
    protected void initializeSlider(Context context, AttributeSet attributeSet)
    {
        // The base setup runs first, then the fixed discrete range replaces whatever range it set.
        super.initializeSlider(context, attributeSet);

        /* Set the discrete value range for the circular slider */

        final DiscreteRange discreteValueRange = new DiscreteRange(16, 15, 10, 18);

        this.setDiscreteRange(discreteValueRange);
    }

    /*
        (non-Javadoc)
        @see SliderControlBase#getControlAttributes(Context, AttributeSet)
     */
    
    @Override
    protected void getControlAttributes(Context context, AttributeSet attributeSet)
    {
        super.getControlAttributes(context, attributeSet);

        // The array must be recycled, hence the try/finally, even if reading a value throws.
        final TypedArray attributes = context.obtainStyledAttributes(attributeSet, R.styleable.CircularSlider, 0, 0);

        try
        {
            this.availableRangeTrackColor = attributes.getColor(R.styleable.CircularSlider_availableRangeTrackColor, Color.DKGRAY);
            this.availableRangeTrackColorDisabled = attributes.getColor(R.styleable.CircularSlider_availableRangeTrackColorDisabled, Color.DKGRAY);
            this.shadowColor = attributes.getColor(R.styleable.CircularSlider_shadowColor, Color.BLACK);

            this.trackRadius = attributes.getDimension(R.styleable.CircularSlider_trackRadius, 120.0F);
            // The default of 205° puts the start below the left horizontal. The track ends at 180
            // - 205 = -25°, mirrored about the vertical axis.
            this.startAngle = attributes.getInteger(R.styleable.CircularSlider_startAngle, 205);
        }
        finally
        {
            attributes.recycle();
        }

        this.totalValueRange = 10;

        this.thumbArrowSize = new SizeF(DrawingKit.convertDPtoPX(context, 8), DrawingKit.convertDPtoPX(context, 12));

        this.tickRadius = DrawingKit.convertDPtoPX(context, 2);
        this.tickMargin = DrawingKit.convertDPtoPX(context, 6);

        // Track bounds are offset from the frame's top-left corner by these values, converted from
        // dp.
        this.trackOffsetX = DrawingKit.convertDPtoPX(context, CircularSliderControl.ORIGINAL_OFFSET_X);
        this.trackOffsetY = DrawingKit.convertDPtoPX(context, CircularSliderControl.ORIGINAL_OFFSET_Y);

        final float shadowOffsetY = DrawingKit.convertDPtoPX(context, 4);

        /* Compute the thumb shadow for the enabled state */

        this.thumbShadow = new PaintCodeShadow(PaintCodeColor.colorByChangingAlpha(this.shadowColor, (int)(0.3F * Color.alpha(this.shadowColor) * 255)), 0, 1, 8);

        /* Compute the thumb shadow for the disabled state */

        final int shadowColorDisabled = ColorUtils.setAlphaComponent(this.shadowColor, 0x1A);

        this.thumbShadowDisabled = new PaintCodeShadow(shadowColorDisabled, 0, shadowOffsetY, DrawingKit.convertDPtoPX(context, 8));
    }

    /*
        (non-Javadoc)
        @see SliderControlBase#getRelevantDimension(float, float)
     */
    
    @Override
    protected float getRelevantDimension(float currentX, float currentY)
    {
        /* Compute the relevant angle relative to the slider's centre */

        final float x = currentX - this.trackCentre.x;
        final float y = currentY - this.trackCentre.y;
        // Screen y grows downward, so atan2 yields clockwise angles in (-180°, 180°].
        double angle = Math.atan2(y, x);

         /* Flip the angle if needed,
        so it goes from -90° to 270° instead of -180° to 180° */

        if(angle > Math.PI / 2)
        {
            // Points below and left of centre come out as 180°..270° rather than -180°..-90°. The
            // arc through the bottom-left therefore stays continuous past 180° up to the 205°
            // start.
            angle = 2 * Math.PI - angle;
        }
        else
        {
            // Negating turns the clockwise screen angle into a counter-clockwise one. Combined
            // with the branch above, results span -90°..270°.
            angle *= -1;
        }

        /* Transform to degrees */

        final float maxAngleRange = (float)Math.toDegrees(angle);

        return  maxAngleRange;
    }

    /*
        (non-Javadoc)
        @see SliderControlBase#getDeltaPosition(RectF)
     */

    @Override
    protected float getDeltaPosition(RectF frame)
    {
        final float referenceValueRangePoint = this.getPositionForCurrentValue();
        // Positive when the thumb has moved to a smaller angle than the current value's angle,
        // which means towards higher values.
        final float deltaPosition = -(this.currentPosition - referenceValueRangePoint);

        return deltaPosition;
    }

    /*
        (non-Javadoc)
        @see SliderControlBase#isInTargetZone(float, float)
     */

    @Override
    protected boolean isInTargetZone(float x, float y)
    {
        // The hit area is a square of half-side targetRadiusPx around the thumb centre, not a
        // circle.
        final float dy = Math.abs(y - this.thumbCentre.y);
        final boolean isInTargetAreaX = Math.abs(x - this.thumbCentre.x) <= targetRadiusPx;
        final boolean isInTargetAreaY = dy <= targetRadiusPx;
        final boolean isInTargetZone = isInTargetAreaX && isInTargetAreaY;

        return isInTargetZone;
    }

    /*
        (non-Javadoc)
        @see SliderControlBase#isPositionOutOfBounds(RectF)
     */

    @Override
    protected boolean isPositionOutOfBounds(RectF frame)
    {
        // Valid positions lie between rangeEndAngle, the maximum value, and startAngle, the
        // minimum value. Larger angles are below the minimum.
        final boolean isPositionOutOfBounds = (this.currentPosition > this.startAngle) || (this.currentPosition < this.rangeEndAngle);

        return isPositionOutOfBounds;
    }

    /*
        (non-Javadoc)
        @see SliderControlBase#getPositionForCurrentValue()
     */

    @Override
    protected float getPositionForCurrentValue()
    {
        final float positionForCurrentValue = this.getAngleForValue(this.currentValue);

        return positionForCurrentValue;
    }

    /*
        (non-Javadoc)
        @see SliderControlBase#getIsCurrentPositionAtMinEndRange()
     */

    @Override
    public boolean getIsCurrentPositionAtMinEndRange()
    {
        final float positionForMinValue = this.getAngleForValue(this.minimumValue);
        // True only when the value is already the minimum and the thumb sits at or beyond the
        // minimum's angle.
        final boolean isCurrentPositionAtMinEndRange = (this.currentValue == this.minimumValue) && (positionForMinValue <= this.currentPosition);

        return isCurrentPositionAtMinEndRange;
    }

    /*
        (non-Javadoc)
        @see SliderControlBase#updateRange()
     */

    @Override
    public void updateRange()
    {
        // Must be rerun whenever maximumValue, minimumValue, stepValue or startAngle change, or
        // bounds checks and the available track go stale.
        this.rangeEndAngle = this.getAngleForValue(this.maximumValue);
    }

    /*
        Private Methods
     */

    /**
     * Draws the slider's view
     *
     * @param canvas the {@link Canvas} in which to draw the slider
     * @param frame the frame that defined the bounds in which it must be displayed
     */

    private void drawSlider(Canvas canvas, RectF frame)
    {
        // This stack mirrors the canvas save/restore pairs. The shadow step inverts its top matrix
        // to draw the offset in unscaled space.
        final Stack<Matrix> matrixStack = new Stack<>();
        matrixStack.push(new Matrix());

        /* General Declarations */

        final ResizingBehavior resizing = ResizingBehavior.AspectFill;
        // The paint, paths and rects come from static caches shared by every instance. Each
        // section resets what it uses before drawing.
        final Paint paint = CacheForCircularSlider.paint;

        /* Resize to Target Frame */

        canvas.save();

        // Fit the original frame into the target frame
        final RectF resizedFrame = CacheForCircularSlider.resizedFrame;
        Geometry.resizingBehaviorApply(resizing, CacheForCircularSlider.originalFrame, frame, resizedFrame);

        // Apply the computed transformation
        canvas.translate(resizedFrame.left, resizedFrame.top);

        /* Layout Declarations */

        final float trackEndAngle = this.getTrackEndAngle();
        // The track shrinks to fit the frame width minus both side offsets. It never grows beyond
        // the configured radius.
        final float trackDiameter = Math.min(resizedFrame.width() - this.trackOffsetX * 2, this.trackRadius * 2);

        // Overwrites trackRadius. A radius shrunk on one draw stays the upper limit for later
        // draws.
        this.trackRadius = trackDiameter / 2;
        this.trackCentre = new PointF(resizedFrame.width() / 2, this.trackOffsetY + this.trackRadius);

        final float thumbArrowAngle = this.currentPosition + 90;
        final float thumbArrowWidth = this.thumbArrowSize.getWidth();
        final float thumbArrowHeight = this.thumbArrowSize.getHeight();

        // Ticks sit inside the track, half the stroke width plus tickMargin in from its centre
        // line.
        final double tickMarkRadialOrbit = this.trackRadius - this.trackThicknessPx / 2.0 - this.tickMargin;

        /* Declarations */

        float xPos = this.trackRadius - this.trackThicknessPx / 2, yPos = this.trackRadius - this.trackThicknessPx / 2 + this.thumbRadiusPx, movement = this.trackCentre.x + yPos * (float)Math.cos(this.currentPosition * (float)Math.PI / 180) - this.thumbRadiusPx;
        final float movement1 = this.trackCentre.y - yPos * (float)Math.sin(this.currentPosition * (float)Math.PI / 180) - this.thumbRadiusPx;

        float maxTrackDiameter = trackDiameter;
        // Canvas arcs run clockwise, so the counter-clockwise start angle is negated. For example,
        // 205° becomes -205°.
        float maxTrackStartAngle = -this.startAngle;
        // With the defaults, getSweepAngle(205, -25) gives 230°.
        float maxTrackAngle = getSweepAngle(this.startAngle, trackEndAngle);

        float thumbMovement = (float)-this.thumbArrowSize.getWidth() / 2;
        final float thumbArrowTopY = xPos;

        this.thumbCentre = new PointF(movement + this.thumbRadiusPx, movement1 + this.thumbRadiusPx);

        /**** Maximum Track ****/

        final RectF maximumTrackRect = CacheForCircularSlider.maximumTrackRect;
        maximumTrackRect.set(this.trackOffsetX, this.trackOffsetY, this.trackOffsetX + maxTrackDiameter, this.trackOffsetY + maxTrackDiameter);

        final Path maximumTrackPath = CacheForCircularSlider.maximumTrackPath;
        maximumTrackPath.reset();
        maximumTrackPath.addArc(maximumTrackRect, maxTrackStartAngle, maxTrackAngle);

        final int maximumTrackColor = this.isEnabled() ? this.maximumTrackColor : this.maximumTrackColorDisabled;

        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(this.trackThicknessPx);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeMiter(10.0f);

        canvas.save();
        matrixStack.push(new Matrix(matrixStack.peek()));
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(maximumTrackColor);

        canvas.drawPath(maximumTrackPath, paint);

        matrixStack.pop();
        canvas.restore();

        /**** Available Range Track ****/

        final RectF availableRangeTrackRect = CacheForCircularSlider.availableRangeTrackRect;
        availableRangeTrackRect.set(this.trackOffsetX, this.trackOffsetY, this.trackOffsetX + maxTrackDiameter, this.trackOffsetY + maxTrackDiameter);

        // The available range ends at the maximum value's angle instead of the track end.
        maxTrackAngle = getSweepAngle(this.startAngle, this.rangeEndAngle);

        final Path availableRangeTrackPath = CacheForCircularSlider.availableRangeTrackPath;
        availableRangeTrackPath.reset();
        availableRangeTrackPath.addArc(availableRangeTrackRect, maxTrackStartAngle, maxTrackAngle);

        final int availableRangeTrackColor = this.isEnabled() ? this.availableRangeTrackColor : this.availableRangeTrackColorDisabled;

        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(this.trackThicknessPx);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeMiter(10.0f);

        canvas.save();
        matrixStack.push(new Matrix(matrixStack.peek()));
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(availableRangeTrackColor);

        canvas.drawPath(availableRangeTrackPath, paint);

        matrixStack.pop();
        canvas.restore();

        /**** Minimum Track ****/

        final RectF minimumTrackRect = CacheForCircularSlider.minimumTrackRect;
        minimumTrackRect.set(this.trackOffsetX, this.trackOffsetY, this.trackOffsetX + maxTrackDiameter, this.trackOffsetY + maxTrackDiameter);

        // The filled part runs from the start to the thumb's current angle.
        maxTrackAngle = getSweepAngle(this.startAngle, this.currentPosition);

        final Path minimumTrackPath = CacheForCircularSlider.minimumTrackPath;
        minimumTrackPath.reset();
        minimumTrackPath.addArc(minimumTrackRect, maxTrackStartAngle, maxTrackAngle);

        final int minimumTrackColor = this.isEnabled() ? this.minimumTrackColor : this.minimumTrackColorDisabled;

        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(this.trackThicknessPx);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeMiter(10.0f);

        canvas.save();
        matrixStack.push(new Matrix(matrixStack.peek()));
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(minimumTrackColor);

        canvas.drawPath(minimumTrackPath, paint);

        matrixStack.pop();
        canvas.restore();

        /**** Tick Marks ****/

        final float stepCount = this.getAvailableNumberOfSteps();
        final float stepAngle = this.getStepAngle();

        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);

        final int tickMinimumColor = this.isEnabled() ? this.minimumTrackColor : this.minimumTrackColorDisabled;
        final int tickAvailableColor = this.isEnabled() ? this.availableRangeTrackColor : this.availableRangeTrackColorDisabled;

        // Uses <= so both ends of the range get a tick: stepCount + 1 ticks in total.
        for(int index = 0; index <= stepCount; index++)
        {
            final double tickMarkAngle = this.startAngle - index * stepAngle;
            final double tickMarkLocationAngle = Math.toRadians(tickMarkAngle);
            final float tickMarkLocationX = (float)(this.trackCentre.x + tickMarkRadialOrbit * Math.cos(tickMarkLocationAngle));
            final float tickMarkLocationY = (float)(this.trackCentre.y - tickMarkRadialOrbit * Math.sin(tickMarkLocationAngle));

            final RectF tickRect = new RectF();
            tickRect.set(tickMarkLocationX - this.tickRadius, tickMarkLocationY - this.tickRadius, tickMarkLocationX + this.tickRadius, tickMarkLocationY + this.tickRadius);

            final Path tickPath = new Path();
            tickPath.reset();
            tickPath.addOval(tickRect, Path.Direction.CW);

            // Ticks at or above the current angle lie on the passed side and take the
            // minimum-track colour.
            final int tickColor = (tickMarkAngle >= this.currentPosition) ? tickMinimumColor : tickAvailableColor;

            paint.setColor(tickColor);

            canvas.drawPath(tickPath, paint);
        }

        /**** Thumb  ****/

        final float thumbDiameter = this.thumbRadiusPx * 2;

        final RectF thumbRect = CacheForCircularSlider.thumbRect;
        thumbRect.set(movement, movement1, movement + thumbDiameter, movement1 + thumbDiameter);

        final Path thumbPath = CacheForCircularSlider.thumbPath;
        thumbPath.reset();
        thumbPath.addOval(thumbRect, Path.Direction.CW);

        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);

        // The shadow is drawn in an offscreen layer. SRC_IN then recolours only the blurred thumb
        // shape with the shadow colour.
        canvas.saveLayerAlpha(null, 255);

        matrixStack.push(new Matrix(matrixStack.peek()));

        final Matrix invertedShadowMatrix = new Matrix();

        matrixStack.peek().invert(invertedShadowMatrix);
        // Undoing the current matrix before the translate keeps the shadow offset from being
        // scaled by any transform.
        canvas.concat(invertedShadowMatrix);
        canvas.translate(this.thumbShadow.dx, this.thumbShadow.dy);
        canvas.concat(matrixStack.peek());

        final Paint shadowPaint = CacheForCircularSlider.shadowPaint;
        shadowPaint.set(paint);
        this.thumbShadow.setBlurOfPaint(shadowPaint);

        canvas.drawPath(thumbPath, shadowPaint);
        // Setting the SRC_IN xfermode on the paint used for saveLayer composites the colour layer
        // only where the shadow pixels exist.
        shadowPaint.setXfermode(GlobalCache.blendModeSourceIn);
        canvas.saveLayer(null, shadowPaint);
        matrixStack.push(new Matrix(matrixStack.peek()));

        /* Set the thumb shadow */

        final PaintCodeShadow thumbShadow = this.isEnabled() ? this.thumbShadow : this.thumbShadowDisabled;

        canvas.drawColor(thumbShadow.color);

        // Pops and restores must pair with the two pushes and saves above, or later drawing
        // inherits the shadow transform.
        matrixStack.pop();
        canvas.restore();
        matrixStack.pop();
        canvas.restore();

        paint.setStyle(Paint.Style.FILL);

        final int thumbColor = this.isEnabled() ? this.thumbColor : this.thumbColorDisabled;

        paint.setColor(thumbColor);

        canvas.drawPath(thumbPath, paint);

        /* Thumb Arrow Params */

        final float thumbArrowMiddleY = thumbArrowTopY + thumbArrowHeight;

        /* Thumb Arrow Drawing */

        canvas.save();
        matrixStack.push(new Matrix(matrixStack.peek()));

        // The arrow is built in a frame centred on the track. It is rotated so its local y axis
        // points along the radius at the thumb's angle.
        canvas.translate(this.trackCentre.x, this.trackCentre.y);
        matrixStack.peek().postTranslate(this.trackCentre.x, this.trackCentre.y);
        canvas.rotate(-thumbArrowAngle);
        matrixStack.peek().postRotate(-thumbArrowAngle);

        CacheForCircularSlider.thumbArrowRect.set(thumbMovement, thumbArrowTopY, thumbMovement + 2 * thumbArrowWidth / 2, thumbArrowMiddleY);

        final Path thumbArrowPath = CacheForCircularSlider.thumbArrowPath;
        thumbArrowPath.reset();
        // The tip sits at the inner edge of the track, and the base lies thumbArrowHeight further
        // out along the same radius.
        thumbArrowPath.moveTo(0, thumbArrowTopY);
        thumbArrowPath.lineTo(thumbArrowWidth / 2, thumbArrowMiddleY);
        thumbArrowPath.lineTo(-thumbArrowWidth / 2, thumbArrowMiddleY);
        thumbArrowPath.lineTo(0, thumbArrowTopY);
        thumbArrowPath.close();

        final int thumbArrowColor = this.isEnabled() ? this.minimumTrackColor : this.maximumTrackColorDisabled;

        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(thumbArrowColor);

        canvas.drawPath(thumbArrowPath, paint);

        matrixStack.pop();
        canvas.restore();
    }

    /**
     * Gets the angle of the track at which the given value lies
     *
     * @param value the slider value
     * @return the angle for the value in degrees
     */

    private float getAngleForValue(float value)
    {
        // Example: with stepValue 1 and default angles, the step angle is 23°. A value two steps
        // above the minimum lies at 205 - 46 = 159°.
        final float angleForValue = this.startAngle - (value - this.minimumValue) / this.stepValue * this.getStepAngle();

        return angleForValue;
    }

    /**
     * Gets the total number of steps over the whole value range of the track
     *
     * @return the total number of steps over the whole value range of the track
     */

    private float getTotalNumberOfSteps()
    {
        // A stepValue of 0 gives an infinite or NaN count, and the angle maths after it breaks
        // down.
        final float numberOfSteps = this.totalValueRange / this.stepValue;

        return numberOfSteps;
    }

    /**
     * Gets the number of step values between the minimum and maximum values
     *
     * @return the number of step values between the minimum and maximum values
     */

    private float getAvailableNumberOfSteps()
    {
        final float numberOfSteps = (this.maximumValue - this.minimumValue) / this.stepValue;

        return numberOfSteps;
    }

    /**
     * Gets the angle between two consecutive step values
     *
     * @return the angle between two consecutive step values
     */

    private float getStepAngle()
    {
        final float numberOfSteps = this.getTotalNumberOfSteps();
        final float trackEndAngle = this.getTrackEndAngle();
        // This is the full track sweep divided into totalValueRange / stepValue steps. Example:
        // (205 - (-25)) / 10 = 23°.
        final float stepAngle = (this.startAngle - trackEndAngle) / numberOfSteps;

        return stepAngle;
    }

    /**
     * Gets the sweep angle between two angles (which can be absolute)
     *
     * @param startAngle the start angle
     * @param endAngle   the end angle
     * @return the sweep angle between two angles
     */

    private float getSweepAngle(float startAngle, float endAngle)
    {
        /* Convert angles to the canvas system, where angles grow clockwise */

        final float convertedStartAngle = -endAngle;
        // Negating the angles and swapping the ends turns a counter-clockwise span into the
        // clockwise sweep that canvas arcs expect.
        final float convertedEndAngle = -startAngle;

        float sweepAngle = (convertedStartAngle - convertedEndAngle);

        /* When the converted start angle is smaller than the converted end angle, add the number
        of full turns needed to make the sweep angle positive */

        if(convertedStartAngle < convertedEndAngle)
        {
            // Whole turns are added so the sweep is never negative. Example: converted start -10
            // and end 20 give -30 + 360 = 330.
            sweepAngle += 360 * (float)Math.ceil((convertedEndAngle - convertedStartAngle) / 360);
        }

        return sweepAngle;
    }

    /**
     * Gets the end angle of the track
     *
     * @return the end angle of the track
     */

    private float getTrackEndAngle()
    {
        // Mirrors the start angle about the vertical axis, so the track is symmetric left to
        // right.
        final float endAngle = 180 - this.startAngle;

        return endAngle;
    }

    /**
     * Gets the angular range the thumb can slide across
     *
     * @param frame the frame that currently defines the bounds of the slider
     * @return the sliding range in degrees
     */

    @Override
    protected float getSlidingRange(RectF frame)
    {
        // Positive while rangeEndAngle is below startAngle. It measures the angular span from the
        // minimum value to the maximum value.
        return this.startAngle - this.rangeEndAngle;
    }

    /**
     * The cache observed by the static variables for the circular slider
     */

    private static class CacheForCircularSlider
    {
        /**
         * Static, so one set of objects is shared by every slider instance. Drawing is only
         * consistent while all sliders draw on the same thread.
         */
        private static RectF originalFrame = new RectF(0.0f, 0.0f, ORIGINAL_WIDTH, ORIGINAL_HEIGHT);
        private static RectF resizedFrame = new RectF();

        private static Paint paint = new Paint();

        private static Paint shadowPaint = new Paint();

        private static RectF maximumTrackRect = new RectF();
        private static Path maximumTrackPath = new Path();

        private static RectF availableRangeTrackRect = new RectF();
        private static Path availableRangeTrackPath = new Path();

        private static RectF minimumTrackRect = new RectF();
        private static Path minimumTrackPath = new Path();

        private static RectF tickRect = new RectF();
        private static Path tickPath = new Path();

        private static RectF thumbRect = new RectF();
        private static Path thumbPath = new Path();

        private static RectF thumbArrowRect = new RectF();
        private static Path thumbArrowPath = new Path();
    }

    /**
     * The global cache observed by the static variables for the circular slider
     */

    private static class GlobalCache
    {
        /**
         * Built once and reused by every instance.
         */
        static PorterDuffXfermode blendModeSourceIn = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    }
}
