/*
 * Draws a white speech-bubble indicator at a vertical position given in pixels, showing either the
 * whole-number part of a value or a crossed-out microphone icon. The setters only store state and
 * call invalidate, so all geometry is recomputed in onDraw through drawIndicator. drawIndicator
 * maps a fixed 70 by 300 design space into the view with aspect-fit scaling, moves to the stored
 * Y, draws the mirrored bubble path, and then draws either the label or drawMuteImage. Attributes
 * are read once at construction. Paint, path, rect and text objects come from a static cache
 * shared by every instance, which is why each draw resets them before use.
 */
package com.galvemex.mobileapps.userinterface.common.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.galvemex.logan.userinterface.android.R;
import com.galvemex.mobileapps.userinterface.common.controls.drawingkit.DrawingKit;
import com.galvemex.mobileapps.userinterface.common.controls.drawingkit.PaintCodeStaticLayout;
import com.galvemex.mobileapps.userinterface.common.controls.slider.helpers.Geometry;
import com.galvemex.mobileapps.userinterface.common.controls.slider.helpers.ResizingBehavior;

import java.util.Stack;

/**
 * Custom view to display a volume/program change bubble.
 */
public final class ValueIndicatorControl extends View {

    /**
     * Design coordinate space in which every bubble and label coordinate below is written;
     * drawIndicator scales it to the real frame.
     */
    private final static int ORIGINAL_WIDTH = 70;
    private final static int ORIGINAL_HEIGHT = 300;
    /**
     * Bubble height in design units; its width is 56 * 1.207 = 67.592, which matches the largest x
     * (67.6) used by the bubble paths.
     */
    private final static int ORIGINAL_BUBBLE_HEIGHT = 56;
    private final static float ORIGINAL_LABEL_ASPECT_RATIO = 1.207f;

    /**
     * Stored as a float but truncated with an int cast when drawn, so 7.9 shows as "7".
     */
    private float currentValue = 0.0f;
    /**
     * Pixel Y inside the view; the value 0 makes drawIndicator return without drawing anything.
     */
    private float currentVolumeSliderY = 0.0f;
    /**
     * Chooses which mirrored bubble path is drawn and adds a 2-unit horizontal offset when false.
     */
    private boolean isLeftSideIndicator = true;
    private boolean isMicAttenuationIconShown = false;

    /*
     * Radius of static label circle
     */
    private float labelRadiusPx;

    /*
     * Width to use when view is in wrap-content mode
     */
    private float defaultWidthPx;

    /*
     * Sets the current value showed on the indicator.
     *
     * @param value new current value.
     */
    public void setCurrentValue(float value) {
        // Any fraction is dropped at draw time; invalidate schedules onDraw so the new number
        // appears.
        this.currentValue = value;
        invalidate();
    }

    /*
     * Sets the current y where the indicator will be placed.
     *
     * @param y new y where the indicator will be placed
     */
    public void setCurrentY(float y) {
        // Measured in view pixels and converted to design units in drawIndicator; passing 0 hides
        // the indicator.
        this.currentVolumeSliderY = y;
        invalidate();
    }

    /**
     * Sets whether the mic attenuation icon is shown (if {@code true}) or not (if {@code false}).
     *
     * @param show {@code true} if the icon should be shown inside the indicator, {@code false} otherwise.
     */
    public void setIsMicAttenuationIconShown(boolean show) {
        // When true, the icon replaces the numeric label entirely; the number is not drawn.
        isMicAttenuationIconShown = show;
        invalidate();
    }

    /*
     * Constructor for the ValueIndicatorControl.
     *
     * @param context base context for this view
     */
    public ValueIndicatorControl(Context context) {
        super(context);
        // With null attributes, getControlAttributes falls back to its defaults: left-side bubble,
        // Y 0 (hidden) and a 28 label radius.
        getControlAttributes(context, null);
    }

    /*
     * Constructor for the ValueIndicatorControl.
     *
     * @param context base context for this view
     * @param attrs attributes from the layout file
     */
    public ValueIndicatorControl(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        getControlAttributes(context, attrs);
    }

    /*
     * Constructor for the ValueIndicatorControl.
     *
     * @param context base context for this view
     * @param attrs attributes from the layout file
     * @param defStyleAttr an attribute in the current theme that contains a
     * reference to a style resource that supplies default values for the view.
     */
    public ValueIndicatorControl(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getControlAttributes(context, attrs);
    }

