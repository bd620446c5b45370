package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewPropertyAnimator

/**
 * Utility class to animate the fadeout animation for the [viewToAnimate].
 * @param viewToAnimate View instance to be animated.
 */
internal class FadeoutAnimationUtility(private val viewToAnimate: View) {
    private var fadeoutAnimator: ViewPropertyAnimator? = null
    private var isAnimationRunning: Boolean = false

    /************************************** Properties ********************************************/

    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * The same Runnable instance is reused for the whole lifetime, so removeCallbacks in start and
     * cancel can find and drop an already posted fade.
     */
    private var fadeoutAnimationRunnable: Runnable = generateAnimationRunnableForView()

    /******************************** Public Methods **********************************************/

    /**
     * Prepare animation by setting view initially to opaque state.
     */
    fun prepare() {
        viewToAnimate.alpha = Constants.ALPHA_OPAQUE
        viewToAnimate.visibility = View.VISIBLE
        resetAnimation()
    }

    /**
     * Starts an animation delayed by 2 sec to fade out the view.
     * @return True if the animation was successfully started.
     */
    fun start(): Boolean {
        // Drops any pending fade first, so repeated calls restart the 2000 ms delay instead of
        // queueing several fades.
        handler.removeCallbacks(fadeoutAnimationRunnable)
        return handler.postDelayed(fadeoutAnimationRunnable, Constants.FADE_ANIMATION_DELAY)
    }

    /**
     * Cancels a running animation to fade out the view.
     */
    fun cancel() {
        // Hides the view but does not stop a fade that is already animating; it only removes one
        // that is still waiting on the handler.
        viewToAnimate.visibility = View.INVISIBLE
        handler.removeCallbacks(fadeoutAnimationRunnable)
    }

    /******************************** Internal Helper Methods *************************************/

    /**
     * Resets animation variables.
     */
    private fun resetAnimation() {
        isAnimationRunning = false
        fadeoutAnimator?.cancel()
    }

    /**
     * Generate the runnable for fade out animation.
     */
    private fun generateAnimationRunnableForView(): Runnable {
        return Runnable {
            // Resets to opaque so that each fade runs the full 1.0 to 0.0 range over 500 ms, even
            // if an earlier fade was interrupted.
            viewToAnimate.alpha = Constants.ALPHA_OPAQUE
            isAnimationRunning = true

            fadeoutAnimator = viewToAnimate.animate().alpha(Constants.ALPHA_TRANSPARENT)
                .setDuration(Constants.FADE_ANIMATION_DURATION)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // The flag lets prepare() cancel the fade without the end callback hiding
                        // the view, since cancelling an animator still delivers onAnimationEnd.
                        if (isAnimationRunning) {
                            viewToAnimate.visibility = View.INVISIBLE
                            isAnimationRunning = false
                        }
                    }
                })
        }
    }

    /******************************** Constants **************************************************/

    private object Constants {
        const val ALPHA_OPAQUE = 1.0F
        const val ALPHA_TRANSPARENT = 0.0F

        const val FADE_ANIMATION_DELAY = 2000L
        const val FADE_ANIMATION_DURATION = 500L
    }
}
