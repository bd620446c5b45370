package com.galvemex.mobileapps.userinterface.common.tutorial;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * The TutorialViewPager stretches to the height of its tallest child.
 */
public class TutorialViewPager extends ViewPager {
    /**
     * Creates a new instance of the TutorialViewPager.
     * @param context : The current context.
     */
    public TutorialViewPager(Context context) {
        super(context);
    }

    /**
     * Creates a new instance of the TutorialViewPager.
     * @param context : The current context.
     * @param attrs : The xml attributes.
     */
    public TutorialViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses the tallest child for the height; with no children this is 0.
        int height = getChildAdjustedHeight(widthMeasureSpec);
        int newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec);
    }

    private int getChildAdjustedHeight(int widthMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The UNSPECIFIED height lets each child report its natural height, unconstrained by
            // the parent.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            if (h > height) {
                height = h;
            }
        }
        return height;
    }
}