    /**
     * Width prefers defaultWidthPx and height prefers 300 dp. An EXACTLY or AT_MOST height takes
     * the full offered size, so the view fills the available height. An AT_MOST width is clamped,
     * for example min(67, 50) = 50.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Truncated to an int; with the default radius 28, defaultWidthPx is 67.592, so
        // desiredWidth is 67.
        int desiredWidth = (int)defaultWidthPx;
        int desiredHeight = (int)DrawingKit.convertDPtoPX(getContext(), ORIGINAL_HEIGHT);

        int width;
        int height;

        width = desiredWidth;
        height = desiredHeight;

        //Measure Height
        if (heightMode == MeasureSpec.EXACTLY || heightMode == MeasureSpec.AT_MOST) {
            height = heightSize;
        }

        //Measure Width
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(desiredWidth, widthSize);
        }

        setMeasuredDimension(width, height);
    }

    /**
     * The frame is always defaultWidthPx wide, not the measured width, so an EXACTLY width larger
     * than that leaves empty space instead of widening the bubble; the height follows the view.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawIndicator(canvas, new RectF(0, 0, defaultWidthPx, getHeight()));
    }

    /*
     * Get the custom attributes defined on this view
     *
     * @param context base context for this view
     * @param attr attributes from the layout file
     */
    private void getControlAttributes(Context context, @Nullable AttributeSet attr) {
        // Passes 0 for the style attributes, so the constructor's defStyleAttr has no effect on
        // these values.
        TypedArray typedArray = context.obtainStyledAttributes(attr,
                R.styleable.ValueIndicatorControl, 0, 0);
        try {
            // The single-argument constructor passes null attributes, so the defaults below apply.
            isLeftSideIndicator = typedArray.getBoolean(R.styleable.ValueIndicatorControl_isLeftSideIndicator, true);
            currentVolumeSliderY = typedArray.getFloat(R.styleable.ValueIndicatorControl_currentY, 0);
            // getDimension converts only values found in the attributes; the 28f fallback is used
            // as pixels as is.
            labelRadiusPx = typedArray.getDimension(R.styleable.ValueIndicatorControl_labelRadius, 28f);
            // The drawing width is the label diameter times 1.207, keeping the bubble's
            // width-to-height ratio; a radius of 28 gives 56 * 1.207 = 67.592.
            defaultWidthPx = (labelRadiusPx * 2) * ORIGINAL_LABEL_ASPECT_RATIO;
        } finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            typedArray.recycle();
        }
    }

    /*
     * Draws the bubble with the mic mute icon or the volume/program label
     *
     * @param canvas the canvas to draw in.
     * @param frame the canvas to be drawn in.
     */
    private void drawIndicator(Canvas canvas, RectF frame) {
        // A Y of exactly 0 is the hidden state, so a bubble placed at the very top of the view is
        // also not drawn.
        if (currentVolumeSliderY == 0) {
            return;
        }

        Stack<Matrix> pthCTM = new Stack<>();
        pthCTM.push(new Matrix());

        // Shared static Paint; it is reset just before the bubble fill, so settings from an
        // earlier draw or another instance don't leak in.
        Paint paint = CacheForValueIndicator.paint;

        canvas.save();
        RectF pthResizeTargetFrame = new RectF();
        // Fits the 70 by 300 design rect into the frame while keeping its ratio, writing the
        // result into pthResizeTargetFrame.
        Geometry.resizingBehaviorApply(ResizingBehavior.AspectFit, new RectF(0, 0, ORIGINAL_WIDTH,
                ORIGINAL_HEIGHT), frame, pthResizeTargetFrame);
        // These two lines move the fitted rect to top 0 while keeping its height, so the drawing
        // starts at the top of the frame and only a horizontal offset remains.
        pthResizeTargetFrame.bottom -= pthResizeTargetFrame.top;
        pthResizeTargetFrame.top = 0f;
        // Despite the name, this holds the translation of the fitted rect, not a scale; its y is
        // always 0 after the lines above.
        PointF pthCanvasScaleFactor = new PointF(pthResizeTargetFrame.left, pthResizeTargetFrame.top);
        canvas.translate(pthCanvasScaleFactor.x, pthCanvasScaleFactor.y);
        // Pixels per design unit vertically. For a 67.592 by 1000 frame the fit scale is
        // min(67.592/70, 1000/300) = 0.9656, so the ratio is 0.9656.
        float pthResizeRatio = pthResizeTargetFrame.height() / ORIGINAL_HEIGHT;
        // The same ratio is applied to x, because the fit keeps the aspect ratio. The slider Y is
        // then divided by this ratio, so a Y of 500 px becomes about 517.8 design units.
        canvas.scale(pthResizeTargetFrame.width() / ORIGINAL_WIDTH, pthResizeRatio);
        // Values height (Slider Y) is pixels not dp, therefore the indicator will have to be scaled according to surface size
        float indicatorYPositionInHeight = (currentVolumeSliderY - pthCanvasScaleFactor.y) / pthResizeRatio;

        // Inner save so the move to the bubble's position can be undone before the label, which
        // adds that offset itself.
        canvas.save();

        // The right-side bubble is shifted 2 design units to the right; the label rectangle below
        // adds the same offset.
        float xOffset = isLeftSideIndicator ? 0f : 2f;
        canvas.translate(xOffset, indicatorYPositionInHeight);
        pthCTM.peek().postTranslate(0f, indicatorYPositionInHeight);

        // Bubble Background
        CacheForValueIndicator.backgroundRect.set(0, 0, ORIGINAL_BUBBLE_HEIGHT * ORIGINAL_LABEL_ASPECT_RATIO, ORIGINAL_BUBBLE_HEIGHT);
        // The path comes from the static cache, so it is reset before being rebuilt on every draw.
        Path backgroundBubblePath = CacheForValueIndicator.backgroundPath;
        backgroundBubblePath.reset();
        // The two branches mirror each other around x = 67.6 / 2, for example 49.69 maps to 17.9
        // and 28 maps to 39.6. The pointed corner at y 28.2 is at x 67.6 on the left-side bubble
        // and at x 0 on the right-side one.
        if (isLeftSideIndicator) {
            backgroundBubblePath.moveTo(49.69f, 10.3f);
            backgroundBubblePath.cubicTo(54.65f, 15.25f, 67.6f, 28.2f, 67.6f, 28.2f);
            backgroundBubblePath.lineTo(47.8f, 48);
            backgroundBubblePath.cubicTo(47.8f, 48, 47.76f, 47.97f, 47.7f, 47.9f);
            backgroundBubblePath.cubicTo(42.64f, 52.91f, 35.68f, 56, 28, 56);
            backgroundBubblePath.cubicTo(12.54f, 56, 0, 43.46f, 0, 28);
            backgroundBubblePath.cubicTo(0, 18.33f, 4.9f, 9.81f, 12.35f, 4.78f);
            backgroundBubblePath.cubicTo(16.82f, 1.76f, 22.2f, 0, 28, 0);
            backgroundBubblePath.cubicTo(36.75f, 0, 44.56f, 4.01f, 49.69f, 10.3f);
        } else {
            backgroundBubblePath.moveTo(17.9f, 10.3f);
            backgroundBubblePath.cubicTo(12.95f, 15.25f, 0, 28.2f, 0, 28.2f);
            backgroundBubblePath.lineTo(19.8f, 48);
            backgroundBubblePath.cubicTo(19.8f, 48, 19.83f, 47.97f, 19.9f, 47.9f);
            backgroundBubblePath.cubicTo(24.96f, 52.91f, 31.92f, 56, 39.6f, 56);
            backgroundBubblePath.cubicTo(55.06f, 56, 67.6f, 43.46f, 67.6f, 28);
            backgroundBubblePath.cubicTo(67.6f, 18.33f, 62.7f, 9.81f, 55.25f, 4.78f);
            backgroundBubblePath.cubicTo(50.78f, 1.76f, 45.39f, 0, 39.6f, 0);
            backgroundBubblePath.cubicTo(30.85f, 0, 23.04f, 4.01f, 17.9f, 10.3f);
        }
        backgroundBubblePath.close();

        // Full reset is needed because the cached paint is shared.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawPath(backgroundBubblePath, paint);

        // drawMuteImage works in the translated bubble coordinates, so its restore comes after the
        // icon is drawn.
        if(isMicAttenuationIconShown) {
            // On the right side the icon is aligned to the right edge of the bubble
            float iconLeftX = isLeftSideIndicator ? 0f : (ORIGINAL_BUBBLE_HEIGHT * ORIGINAL_LABEL_ASPECT_RATIO) - ORIGINAL_BUBBLE_HEIGHT;
            drawMuteImage(canvas,new RectF(iconLeftX,0, iconLeftX + ORIGINAL_BUBBLE_HEIGHT, ORIGINAL_BUBBLE_HEIGHT));
            canvas.restore();
        } else {
            // Restoring first undoes the translation to the bubble position, so the label
            // rectangle has to add indicatorYPositionInHeight and xOffset itself.
            canvas.restore();

            // Bubble Label
            CharSequence bubbleLabelContent = Integer.toString((int) currentValue);
            // Shared cached rect, overwritten on each draw.
            RectF labelRect = CacheForValueIndicator.valueLabelRect;
            // The label top is the bubble's Y in design units plus 16; with the Y of 517.8 from
            // above, the label box spans 533.8 to 557.8.
            float labelTop = indicatorYPositionInHeight + 16f;
            // The label box is 37 units wide on both sides, mirrored with the bubble, and 24 units
            // high, starting 16 units below the top of the bubble.
            labelRect.set(isLeftSideIndicator ? 10f : 20.6f + xOffset, labelTop, isLeftSideIndicator ? 47f : 57.6f + xOffset, 24f + labelTop);

            // Cached TextPaint; reset clears earlier size, color and typeface before they are set
            // again.
            TextPaint bubbleLabelStyle = CacheForValueIndicator.valueLabelTextPaint;
            bubbleLabelStyle.reset();
            bubbleLabelStyle.setFlags(Paint.ANTI_ALIAS_FLAG);
            bubbleLabelStyle.setColor(DrawingKit.pHGraphite);
            // A null family name selects the default typeface in normal style.
            bubbleLabelStyle.setTypeface(Typeface.create((String) null, Typeface.NORMAL));
            float currentValueStringLength = bubbleLabelContent.length();
            // Counts characters, including a minus sign: "100" or "-10" use size 20, while "99" or
            // "-5" use 30, so three-character values still fit the 37-unit box.
            final float bubbleLabelFontSize = currentValueStringLength > 2 ? 20f: 30f;
            bubbleLabelStyle.setTextSize(bubbleLabelFontSize);
            // The layout is built for the label width truncated to an int (37) and centered
            // horizontally inside it.
            StaticLayout bubbleLabelStaticLayout = CacheForValueIndicator.valueLabelStaticLayout.get((int)labelRect.width(), Layout.Alignment.ALIGN_CENTER, bubbleLabelContent,
                    bubbleLabelStyle);
            canvas.save();
            // Clipping keeps text that is wider or taller than the 37 by 24 box from drawing over
            // the bubble edge.
            canvas.clipRect(labelRect);
            // Centers the text vertically: a layout 35 units tall gives an offset of (24 - 35) / 2
            // = -5.5, so it starts above the box top and the clip trims it.
            canvas.translate(labelRect.left, labelRect.top + (labelRect.height() - bubbleLabelStaticLayout.getHeight()) / 2f);
            bubbleLabelStaticLayout.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * Draw the mic mute icon contained in {@code #bounds}.
     *
     * @param canvas  the canvas to draw in.
     * @param bounds  the bounds of the icon within canvas.
     */
    protected void drawMuteImage(Canvas canvas, RectF bounds) {
        // Also checked here, so calling this method while the flag is off draws nothing.
        if (!isMicAttenuationIconShown) {
            return;
        }

        int color = DrawingKit.pHGraphite;

        // A scale of 2 shrinks the icon to the middle half of the bounds. Padding on each side is
        // width * (1 - 1/2) * 0.5, so 56-unit bounds get 14 units of padding and a 28 by 28 icon.
        final float imageScale = 2f;

        float paddingLeftAndRight = (bounds.width() * (1.0f - (1.0f / imageScale))) * 0.5f;
        float paddingTopAndBottom = (bounds.height() * (1.0f - (1.0f / imageScale))) * 0.5f;

        // From here on, bounds is the shrunk square, and every path point below is a fraction of
        // its width and height.
        bounds = new RectF(bounds.left + paddingLeftAndRight, bounds.top + paddingTopAndBottom,
                bounds.right - paddingLeftAndRight, bounds.bottom - paddingTopAndBottom);

        // outside
        Path outsidePath = new Path();
        // The points are fractions of the shrunk bounds, so the icon scales with whatever rect the
        // caller passes.
        outsidePath.moveTo(bounds.left + 0.97148f * bounds.width(), bounds.top + 0.8646f * bounds.height());
        outsidePath.lineTo(bounds.left + 0.13762f * bounds.width(), bounds.top + 0.06746f * bounds.height());
        outsidePath.cubicTo(bounds.left + 0.09959f * bounds.width(), bounds.top + 0.03108f * bounds.height(), bounds.left + 0.03796f * bounds.width(), bounds.top + 0.03108f * bounds.height(), bounds.left, bounds.top + 0.06741f * bounds.height());
        outsidePath.lineTo(bounds.left + 0.06881f * bounds.width(), bounds.top + 0.13325f * bounds.height());
        outsidePath.lineTo(bounds.left + 0.90256f * bounds.width(), bounds.top + 0.93041f * bounds.height());
        outsidePath.lineTo(bounds.left + 0.97148f * bounds.width(), bounds.top + 0.99623f * bounds.height());
        outsidePath.cubicTo(bounds.left + 1.00951f * bounds.width(), bounds.top + 0.95989f * bounds.height(), bounds.left + 1.00951f * bounds.width(), bounds.top + 0.90095f * bounds.height(), bounds.left + 0.97148f * bounds.width(), bounds.top + 0.8646f * bounds.height());
        outsidePath.close();

        // One fill paint in DrawingKit.pHGraphite is used for all three icon paths.
        Paint pthShape = new Paint();
        // Even-odd filling means overlapping sub-areas of a path are left unfilled.
        outsidePath.setFillType(Path.FillType.EVEN_ODD);
        pthShape.setStyle(Paint.Style.FILL);
        pthShape.setColor(color);
        canvas.drawPath(outsidePath, pthShape);

        // inside
        Path insideShape = new Path();
        // Second shape, filled with the same paint and fill rule as the first.
        insideShape.moveTo(bounds.left + 0.62888f * bounds.width(), bounds.top + 0.1144f * bounds.height());
        insideShape.cubicTo(bounds.left + 0.6292f * bounds.width(), bounds.top + 0.11413f * bounds.height(), bounds.left + 0.62942f * bounds.width(), bounds.top + 0.1139f * bounds.height(), bounds.left + 0.62959f * bounds.width(), bounds.top + 0.11367f * bounds.height());
        insideShape.cubicTo(bounds.left + 0.63833f * bounds.width(), bounds.top + 0.10125f * bounds.height(), bounds.left + 0.65316f * bounds.width(), bounds.top + 0.09322f * bounds.height(), bounds.left + 0.67f * bounds.width(), bounds.top + 0.09322f * bounds.height());
        insideShape.lineTo(bounds.left + 0.67f * bounds.width(), bounds.top + 0.09308f * bounds.height());
        insideShape.cubicTo(bounds.left + 0.69689f * bounds.width(), bounds.top + 0.09308f * bounds.height(), bounds.left + 0.71865f * bounds.width(), bounds.top + 0.11388f * bounds.height(), bounds.left + 0.71865f * bounds.width(), bounds.top + 0.13954f * bounds.height());
        insideShape.lineTo(bounds.left + 0.71865f * bounds.width(), bounds.top + 0.44684f * bounds.height());
        insideShape.cubicTo(bounds.left + 0.71865f * bounds.width(), bounds.top + 0.49825f * bounds.height(), bounds.left + 0.76224f * bounds.width(), bounds.top + 0.53988f * bounds.height(), bounds.left + 0.81591f * bounds.width(), bounds.top + 0.53988f * bounds.height());
        insideShape.lineTo(bounds.left + 0.81591f * bounds.width(), bounds.top + 0.44684f * bounds.height());
        insideShape.lineTo(bounds.left + 0.81591f * bounds.width(), bounds.top + 0.13954f * bounds.height());
        insideShape.lineTo(bounds.left + 0.81603f * bounds.width(), bounds.top + 0.13954f * bounds.height());
        insideShape.cubicTo(bounds.left + 0.81603f * bounds.width(), bounds.top + 0.06247f * bounds.height(), bounds.left + 0.75068f * bounds.width(), bounds.top, bounds.left + 0.67f * bounds.width(), bounds.top);
        insideShape.lineTo(bounds.left + 0.67f * bounds.width(), bounds.top + 0.00009f * bounds.height());
        insideShape.cubicTo(bounds.left + 0.62008f * bounds.width(), bounds.top + 0.00009f * bounds.height(), bounds.left + 0.57609f * bounds.width(), bounds.top + 0.02404f * bounds.height(), bounds.left + 0.54974f * bounds.width(), bounds.top + 0.06052f * bounds.height());
        insideShape.cubicTo(bounds.left + 0.54927f * bounds.width(), bounds.top + 0.06104f * bounds.height(), bounds.left + 0.54882f * bounds.width(), bounds.top + 0.06153f * bounds.height(), bounds.left + 0.54842f * bounds.width(), bounds.top + 0.06195f * bounds.height());
        insideShape.cubicTo(bounds.left + 0.49886f * bounds.width(), bounds.top + 0.13356f * bounds.height(), bounds.left + 0.41747f * bounds.width(), bounds.top + 0.17865f * bounds.height(), bounds.left + 0.32947f * bounds.width(), bounds.top + 0.1857f * bounds.height());
        insideShape.lineTo(bounds.left + 0.32947f * bounds.width(), bounds.top + 0.18563f * bounds.height());
        insideShape.lineTo(bounds.left + 0.26142f * bounds.width(), bounds.top + 0.18563f * bounds.height());
        insideShape.lineTo(bounds.left + 0.35615f * bounds.width(), bounds.top + 0.27629f * bounds.height());
        insideShape.cubicTo(bounds.left + 0.46581f * bounds.width(), bounds.top + 0.26232f * bounds.height(), bounds.left + 0.5661f * bounds.width(), bounds.top + 0.20427f * bounds.height(), bounds.left + 0.62888f * bounds.width(), bounds.top + 0.1144f * bounds.height());
        insideShape.close();
        insideShape.setFillType(Path.FillType.EVEN_ODD);
        canvas.drawPath(insideShape, pthShape);

        // Group 2
        Path pthGroup2 = new Path();
        // Third shape, drawn last with the same paint, so it paints over the earlier shapes where
        // they overlap.
        pthGroup2.moveTo(bounds.left + 0.71867f * bounds.width(), bounds.top + 0.86045f * bounds.height());
        pthGroup2.lineTo(bounds.left + 0.71867f * bounds.width(), bounds.top + 0.86045f * bounds.height());
        pthGroup2.cubicTo(bounds.left + 0.71867f * bounds.width(), bounds.top + 0.88615f * bounds.height(), bounds.left + 0.69691f * bounds.width(), bounds.top + 0.90689f * bounds.height(), bounds.left + 0.66997f * bounds.width(), bounds.top + 0.90689f * bounds.height());
        pthGroup2.cubicTo(bounds.left + 0.65314f * bounds.width(), bounds.top + 0.90689f * bounds.height(), bounds.left + 0.63836f * bounds.width(), bounds.top + 0.89882f * bounds.height(), bounds.left + 0.6296f * bounds.width(), bounds.top + 0.88636f * bounds.height());
        pthGroup2.cubicTo(bounds.left + 0.62945f * bounds.width(), bounds.top + 0.8862f * bounds.height(), bounds.left + 0.6292f * bounds.width(), bounds.top + 0.88591f * bounds.height(), bounds.left + 0.62889f * bounds.width(), bounds.top + 0.88568f * bounds.height());
        pthGroup2.cubicTo(bounds.left + 0.56102f * bounds.width(), bounds.top + 0.78863f * bounds.height(), bounds.left + 0.4494f * bounds.width(), bounds.top + 0.72826f * bounds.height(), bounds.left + 0.32957f * bounds.width(), bounds.top + 0.72099f * bounds.height());
        pthGroup2.lineTo(bounds.left + 0.2322f * bounds.width(), bounds.top + 0.72099f * bounds.height());
        pthGroup2.lineTo(bounds.left + 0.2322f * bounds.width(), bounds.top + 0.72103f * bounds.height());
        pthGroup2.cubicTo(bounds.left + 0.20529f * bounds.width(), bounds.top + 0.72103f * bounds.height(), bounds.left + 0.18346f * bounds.width(), bounds.top + 0.70021f * bounds.height(), bounds.left + 0.18346f * bounds.width(), bounds.top + 0.67445f * bounds.height());
        pthGroup2.lineTo(bounds.left + 0.18346f * bounds.width(), bounds.top + 0.32533f * bounds.height());
        pthGroup2.cubicTo(bounds.left + 0.18346f * bounds.width(), bounds.top + 0.30294f * bounds.height(), bounds.left + 0.20015f * bounds.width(), bounds.top + 0.28427f * bounds.height(), bounds.left + 0.22213f * bounds.width(), bounds.top + 0.2798f * bounds.height());
        pthGroup2.lineTo(bounds.left + 0.14941f * bounds.width(), bounds.top + 0.21031f * bounds.height());
        pthGroup2.cubicTo(bounds.left + 0.1112f * bounds.width(), bounds.top + 0.2355f * bounds.height(), bounds.left + 0.08617f * bounds.width(), bounds.top + 0.27763f * bounds.height(), bounds.left + 0.08617f * bounds.width(), bounds.top + 0.32533f * bounds.height());
        pthGroup2.lineTo(bounds.left + 0.08617f * bounds.width(), bounds.top + 0.67445f * bounds.height());
        pthGroup2.cubicTo(bounds.left + 0.08617f * bounds.width(), bounds.top + 0.75159f * bounds.height(), bounds.left + 0.15157f * bounds.width(), bounds.top + 0.81407f * bounds.height(), bounds.left + 0.2322f * bounds.width(), bounds.top + 0.81407f * bounds.height());
        pthGroup2.lineTo(bounds.left + 0.32957f * bounds.width(), bounds.top + 0.81407f * bounds.height());
        pthGroup2.cubicTo(bounds.left + 0.41748f * bounds.width(), bounds.top + 0.82127f * bounds.height(), bounds.left + 0.49885f * bounds.width(), bounds.top + 0.8666f * bounds.height(), bounds.left + 0.54843f * bounds.width(), bounds.top + 0.93814f * bounds.height());
        pthGroup2.cubicTo(bounds.left + 0.54879f * bounds.width(), bounds.top + 0.93868f * bounds.height(), bounds.left + 0.54924f * bounds.width(), bounds.top + 0.93908f * bounds.height(), bounds.left + 0.5497f * bounds.width(), bounds.top + 0.93951f * bounds.height());
        pthGroup2.cubicTo(bounds.left + 0.57606f * bounds.width(), bounds.top + 0.97605f * bounds.height(), bounds.left + 0.62018f * bounds.width(), bounds.top + 1.0f * bounds.height(), bounds.left + 0.66997f * bounds.width(), bounds.top + 1.0f * bounds.height());
        pthGroup2.cubicTo(bounds.left + 0.75063f * bounds.width(), bounds.top + 1.0f * bounds.height(), bounds.left + 0.81608f * bounds.width(), bounds.top + 0.93758f * bounds.height(), bounds.left + 0.81608f * bounds.width(), bounds.top + 0.86045f * bounds.height());
        pthGroup2.lineTo(bounds.left + 0.81608f * bounds.width(), bounds.top + 0.8477f * bounds.height());
        pthGroup2.lineTo(bounds.left + 0.71867f * bounds.width(), bounds.top + 0.75454f * bounds.height());
        pthGroup2.lineTo(bounds.left + 0.71867f * bounds.width(), bounds.top + 0.86045f * bounds.height());
        pthGroup2.close();
        pthGroup2.setFillType(Path.FillType.EVEN_ODD);
        canvas.drawPath(pthGroup2, pthShape);
    }

    /**
     * Use this to make sure we recycle reusable drawing objects.
     */
    private static class CacheForValueIndicator {
        /**
         * Static fields are shared by every ValueIndicatorControl, and drawIndicator resets each
         * object before use instead of allocating new ones per frame.
         */
        static private Paint paint = new Paint();
        static private RectF backgroundRect = new RectF();
        static private Path backgroundPath = new Path();
        static private RectF valueLabelRect = new RectF();
        static private TextPaint valueLabelTextPaint = new TextPaint();
        /**
         * Provides the StaticLayout for the label from its width, alignment, text and paint on
         * each draw.
         */
        static private PaintCodeStaticLayout valueLabelStaticLayout = new PaintCodeStaticLayout();
    }
}
