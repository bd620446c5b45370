/*
 * Moves and shows the left, right and single volume sliders. initializeViews takes the four view
 * groups from the binding, hides the split layout and the single slider, and marks the initial
 * update as pending. updateSliders sets visibility for a Sides value; for BOTH, it also moves the
 * side sliders joined or split with a 1 ms animation when their on-screen positions have changed.
 * splitOrJoinSlidersAnimated makes the same moves over 400 ms. Each move is a translationX offset
 * computed from getLocationInWindow, and isLayoutAnimating makes new moves return early while one
 * is running.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.galvemex.mobileapps.audiologicalcore.Sides;
import com.galvemex.mobileapps.userinterface.databinding.VolumecontrolFragmentBinding;

public final class VolumeControlSliderAnimationUtility {

    /**
     * This is in milliseconds, as setDuration expects.
     */
    private final int ANIMATION_TIME = 400;
    private boolean isLayoutAnimating;
    private ViewGroup leftRightSliderLayout;
    private ViewGroup leftSlider;
    private ViewGroup singleSlider;
    private ViewGroup rightSlider;
    /**
     * These are the last window X values seen by isUpdateRequired, and they start at 0, so the
     * first check reports a change unless both sliders sit at x 0.
     */
    private int leftSliderCurrentX;
    private int rightSliderCurrentX;
    /**
     * This is true from initializeViews until updateSliders has placed the sliders for a side.
     */
    private boolean isInitialUpdate;

    public boolean isInitialUpdate() {
        return isInitialUpdate;
    }

    public boolean areAnimationsRunning(){
        return isLayoutAnimating;
    }

    public VolumeControlSliderAnimationUtility() {
        isLayoutAnimating = false;
    }

    public void initializeViews(VolumecontrolFragmentBinding fragmentBinding) {
        leftRightSliderLayout = fragmentBinding.volumecontrolLeftrightsliderLayout;
        leftSlider = fragmentBinding.volumecontrolLeftvolumecontrols;
        singleSlider = fragmentBinding.volumecontrolSinglevolumecontrols;
        rightSlider = fragmentBinding.volumecontrolRightvolumecontrols;

        // Both slider groups stay hidden until the first updateSliders decides which one to show.
        leftRightSliderLayout.setVisibility(View.INVISIBLE);
        singleSlider.setVisibility(View.INVISIBLE);

        isInitialUpdate = true;
    }

    public void updateSliders(Sides sides, boolean areLeftRightSlidersSplit) {
        if (!areControlsAvailable()) {
            return;
        }

        // A null sides throws NullPointerException here, because Java switches on an enum
        // reference.
        switch (sides)
        {
            case BOTH:
                rightSlider.setVisibility(View.VISIBLE);
                leftSlider.setVisibility(View.VISIBLE);
                // Exactly one of the two is visible: with split true, the left/right layout shows
                // and the single slider is hidden, and the reverse when split is false.
                singleSlider.setVisibility(areLeftRightSlidersSplit ? View.INVISIBLE : View.VISIBLE);
                leftRightSliderLayout.setVisibility(areLeftRightSlidersSplit ? View.VISIBLE : View.INVISIBLE);


                // Moves happen only when no animation runs and a side slider's window X changed
                // since the last check. For example, the left slider at x 100 against a stored 0
                // gives true. The 1 ms duration makes the move effectively instant. If nothing
                // changed, isInitialUpdate stays true.
                if (isUpdateRequired()){

                    if(!areLeftRightSlidersSplit) {
                        joinSlidersAnimated(1);
                    }
                    else {
                        splitSlidersAnimated(1);
                    }

                    // The initial update is done once the sliders have been positioned.
                    isInitialUpdate = false;
                }
                break;

            // The right slider is set to GONE so it takes no space in the layout; no move is made
            // here, and the initial update is cleared unconditionally.
            case LEFT:
                leftRightSliderLayout.setVisibility(View.VISIBLE);
                leftSlider.setVisibility(View.VISIBLE);
                rightSlider.setVisibility(View.GONE);
                singleSlider.setVisibility(View.INVISIBLE);

                // The initial update is done once the sliders have been positioned.
                isInitialUpdate = false;
                break;

            case RIGHT:
                leftRightSliderLayout.setVisibility(View.VISIBLE);
                rightSlider.setVisibility(View.VISIBLE);
                leftSlider.setVisibility(View.GONE);
                singleSlider.setVisibility(View.INVISIBLE);

                // The initial update is done once the sliders have been positioned.
                isInitialUpdate = false;
                break;

            // Any other Sides value hides both slider groups and leaves isInitialUpdate unchanged.
            default:
                singleSlider.setVisibility(View.INVISIBLE);
                leftRightSliderLayout.setVisibility(View.INVISIBLE);
                break;
        }
    }

    public void splitOrJoinSlidersAnimated(boolean split) {
        if (!areControlsAvailable()) {
            return;
        }

        if (split) {
            // hide the single slider while the left and right sliders move apart
            singleSlider.setVisibility(View.INVISIBLE);

            leftRightSliderLayout.setVisibility(View.VISIBLE);

            splitSlidersAnimated(ANIMATION_TIME);
        }
        else {
            // No property is animated on the single slider, so this animator only delays its end
            // listener, which then swaps the single slider in and the split layout out.
            singleSlider.animate().setStartDelay(40).setListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);

                    singleSlider.setVisibility(View.VISIBLE);
                    leftRightSliderLayout.setVisibility(View.INVISIBLE);
                }
            }).start();

            // The join starts right away, alongside the delayed visibility swap.
            joinSlidersAnimated(ANIMATION_TIME);
        }
    }

    private void joinSlidersAnimated(int animationTime) {
        // A call made while a slide runs is dropped rather than queued.
        if (isLayoutAnimating) {
            return;
        }

        animateSliderOntoSingleSlider(leftSlider, animationTime);
        animateSliderOntoSingleSlider(rightSlider, animationTime);
    }

    private void splitSlidersAnimated(int animationTime) {
        if (isLayoutAnimating) {
            return;
        }

        animateSliderToOriginalPlace(leftSlider, true, animationTime);
        animateSliderToOriginalPlace(rightSlider, false, animationTime);
    }

    /**
     * The slider is moved by the gap between its window X and the single slider's. For example,
     * the single slider at 300 and this slider at 120 give a move of +180. An aligned slider
     * returns early without setting isLayoutAnimating.
     */
    private void animateSliderOntoSingleSlider(ViewGroup slider, int animationTime) {
        if (slider == null) {
            return;
        }

        int[] sliderLocation = new int[2];
        slider.getLocationInWindow(sliderLocation);

        int[] singleSliderLocation = new int[2];
        singleSlider.getLocationInWindow(singleSliderLocation);

        if (sliderLocation[0] == singleSliderLocation[0]) {
            return;
        }

        // translationXBy adds to the current translation, so repeated moves accumulate from
        // wherever the slider is now.
        float translationXBy = singleSliderLocation[0] - sliderLocation[0];

        isLayoutAnimating = true;

        slider.animate()
                .translationXBy(translationXBy)
                .setDuration(animationTime)
                .setListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        isLayoutAnimating = false;
                    }
                }).start();
    }

    private void animateSliderToOriginalPlace(ViewGroup slider, Boolean isLeftSlider, int animationTime) {
        if(slider == null)
        {
            return;
        }

        int[] sliderLocation = new int[2];
        slider.getLocationInWindow(sliderLocation);

        int[] singleSliderLocation = new int[2];
        singleSlider.getLocationInWindow(singleSliderLocation);

        int horizontalOffsetFactor = isLeftSlider ? -1 : 1;
        // The target is half the single slider's width to the left for the left slider, and half
        // to the right for the right slider. For example, a single slider at 300 with width 200
        // gives targets of 200 and 400, so a right slider at 300 moves by +100.
        singleSliderLocation[0] += horizontalOffsetFactor * (singleSlider.getWidth() / 2);

        float translationXBy = singleSliderLocation[0] - sliderLocation[0];

        if(translationXBy == 0) {
            return;
        }

        isLayoutAnimating = true;

        slider.animate()
                .translationXBy(translationXBy)
                .alpha(1)
                .setDuration(animationTime)
                .setListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        isLayoutAnimating = false;
                    }

                }).start();
    }

    /**
     * While a slide runs, this returns false without updating the stored X values. Otherwise it
     * stores each slider's current X and returns true if either differed. One array is reused for
     * both lookups.
     */
    private Boolean isUpdateRequired() {
        if(isLayoutAnimating)
        {
            return false;
        }

        Boolean isUpdateRequired = false;

        int[] sliderLocation = new int[2];
        leftSlider.getLocationInWindow(sliderLocation);

        int currentLeftSliderX = sliderLocation[0];
        if (currentLeftSliderX != leftSliderCurrentX) {
            leftSliderCurrentX = currentLeftSliderX;
            isUpdateRequired = true;
        }

        rightSlider.getLocationInWindow(sliderLocation);

        int currentRightSliderX = sliderLocation[0];
        if (currentRightSliderX != rightSliderCurrentX) {
            rightSliderCurrentX = currentRightSliderX;
            isUpdateRequired = true;
        }

        return isUpdateRequired;
    }

    /**
     * The three sliders are null until initializeViews runs, which makes both public update
     * methods do nothing until then; leftRightSliderLayout is not checked.
     */
    private boolean areControlsAvailable() {
        return leftSlider != null && rightSlider != null && singleSlider != null;
    }
}
