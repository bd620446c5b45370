package com.galvemex.mobileapps.userinterface.common.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.galvemex.mobileapps.userinterface.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Custom view to display a stylized spinner using drawables.
 *
 * The initial state of this control can be given by the first attribute of the spinnerControl styleable:
 *      animating = "0"
 *      success = "1"
 *      error = "2"
 *      none = "3"
 * Default value if attribute is not set is animating. If the state is set improperly,
 * drawing will throw an illegal argument exception.
 *
 * To display or hide the spinner, change the state to either animating or none via setStatus().
 */
public class SpinnerControl extends AppCompatImageView {

    // State of the spinner => animating, success, error, none
    public static final int SPINNER_STATUS_ANIMATING = 0;
    /**
     * These values must stay in step with the order of the spinnerControl styleable enum, because
     * init() stores the raw attribute integer straight into status.
     */
    public static final int SPINNER_STATUS_SUCCESS = 1;
    public static final int SPINNER_STATUS_ERROR = 2;
    public static final int SPINNER_STATUS_NONE = 3;

    /**
     * SOURCE retention means the IntDef is only checked by lint; at run time any int can still
     * reach status.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({SPINNER_STATUS_ANIMATING, SPINNER_STATUS_SUCCESS, SPINNER_STATUS_ERROR, SPINNER_STATUS_NONE})
    public @interface SpinnerStatus {}

    /**
     * Defaults to 0, which is SPINNER_STATUS_ANIMATING, when no attribute is given or the view is
     * built in code.
     */
    private @SpinnerStatus int status;

    // Drawable for the current status
    private Drawable spinnerDrawable;

    // boolean to prevent the onDraw function from running unnecessarily
    // When onDraw is called to draw the drawable, it triggers onDraw and redraw functions to be called again
    private boolean isDrawn = false;

    /**
     * Creates the spinner control.
     */
    public SpinnerControl(@NonNull Context context) {
        super(context);
        init(null, 0);
    }

    /**
     * Creates the spinner control associated to {@code attrs}.
     */
    public SpinnerControl(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    /**
     * Creates the spinner control associated to {@code attrs}.
     */
    public SpinnerControl(@NonNull Context context, @Nullable AttributeSet attrs,
                          int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    /**
     * Reads index 0 of the styleable rather than a named constant, so the status attribute must
     * stay first in the spinnerControl declaration.
     */
    private void init(@Nullable AttributeSet attrs, int defStyle) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.spinnerControl,
                defStyle, 0);

        if (typedArray.hasValue(0)) {
            // The value is not range-checked here; anything outside 0..3 only fails later, when
            // onDraw throws.
            status = typedArray.getInt(0, 0);
        }
        // The TypedArray must be recycled once it has been read, and no value may be read from it
        // afterwards.
        typedArray.recycle();
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);

        // setImageDrawable and the start of the animation cause further redraws; the flag makes
        // sure the drawable is loaded and started once per status change, not on every frame.
        if (!isDrawn) {
            isDrawn = true;

            // Check which drawable to initialize
            switch (status) {
                case SPINNER_STATUS_ANIMATING: {
                    spinnerDrawable = ContextCompat.getDrawable(getContext(), R.drawable.all_spinner_animating);
                    break;
                }
                case SPINNER_STATUS_SUCCESS: {
                    spinnerDrawable = ContextCompat.getDrawable(getContext(), R.drawable.all_spinner_success);
                    break;
                }
                case SPINNER_STATUS_ERROR: {
                    spinnerDrawable = ContextCompat.getDrawable(getContext(), R.drawable.all_spinner_error);
                    break;
                }
                case SPINNER_STATUS_NONE: {
                    spinnerDrawable = ContextCompat.getDrawable(getContext(), R.drawable.all_spinner_unknown);
                    break;
                }
                default:
                    // Reached when status holds a value outside the IntDef, for example an unknown
                    // XML value.
                    throw new IllegalArgumentException();
            }

            // Display the spinner
            setImageDrawable(spinnerDrawable);

            // Start the animation
            if (spinnerDrawable instanceof Animatable) {
                ((Animatable) spinnerDrawable).start();
            }
        }
    }

    /**
     * Change the state of the spinner.
     */
    public void setStatus(@SpinnerStatus int status) {
        // A new drawable is loaded on the next draw even if the status has not changed, which
        // restarts the animation.
        this.status = status;
        isDrawn = false;
        invalidate();
    }

    /**
     * Returns the current status of the spinner.
     */
    public @SpinnerStatus int getSpinnerStatus() {
        return status;
    }
}
