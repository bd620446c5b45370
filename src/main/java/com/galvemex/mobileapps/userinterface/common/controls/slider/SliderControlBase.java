package com.galvemex.mobileapps.userinterface.common.controls.slider;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.galvemex.logan.userinterface.android.R;
import com.galvemex.mobileapps.application.ContinuousRange;
import com.galvemex.mobileapps.application.DiscreteRange;
import com.galvemex.mobileapps.userinterface.common.controls.drawingkit.DrawingKit;
import com.galvemex.mobileapps.userinterface.common.controls.drawingkit.PaintCodeShadow;
import com.galvemex.mobileapps.userinterface.common.controls.slider.listeners.OnControlMinValueSelectedListener;
import com.galvemex.mobileapps.userinterface.common.controls.slider.listeners.OnControlValueChangedListener;
import com.galvemex.mobileapps.userinterface.common.controls.slider.listeners.OnDiscreteRangeChangedListener;
import com.galvemex.mobileapps.userinterface.common.controls.slider.listeners.OnLongPressListener;
import com.galvemex.mobileapps.userinterface.common.controls.slider.listeners.UserActionListener;

import java.util.concurrent.atomic.AtomicBoolean;

public class SliderControlBase extends View {
    protected static final float ICON_SCALE_FACTOR = 0.85f;

    private static final float PADDING_DP = 9;
    private static final float MINIMUM_TARGET_RADIUS_DP = 48;

    private final String TAG = getClass().getSimpleName();

    private enum RangeType {
        DISCRETE,
        CONTINUOUS
    }

    protected int maximumTrackColor = DrawingKit.controlGray;
    protected int minimumTrackColor = DrawingKit.pHGraphite;
    protected int tickColor = DrawingKit.controlGray;
    protected int thumbColor = DrawingKit.white;

    protected int maximumTrackColorDisabled = DrawingKit.controlGray35;
    protected int minimumTrackColorDisabled = DrawingKit.phonakGreen35;
    protected int tickColorDisabled = DrawingKit.controlGray35;
    protected int thumbColorDisabled = DrawingKit.disabledWhite;

    protected Paint thumbFillPaint;
    protected PaintCodeShadow thumbShadow;
    protected PaintCodeShadow thumbShadowDisabled;
    protected Paint slidePaint;
    protected Bitmap normalImage;
    protected Bitmap pressedImage;
    protected Bitmap disabledImage;

    protected RectF thumbRect;
    protected float thumbRadiusPx;
    protected float tickHeightPx;
    protected float tickWidthPx;
    protected float tickOffsetPx;
    protected float trackThicknessPx;
    protected float trackCornerRadiusPx;
    protected float minimumValue;
    protected float maximumValue;
    protected float currentValue;
    protected float stepValue;
    protected boolean isThumbPressed = false;
    protected float currentPosition;
    protected float touchOffset;
    protected boolean allowTapToSetValue = false;
    protected float paddingPx;
    protected float targetRadiusPx;
    protected float thumbImagePadding;
    protected int bitmapSize;

    private RangeType rangeType;

    private OnControlValueChangedListener valueChangedListener;
    private OnDiscreteRangeChangedListener discreteRangeChangedListener;
    private OnLongPressListener onLongPressListener;
    private UserActionListener userActionListener;
    private OnControlMinValueSelectedListener minValueSelectedListener;

    private RectF currentFrame;

    private float initialTouchX;
    private float initialTouchY;

    protected final int suppressMoveActionAfterLongPressDuration = 750;
    protected final int longPressRadiusInaccuracyThreshold = 10;
    private final AtomicBoolean suppressMoveAction = new AtomicBoolean(false);
    private final Handler handler = new Handler();
    /**
     * Listen for a long press.
     */
    private final Runnable longPressedRunnable = new Runnable() {
        public void run() {
            if (onLongPressListener != null) {
                onLongPressListener.onLongPress();
                // Moves are only suppressed when a listener actually received the long press. For
                // 750ms afterwards, drags do not move the thumb.
                suppressMoveAction.set(true);
                handler.postDelayed(postLongPressRunnable, suppressMoveActionAfterLongPressDuration);
            }
        }
    };
    private final Runnable postLongPressRunnable = new Runnable() {
        @Override
        public void run() {
            suppressMoveAction.set(false);
        }
    };

