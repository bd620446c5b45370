/*
 * Adds to VerticalSliderControl only a drawImage override, which paints an icon made of three
 * filled paths when the mic attenuation flag is set; sizing, value mapping and track drawing are
 * inherited. Every path point is a fraction of an inset rectangle derived from the frame, so the
 * icon scales with whatever frame it is given. All three paths share one Paint, whose color
 * depends on the enabled state.
 */
package com.galvemex.mobileapps.userinterface.common.controls.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.galvemex.mobileapps.userinterface.common.controls.drawingkit.DrawingKit;

/**
 * Declared final, so this drawImage is the last override of the icon drawing in this hierarchy.
 */
public final class VolumeSliderControl extends VerticalSliderControl {
    public VolumeSliderControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VolumeSliderControl(Context context) {
        super(context);
    }

    public VolumeSliderControl(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawImage(Canvas canvas, RectF frame) {
        // Returns before any path is built when the flag is false, leaving the frame untouched.
        if (!getIsMicAttenuationIconShown()) {
            return;
        }

        // The enabled state chooses between two DrawingKit colors; pHGraphite35 is used when the
        // control is disabled.
        int color = isEnabled() ? DrawingKit.pHGraphite : DrawingKit.pHGraphite35;

        // Insetting by a quarter on each side gives a rectangle of half the size, centred in the
        // frame. A frame of (0, 0, 80, 120) gives dw 20, dh 30 and an iconRect of (20, 30, 60,
        // 90), which is 40 by 60.
        float dw = frame.width() * 0.25f;
        float dh = frame.height() * 0.25f;

        RectF iconRect = new RectF(frame.left + dw, frame.top + dh, frame.right - dw, frame.bottom - dh);

        //draw icon
        Path i00out = new Path();
        // Each coordinate is iconRect.left + fx × width and iconRect.top + fy × height, so
        // fractions between 0 and 1 land inside iconRect. For the 40 × 60 rectangle above, the
        // starting point (0.97148, 0.8646) is about (58.9, 81.9).
        i00out.moveTo(iconRect.left + 0.97148f * iconRect.width(), iconRect.top + 0.8646f * iconRect.height());
        i00out.lineTo(iconRect.left + 0.13762f * iconRect.width(), iconRect.top + 0.06746f * iconRect.height());
        // This curve ends at fx 0, which is exactly on iconRect's left edge.
        i00out.cubicTo(iconRect.left + 0.09959f * iconRect.width(), iconRect.top + 0.03108f * iconRect.height(),
                iconRect.left + 0.03796f * iconRect.width(), iconRect.top + 0.03108f * iconRect.height(),
                iconRect.left + 0, iconRect.top + 0.06741f * iconRect.height());
        i00out.lineTo(iconRect.left + 0.06881f * iconRect.width(), iconRect.top + 0.13325f * iconRect.height());
        i00out.lineTo(iconRect.left + 0.90256f * iconRect.width(), iconRect.top + 0.93041f * iconRect.height());
        i00out.lineTo(iconRect.left + 0.97148f * iconRect.width(), iconRect.top + 0.99623f * iconRect.height());
        // These control points at fx 1.00951 lie about 1% of the width past the right edge.
        // Nothing here clips to iconRect, so the curve can bulge slightly beyond it.
        i00out.cubicTo(iconRect.left + 1.00951f * iconRect.width(), iconRect.top + 0.95989f * iconRect.height(),
                iconRect.left + 1.00951f * iconRect.width(), iconRect.top + 0.90095f * iconRect.height(),
                iconRect.left + 0.97148f * iconRect.width(), iconRect.top + 0.8646f * iconRect.height());
        // close() joins the last curve back to the starting point so the outline is one sealed
        // contour for filling.
        i00out.close();

        // A single Paint, created without ANTI_ALIAS_FLAG, is shared by all three paths, so the
        // fill style and color are set only once.
        Paint paint = new Paint();

        // Under EVEN_ODD, any region that a contour encloses an even number of times stays
        // unfilled. For a simple, non-crossing outline, this fills the same area as the default
        // rule.
        i00out.setFillType(Path.FillType.EVEN_ODD);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(i00out, paint);

        // Each part is kept in a separate Path so that it has its own contour and fill type while
        // being drawn with the same paint.
        Path i00in = new Path();
        i00in.moveTo(iconRect.left + 0.62888f * iconRect.width(), iconRect.top + 0.1144f * iconRect.height());
        i00in.cubicTo(iconRect.left + 0.6292f * iconRect.width(), iconRect.top + 0.11413f * iconRect.height(),
                iconRect.left + 0.62942f * iconRect.width(), iconRect.top + 0.1139f * iconRect.height(),
                iconRect.left + 0.62959f * iconRect.width(), iconRect.top + 0.11367f * iconRect.height());
        i00in.cubicTo(iconRect.left + 0.63833f * iconRect.width(), iconRect.top + 0.10125f * iconRect.height(),
                iconRect.left + 0.65316f * iconRect.width(), iconRect.top + 0.09322f * iconRect.height(),
                iconRect.left + 0.67f * iconRect.width(), iconRect.top + 0.09322f * iconRect.height());
        // This short lineTo joins two curve ends that differ by 0.00014 of the height at the same
        // x, keeping the contour continuous.
        i00in.lineTo(iconRect.left + 0.67f * iconRect.width(), iconRect.top + 0.09308f * iconRect.height());
        i00in.cubicTo(iconRect.left + 0.69689f * iconRect.width(), iconRect.top + 0.09308f * iconRect.height(),
                iconRect.left + 0.71865f * iconRect.width(), iconRect.top + 0.11388f * iconRect.height(),
                iconRect.left + 0.71865f * iconRect.width(), iconRect.top + 0.13954f * iconRect.height());
        i00in.lineTo(iconRect.left + 0.71865f * iconRect.width(), iconRect.top + 0.44684f * iconRect.height());
        i00in.cubicTo(iconRect.left + 0.71865f * iconRect.width(), iconRect.top + 0.49825f * iconRect.height(),
                iconRect.left + 0.76224f * iconRect.width(), iconRect.top + 0.53988f * iconRect.height(),
                iconRect.left + 0.81591f * iconRect.width(), iconRect.top + 0.53988f * iconRect.height());
        i00in.lineTo(iconRect.left + 0.81591f * iconRect.width(), iconRect.top + 0.44684f * iconRect.height());
        i00in.lineTo(iconRect.left + 0.81591f * iconRect.width(), iconRect.top + 0.13954f * iconRect.height());
        i00in.lineTo(iconRect.left + 0.81603f * iconRect.width(), iconRect.top + 0.13954f * iconRect.height());
        // The curve ends at fy 0, which is iconRect's top edge, so this path reaches the top of
        // the inset rectangle.
        i00in.cubicTo(iconRect.left + 0.81603f * iconRect.width(), iconRect.top + 0.06247f * iconRect.height(),
                iconRect.left + 0.75068f * iconRect.width(), iconRect.top,
                iconRect.left + 0.67f * iconRect.width(), iconRect.top);
        i00in.lineTo(iconRect.left + 0.67f * iconRect.width(), iconRect.top + 0.00009f * iconRect.height());
        i00in.cubicTo(iconRect.left + 0.62008f * iconRect.width(), iconRect.top + 0.00009f * iconRect.height(),
                iconRect.left + 0.57609f * iconRect.width(), iconRect.top + 0.02404f * iconRect.height(),
                iconRect.left + 0.54974f * iconRect.width(), iconRect.top + 0.06052f * iconRect.height());
        i00in.cubicTo(iconRect.left + 0.54927f * iconRect.width(), iconRect.top + 0.06104f * iconRect.height(),
                iconRect.left + 0.54882f * iconRect.width(), iconRect.top + 0.06153f * iconRect.height(),
                iconRect.left + 0.54842f * iconRect.width(), iconRect.top + 0.06195f * iconRect.height());
        i00in.cubicTo(iconRect.left + 0.49886f * iconRect.width(), iconRect.top + 0.13356f * iconRect.height(),
                iconRect.left + 0.41747f * iconRect.width(), iconRect.top + 0.17865f * iconRect.height(),
                iconRect.left + 0.32947f * iconRect.width(), iconRect.top + 0.1857f * iconRect.height());
        // Another tiny vertical step (0.00007 of the height) links the end of the curve to the
        // horizontal segment that follows.
        i00in.lineTo(iconRect.left + 0.32947f * iconRect.width(), iconRect.top + 0.18563f * iconRect.height());
        i00in.lineTo(iconRect.left + 0.26142f * iconRect.width(), iconRect.top + 0.18563f * iconRect.height());
        i00in.lineTo(iconRect.left + 0.35615f * iconRect.width(), iconRect.top + 0.27629f * iconRect.height());
        i00in.cubicTo(iconRect.left + 0.46581f * iconRect.width(), iconRect.top + 0.26232f * iconRect.height(),
                iconRect.left + 0.5661f * iconRect.width(), iconRect.top + 0.20427f * iconRect.height(),
                iconRect.left + 0.62888f * iconRect.width(), iconRect.top + 0.1144f * iconRect.height());
        i00in.close();


        // Uses the same EVEN_ODD rule and the same paint as the first path, so both are filled in
        // the chosen color.
        i00in.setFillType(Path.FillType.EVEN_ODD);
        canvas.drawPath(i00in, paint);

        // The third path is built the same way, from fractions of iconRect, and filled with the
        // shared paint.
        Path waveout = new Path();
        waveout.moveTo(iconRect.left + 0.71867f * iconRect.width(), iconRect.top + 0.86045f * iconRect.height());
        // This lineTo targets the moveTo point itself, so it adds a zero-length segment that does
        // not change the filled area.
        waveout.lineTo(iconRect.left + 0.71867f * iconRect.width(), iconRect.top + 0.86045f * iconRect.height());
        waveout.cubicTo(iconRect.left + 0.71867f * iconRect.width(), iconRect.top + 0.88615f * iconRect.height(),
                iconRect.left + 0.69691f * iconRect.width(), iconRect.top + 0.90689f * iconRect.height(),
                iconRect.left + 0.66997f * iconRect.width(), iconRect.top + 0.90689f * iconRect.height());
        waveout.cubicTo(iconRect.left + 0.65314f * iconRect.width(), iconRect.top + 0.90689f * iconRect.height(),
                iconRect.left + 0.63836f * iconRect.width(), iconRect.top + 0.89882f * iconRect.height(),
                iconRect.left + 0.6296f * iconRect.width(), iconRect.top + 0.88636f * iconRect.height());
        waveout.cubicTo(iconRect.left + 0.62945f * iconRect.width(), iconRect.top + 0.8862f * iconRect.height(),
                iconRect.left + 0.6292f * iconRect.width(), iconRect.top + 0.88591f * iconRect.height(),
                iconRect.left + 0.62889f * iconRect.width(), iconRect.top + 0.88568f * iconRect.height());
        waveout.cubicTo(iconRect.left + 0.56102f * iconRect.width(), iconRect.top + 0.78863f * iconRect.height(),
                iconRect.left + 0.4494f * iconRect.width(), iconRect.top + 0.72826f * iconRect.height(),
                iconRect.left + 0.32957f * iconRect.width(), iconRect.top + 0.72099f * iconRect.height());
        waveout.lineTo(iconRect.left + 0.2322f * iconRect.width(), iconRect.top + 0.72099f * iconRect.height());
        // As in the second path, a step of 0.00004 of the height bridges the line end to the start
        // of the next curve.
        waveout.lineTo(iconRect.left + 0.2322f * iconRect.width(), iconRect.top + 0.72103f * iconRect.height());
        waveout.cubicTo(iconRect.left + 0.20529f * iconRect.width(), iconRect.top + 0.72103f * iconRect.height(),
                iconRect.left + 0.18346f * iconRect.width(), iconRect.top + 0.70021f * iconRect.height(),
                iconRect.left + 0.18346f * iconRect.width(), iconRect.top + 0.67445f * iconRect.height());
        waveout.lineTo(iconRect.left + 0.18346f * iconRect.width(), iconRect.top + 0.32533f * iconRect.height());
        waveout.cubicTo(iconRect.left + 0.18346f * iconRect.width(), iconRect.top + 0.30294f * iconRect.height(),
                iconRect.left + 0.20015f * iconRect.width(), iconRect.top + 0.28427f * iconRect.height(),
                iconRect.left + 0.22213f * iconRect.width(), iconRect.top + 0.2798f * iconRect.height());
        waveout.lineTo(iconRect.left + 0.14941f * iconRect.width(), iconRect.top + 0.21031f * iconRect.height());
        waveout.cubicTo(iconRect.left + 0.1112f * iconRect.width(), iconRect.top + 0.2355f * iconRect.height(),
                iconRect.left + 0.08617f * iconRect.width(), iconRect.top + 0.27763f * iconRect.height(),
                iconRect.left + 0.08617f * iconRect.width(), iconRect.top + 0.32533f * iconRect.height());
        waveout.lineTo(iconRect.left + 0.08617f * iconRect.width(), iconRect.top + 0.67445f * iconRect.height());
        waveout.cubicTo(iconRect.left + 0.08617f * iconRect.width(), iconRect.top + 0.75159f * iconRect.height(),
                iconRect.left + 0.15157f * iconRect.width(), iconRect.top + 0.81407f * iconRect.height(),
                iconRect.left + 0.2322f * iconRect.width(), iconRect.top + 0.81407f * iconRect.height());
        waveout.lineTo(iconRect.left + 0.32957f * iconRect.width(), iconRect.top + 0.81407f * iconRect.height());
        waveout.cubicTo(iconRect.left + 0.41748f * iconRect.width(), iconRect.top + 0.82127f * iconRect.height(),
                iconRect.left + 0.49885f * iconRect.width(), iconRect.top + 0.8666f * iconRect.height(),
                iconRect.left + 0.54843f * iconRect.width(), iconRect.top + 0.93814f * iconRect.height());
        waveout.cubicTo(iconRect.left + 0.54879f * iconRect.width(), iconRect.top + 0.93868f * iconRect.height(),
                iconRect.left + 0.54924f * iconRect.width(), iconRect.top + 0.93908f * iconRect.height(),
                iconRect.left + 0.5497f * iconRect.width(), iconRect.top + 0.93951f * iconRect.height());
        // This curve reaches fy 1.00000, which is exactly iconRect's bottom edge.
        waveout.cubicTo(iconRect.left + 0.57606f * iconRect.width(), iconRect.top + 0.97605f * iconRect.height(),
                iconRect.left + 0.62018f * iconRect.width(), iconRect.top + 1.00000f * iconRect.height(),
                iconRect.left + 0.66997f * iconRect.width(), iconRect.top + 1.00000f * iconRect.height());
        waveout.cubicTo(iconRect.left + 0.75063f * iconRect.width(), iconRect.top + 1.00000f * iconRect.height(),
                iconRect.left + 0.81608f * iconRect.width(), iconRect.top + 0.93758f * iconRect.height(),
                iconRect.left + 0.81608f * iconRect.width(), iconRect.top + 0.86045f * iconRect.height());
        // The closing straight segments return to the starting x and y, so close() adds no visible
        // edge.
        waveout.lineTo(iconRect.left + 0.81608f * iconRect.width(), iconRect.top + 0.8477f * iconRect.height());
        waveout.lineTo(iconRect.left + 0.71867f * iconRect.width(), iconRect.top + 0.75454f * iconRect.height());
        waveout.lineTo(iconRect.left + 0.71867f * iconRect.width(), iconRect.top + 0.86045f * iconRect.height());
        waveout.close();


        // The last fill draws directly onto the canvas with the shared paint; none of the three
        // paths uses a layer or a transfer mode.
        waveout.setFillType(Path.FillType.EVEN_ODD);
        canvas.drawPath(waveout, paint);
    }
}