    public SliderControlBase(Context context, AttributeSet attributes, int defaultStyleAttributes) {
        super(context, attributes, defaultStyleAttributes);

        initializeSlider(context, attributes);
    }

    public SliderControlBase(Context context, AttributeSet attributes) {
        super(context, attributes);

        initializeSlider(context, attributes);
    }

    public SliderControlBase(Context context) {
        super(context);
    }

    /**
     * Sets the current value in the range
     *
     * @param value new current value
     */
    public void setCurrentValue(float value) {
        // A value equal to the current one or outside [minimumValue, maximumValue] is dropped
        // here, so repeating the same value never triggers a relayout.
        if (isValueInvalid(value)) {
            return;
        }

        // While the user drags the thumb, outside updates are ignored so they cannot pull the
        // thumb away from the finger. The value passed in is then lost, not queued.
        if (!isThumbPressed) {
            currentValue = value;
            handleExternalUpdates();
        }
    }

    /**
     * Returns the first point of the thumb.
     *
     * @return The top of the thumb rectangle, or 0 if it is not calculated yet.
     */
    public float getThumbStartPosition() {
        return thumbRect != null ? thumbRect.top : 0;
    }

    /**
     * Sets range sent by server for continuous type of data.
     *
     * @param continuousRange - new continuous range
     */
    public void setContinuousRange(ContinuousRange continuousRange) {
        if (continuousRange == null) {
            return;
        }

        rangeType = RangeType.CONTINUOUS;

        // ContinuousRange supplies doubles. They are narrowed to float, so values beyond float
        // precision are rounded.
        internalSetRange(Double.valueOf(continuousRange.getMinimum()).floatValue(),
                Double.valueOf(continuousRange.getMaximum()).floatValue(),
                Double.valueOf(continuousRange.getCurrent()).floatValue());
    }

    /**
     * Sets range sent by server for discrete type of data.
     *
     * @param discreteRange - new discrete range
     */
    public void setDiscreteRange(DiscreteRange discreteRange) {
        if (discreteRange == null) {
            return;
        }

        rangeType = RangeType.DISCRETE;

        // The discrete listener is notified after the range and value are applied, so it sees the
        // updated slider state.
        internalSetRange(discreteRange.getMinimum(), discreteRange.getMaximum(), discreteRange.getCurrent());

        if (discreteRangeChangedListener != null) {
            discreteRangeChangedListener.onDiscreteRangeChanged(discreteRange);
        }
    }

    /**
     * Updates ranges, value in case there is new
     * and requests layout to update the UI.
     *
     * @param newMinimumValue New minimum possible value.
     * @param newMaximumValue New maximum possible value.
     * @param newValue        New current value.
     */
    private void internalSetRange(float newMinimumValue, float newMaximumValue, float newValue) {
        // Layout is only redone when a bound actually changes. A change to the current value alone
        // goes through setCurrentValue, which handles its own redraw.
        boolean isLayoutUpdateNecessary = false;

        if (this.minimumValue != newMinimumValue) {
            this.minimumValue = newMinimumValue;

            isLayoutUpdateNecessary = true;
        }

        if (this.maximumValue != newMaximumValue) {
            this.maximumValue = newMaximumValue;

            isLayoutUpdateNecessary = true;
        }

        // The bounds must be stored before this call, because its range check uses minimumValue
        // and maximumValue. A new value that lies only inside the new range would be rejected
        // otherwise.
        setCurrentValue(newValue);

        if (isLayoutUpdateNecessary) {
            // Subclasses recompute range-dependent state in updateRange before the redraw and
            // relayout are requested.
            updateRange();
            invalidate();
            requestLayout();
        }
    }

    /**
     * Updates required properties in a child when new ranges are set.
     */
    protected void updateRange() {
    }

    protected void initializeSlider(Context context, AttributeSet attrs) {
        // Drawing happens on a software layer for the whole view.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // Attributes are read first because targetRadiusPx below depends on the thumbRadiusPx
        // loaded from XML.
        getControlAttributes(context, attrs);

        paddingPx = DrawingKit.convertDPtoPX(getContext(), (int) PADDING_DP);
        // The touch target is never smaller than 48dp or the thumb radius, whichever is larger.
        // For example, with a 30px thumb and 48dp = 144px, the target radius is 144px.
        targetRadiusPx = Math.max(DrawingKit.convertDPtoPX(context, (int) MINIMUM_TARGET_RADIUS_DP), thumbRadiusPx);
        float shadowOffset = DrawingKit.convertDPtoPX(context, 4);
        thumbShadow = new PaintCodeShadow(Color.argb(89, 0, 0, 0), 0.0f, shadowOffset, DrawingKit.convertDPtoPX(context, 8));
        thumbShadowDisabled = new PaintCodeShadow(Color.argb(26, 0, 0, 0), 0.0f, shadowOffset, DrawingKit.convertDPtoPX(context, 8));
        thumbFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbFillPaint.setStyle(Paint.Style.FILL);
        slidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        slidePaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Extracts attributes from XML file.
     *
     * @param context The application environment
     * @param attrs   The set of attributes
     */
    protected void getControlAttributes(Context context, AttributeSet attrs) {
        // Only the constructors that take an AttributeSet reach this method. The Context-only
        // constructor leaves paints, shadows and padding unset.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Slider, 0, 0);

        try {
            maximumTrackColor = a.getColor(R.styleable.Slider_maxTrackColor, Color.BLACK);
            minimumTrackColor = a.getColor(R.styleable.Slider_minTrackColor, Color.BLACK);
            thumbColor = a.getColor(R.styleable.Slider_thumbColor, Color.WHITE);

            maximumTrackColorDisabled = a.getColor(R.styleable.Slider_maxTrackColorDisabled, Color.BLACK);
            minimumTrackColorDisabled = a.getColor(R.styleable.Slider_minTrackColorDisabled, Color.BLACK);
            thumbColorDisabled = a.getColor(R.styleable.Slider_thumbColorDisabled, Color.WHITE);

            // A step of 1 is used when no stepSize is given. It is used to snap discrete values to
            // ticks and to snap values that fall outside the range.
            stepValue = a.getFloat(R.styleable.Slider_stepSize, 1);

            // These defaults are raw pixels, not dp. Thickness and corner radius are truncated to
            // whole pixels.
            thumbRadiusPx = a.getDimension(R.styleable.Slider_thumbRadius, 24);
            trackThicknessPx = (int) a.getDimension(R.styleable.Slider_trackThickness, 4);
            trackCornerRadiusPx = (int) a.getDimension(R.styleable.Slider_trackCornerRadius, 2);

            allowTapToSetValue = a.getBoolean(R.styleable.Slider_allowTapToSetValue, false);

            // Thumb bitmaps are only loaded when useBitmaps is true. Otherwise they stay null and
            // drawThumbIcon falls back to drawImage.
            if (a.getBoolean(R.styleable.Slider_useBitmaps, false)) {
                normalImage = DrawingKit.drawableToBitmap(a.getDrawable(R.styleable.Slider_thumbImageNormal));
                pressedImage = DrawingKit.drawableToBitmap(a.getDrawable(R.styleable.Slider_thumbImagePressed));
                disabledImage = DrawingKit.drawableToBitmap(a.getDrawable(R.styleable.Slider_thumbImageDisabled));
                thumbImagePadding = a.getDimension(R.styleable.Slider_thumbImagePadding, 0);
            }
        } finally {
            // The TypedArray is recycled even if reading an attribute throws.
            a.recycle();
        }
    }

    protected void startLongTouchEvent(MotionEvent event) {
        // The long-press callback fires after the system long-press timeout, unless
        // finishLongTouchEvent removes it first.
        handler.postDelayed(longPressedRunnable, ViewConfiguration.getLongPressTimeout());
        initialTouchX = event.getX();
        initialTouchY = event.getY();
    }

    protected void finishLongTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            handler.removeCallbacks(longPressedRunnable);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // A long press survives small finger jitter. Only a move of more than 10px along the
            // slider axis, measured from the press point, cancels it.
            if (getMoveDeltaFromLastLongPress(event) > longPressRadiusInaccuracyThreshold) {
                handler.removeCallbacks(longPressedRunnable);
            }
        }
    }

    private float getMoveDeltaFromLastLongPress(MotionEvent event) {
        // Only the axis returned by getRelevantDimension counts, so movement across the slider
        // does not cancel a long press.
        return Math.abs(getRelevantDimension(event.getX(), event.getY()) - getRelevantDimension(initialTouchX, initialTouchY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onActionDown(event.getX(), event.getY());
                startLongTouchEvent(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                finishLongTouchEvent(event);
                // Even while moves are suppressed, finishLongTouchEvent has already run above, and
                // the event is still consumed.
                if (suppressMoveAction.get()) {
                    return true;
                }
                onActionMove(event.getX(), event.getY());
                // Once a drag starts, the parent is stopped from intercepting touches, for example
                // to scroll. This permission is given back on up or cancel.
                this.getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                finishLongTouchEvent(event);
                this.getParent().requestDisallowInterceptTouchEvent(false);
                // finishLongTouchEvent runs before onActionUp so a pending long press cannot fire
                // after the finger is lifted.
                onActionUp(event.getX(), event.getY());
                return true;
        }

        return false;
    }

    protected boolean isInTargetZone(float x, float y) {
        // Needed to overwrite in subclasses
        return false;
    }

    protected RectF getCurrentFrame() {
        if (currentFrame == null) {
            // The frame is built lazily from the view size at the first call and then cached. If
            // it is read before layout, it stays at 0x0 until setCurrentFrame replaces it.
            currentFrame = new RectF(0.0f, 0.0f, (float) getWidth(), (float) getHeight());
        }

        return currentFrame;
    }

    protected void setCurrentFrame(RectF frame) {
        // The thumb position is only derived from the value the first time a non-empty frame
        // arrives. Later frame changes keep the current position.
        boolean shouldUpdateCurrentValue = currentFrame == null || currentFrame.isEmpty();
        currentFrame = frame;

        if (shouldUpdateCurrentValue) {
            currentPosition = getPositionForCurrentValue();
        }
    }

    protected float getValueRange() {
        return maximumValue - minimumValue;
    }

    protected boolean isPositionOutOfBounds(RectF frame) {
        // The usable track runs from getSlidingMargin() to that margin plus the sliding range, so
        // the thumb centre never reaches the padding.
        float slidableRangeMin = getSlidingMargin();
        float slidableRangeMax = slidableRangeMin + getSlidingRange(frame);
        return currentPosition < slidableRangeMin || currentPosition > slidableRangeMax;
    }

    protected float getRelevantDimension(float x, float y) {
        // Needed to overwrite in subclasses
        return 0f;
    }

    protected float getPositionForCurrentValue() {
        // Needed to overwrite in subclasses
        return 0f;
    }

    protected float getSlidingRange(RectF frame) {
        // Needed to overwrite in subclasses
        return 0f;
    }

    /**
     * Margin to the left from beginning of the slider.
     * @return Position of thumb when value is at the low end of scale.
     */
    protected float getSlidingMargin() {
        // For example, a 24px thumb radius plus 9dp = 27px of padding puts the minimum thumb
        // centre at 51px.
        return thumbRadiusPx + paddingPx;
    }

    protected boolean getIsCurrentPositionAtMinEndRange() {
        // Needed to overwrite in subclasses
        return false;
    }

    /**
     * Calculate the location of the thumb rectangle.
     */
    protected void calculateThumbRect() {
        // Needed to overwrite in subclasses
    }

    private float getNewSliderValue() {
        // The pixel offset is scaled into value units. For example, with a range of 10, a 200px
        // sliding range and a 40px delta, 2 is added to currentValue.
        float newValueDifference = getValueRange() * getDeltaPosition(currentFrame) / getSlidingRange(currentFrame);
        float newValue = currentValue + newValueDifference;
        if (rangeType == RangeType.DISCRETE) {
            // Discrete sliders snap to the nearest step, clamped to the range, while the finger is
            // still moving.
            newValue = getClosestTickIndex(newValue);
        }
        return newValue;
    }

    protected float getDeltaPosition(RectF frame) {
        // Needed to overwrite in subclasses
        return 0f;
    }

    private int getClosestTickIndex(float value) {
        float parts = stepValue;
        // This truncates toward zero to the step multiple, then compares it with the next multiple
        // away from zero. For example, with value 7.4 and step 2, the candidates are 6 and 8, so
        // the result is 8. With value -3.2, the candidates are -2 and -4, so the result is -4.
        float ticks = (int) (value / parts) * parts;
        float side = (value < 0) ? -1 : 1;
        float higher = ticks + side * parts;
        float result = (Math.abs(value - ticks) < Math.abs(value - higher)) ? ticks : higher;
        // The result is clamped to the range and then truncated to an int, so any fractional
        // bounds or steps are lost.
        return (int) Math.max(minimumValue, Math.min(result, maximumValue));
    }

    /**
     * Called when the user presses down. A press inside the target zone grabs the thumb; a press
     * outside it only does so when tapping to set the value is allowed.
     *
     * @param x Distance along the X axis (0.0f for vertical sliders: they only use Y).
     * @param y Distance along the Y axis (0.0f for horizontal sliders: they only use X).
     */
    private void onActionDown(float x, float y) {
        if (!isInTargetZone(x, y)) {
            if (allowTapToSetValue) {
                // Tapping outside the thumb moves it to the touch point
                touchOffset = 0.0f;
                pressThumb();
            }
            return;
        }

        if (!isThumbPressed) {
            // The offset between the finger and the thumb centre is kept, so the thumb does not
            // jump when it is grabbed off-centre.
            touchOffset = getRelevantDimension(x, y) - currentPosition;
            pressThumb();
        }
    }

    /**
     * Called when the user releases the touch event. If the thumb is pressed by the user, it will
     * be released and the current value will be set.
     *
     * @param x Distance along the X axis (0.0f for vertical sliders: they only use Y).
     * @param y Distance along the Y axis (0.0f for horizontal sliders: they only use X).
     */
    private void onActionUp(float x, float y) {
        // Continuous values are committed only when the finger is lifted. Discrete values are
        // committed on each move instead.
        if (rangeType == RangeType.CONTINUOUS) {
            updateSliderValueOnAction(MotionEvent.ACTION_UP);
        }

        if (isThumbPressed) {
            releaseThumb();
        }
    }

    /**
     * Called when the user moves the touch event. If the thumb is pressed by the user, the position
     * of the thumb will be updated.
     *
     * @param x Distance along the X axis (0.0f for vertical sliders: they only use Y).
     * @param y Distance along the Y axis (0.0f for horizontal sliders: they only use X).
     */
    private void onActionMove(float x, float y) {
        if (isThumbPressed) {
            // When tap-to-set is on and the thumb was grabbed at least one radius away from its
            // centre, the thumb jumps to the finger. Otherwise the grab offset is kept.
            if (allowTapToSetValue && Math.abs(touchOffset) >= thumbRadiusPx) {
                currentPosition = getRelevantDimension(x, y);
            } else {
                currentPosition = getRelevantDimension(x, y) - touchOffset;
            }

            updateSliderValueOnAction(MotionEvent.ACTION_MOVE);
            // The thumb rectangle is recomputed after the value update, because that update may
            // snap currentPosition back inside the bounds.
            calculateThumbRect();

            // Notify the MotionEvent.ACTION_MOVE changes to the user of the Slider
            if (userActionListener != null) {
                userActionListener.onUserAction(MotionEvent.ACTION_MOVE);
            }
        }
    }

    /**
     * Updates the current value and the related properties on a touch action
     * @param motionEvent the touch action that triggered the update
     */
    private void updateSliderValueOnAction(int motionEvent) {
        float newSliderValue = getNewSliderValue();
        internalSetCurrentValueOnMotionAction(newSliderValue, motionEvent);
        updateListenersAndInvalidateFor(newSliderValue);
    }

    /**
     * Assembles value range and calls listeners.
     *
     * @param value       New value.
     * @param motionEvent Whether it is an {@link MotionEvent#ACTION_UP ACTION_UP} or
     *                    {@link MotionEvent#ACTION_MOVE ACTION_MOVE}.
     */
    private void internalSetCurrentValueOnMotionAction(float value, int motionEvent) {
        if (isValueInvalid(value)) {
            // A discrete value that is out of range or unchanged, or an unchanged continuous value,
            // is simply dropped. An out-of-range continuous value is instead snapped to a step and
            // clamped, so releasing past either end still commits an end value.
            if (rangeType != RangeType.CONTINUOUS || value == currentValue) {
                return;
            } else {
                value = getClosestTickIndex(value);
            }
        }

        switch (motionEvent) {
            case MotionEvent.ACTION_UP:
                // Update value range only in case of updating it on "finger un-touch" selected for control
                // No need to notify listener on ACTION_UP for discrete type since already notified on ACTION_MOVE
                if (rangeType == RangeType.CONTINUOUS) {
                    currentValue = value;
                    notifyValueChangedListener();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (rangeType == RangeType.DISCRETE) {
                    currentValue = value;
                    notifyValueChangedListener();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Is the new value invalid?
     *
     * @param newValue New value for control.
     * @return False if value is valid otherwise true.
     */
    private boolean isValueInvalid(float newValue) {
        // An unchanged value counts as invalid, so listeners are never told about a value they
        // already have.
        return (newValue == currentValue) || (!isInRange(newValue));
    }

    private boolean isInRange(float value) {
        return value >= minimumValue && value <= maximumValue;
    }


    private void handleExternalUpdates() {
        currentPosition = getPositionForCurrentValue();
        invalidate();
        requestLayout();
    }

    /**
     * Notify valueChangedListener registered with new value for control.
     */
    private void notifyValueChangedListener() {
        if (valueChangedListener != null) {
            valueChangedListener.onValueChanged(currentValue);
        }
    }

    /**
     * Update part of the listeners and the canvas.
     *
     * @param value The new value for the control.
     */
    private void updateListenersAndInvalidateFor(float value) {
        // Notify that the minValue has been selected to the user of the Slider
        if (minValueSelectedListener != null) {
            // The min-end state is reported on every move and on continuous release, not only when
            // it changes.
            if (getIsCurrentPositionAtMinEndRange()) {
                minValueSelectedListener.onMinValueSelected();
            } else {
                minValueSelectedListener.onMinValueUnselected();
            }
        }

        // Updates current thumb position based on the current value.
        if (value >= maximumValue || value <= minimumValue) {
            if (isPositionOutOfBounds(currentFrame)) {
                currentValue = getClosestTickIndex(value);
                currentPosition = getPositionForCurrentValue();
            }
        }

        invalidate();
    }

    /**
     * Set the thumb to be pressed.
     */
    private void pressThumb() {
        isThumbPressed = true;

        // Notify pressed to the user of the Slider
        if (userActionListener != null) {
            userActionListener.onUserAction(MotionEvent.ACTION_DOWN);
        }

        invalidate();
    }

    /**
     * Release the thumb from being pressed.
     */
    private void releaseThumb() {
        isThumbPressed = false;

        // Notify release to the user of the Slider
        if (userActionListener != null) {
            userActionListener.onUserAction(MotionEvent.ACTION_UP);
        }

        invalidate();
    }

    /**
     * Draw image on canvas
     *
     * @param canvas of current view
     * @param rect   of particular control
     */
    protected void drawImage(Canvas canvas, RectF rect) {
        // Needed to overwrite in subclasses
    }

    protected void drawThumbIcon(Canvas canvas) {
        Bitmap bitmapToDraw;
        if (!isEnabled()) {
            // Disabled takes priority over pressed, and pressed takes priority over normal. A
            // missing bitmap for the chosen state falls back to drawImage, even if other state
            // bitmaps exist.
            bitmapToDraw = disabledImage;
        } else if (isThumbPressed) {
            bitmapToDraw = pressedImage;
        } else {
            bitmapToDraw = normalImage;
        }

        if (bitmapToDraw != null) {
            Paint paint = new Paint();
            paint.setColor(Color.BLACK);

            RectF bounds = thumbRect;

            // The padding insets every side. For example, a 48px thumb with 6px of padding draws
            // the bitmap at 36px.
            if (thumbImagePadding != 0) {
                bounds = new RectF();
                bounds.set(
                        thumbRect.left + thumbImagePadding,
                        thumbRect.top + thumbImagePadding,
                        thumbRect.right - thumbImagePadding,
                        thumbRect.bottom - thumbImagePadding
                );
            }

            // A null source rect scales the whole bitmap into the bounds.
            canvas.drawBitmap(bitmapToDraw, null, bounds, paint);
        } else {
            drawImage(canvas, thumbRect);
        }
    }

    public float getMinimumValue() {
        return minimumValue;
    }

    public float getMaximumValue() {
        return maximumValue;
    }

    public float getCurrentValue() {
        return currentValue;
    }

    public boolean getIsThumbPressed() {
        return isThumbPressed;
    }

    /**
     * Sets the DiscreteRangeChangedListener of this Slider.
     *
     * @param discreteRangeChangedListener The DiscreteRangeChangedListener that should be called.
     */
    public void setDiscreteRangeChangedListener(OnDiscreteRangeChangedListener discreteRangeChangedListener) {
        this.discreteRangeChangedListener = discreteRangeChangedListener;
    }

    /**
     * Sets the OnLongPressListener of this slider.
     *
     * @param onLongPressListener The OnLongPressListener that should be called.
     */
    public void setLongPressListener(OnLongPressListener onLongPressListener) {
        this.onLongPressListener = onLongPressListener;
    }

    /**
     * Sets the OnControlMinValueSelectedListener of this Slider.
     *
     * @param minValueSelectedListener The OnControlMinValueSelectedListener that should be called.
     */
    public void setMinValueSelectedListener(OnControlMinValueSelectedListener minValueSelectedListener) {
        this.minValueSelectedListener = minValueSelectedListener;
    }

    /**
     * Sets the UserActionListener of this Slider.
     *
     * @param userActionListener the UserActionListener that should be called.
     */
    public void setUserActionListener(UserActionListener userActionListener) {
        this.userActionListener = userActionListener;
    }

    /**
     * Sets the OnControlValueChangedListener of this Slider.
     *
     * @param valueChangedListener the OnControlValueChangedListener that should be called.
     */
    public void setValueChangedListener(OnControlValueChangedListener valueChangedListener) {
        this.valueChangedListener = valueChangedListener;
    }
}
