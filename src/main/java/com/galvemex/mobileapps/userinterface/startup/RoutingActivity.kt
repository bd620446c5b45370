/*
 * Runs the app's launch splash screen and then starts onboarding. onCreate installs the splash
 * screen, resolves the view model and hands off to handleSplashScreen. That method starts two
 * paths that meet at a shared deferred. One coroutine waits for the deferred, up to the total
 * splash duration, and then calls the view model. The exit-animation listener completes the
 * deferred once the rest of that duration has passed.
 */
package com.galvemex.mobileapps.userinterface.startup

import android.os.Bundle
import android.util.Log
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.splashscreen.SplashScreenViewProvider
import androidx.lifecycle.lifecycleScope
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.ActivityBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Activity for app routing.
 *
 * Installs the splash screen, waits for the splash screen period to finish (or time out) and then lets the
 * view model continue with onboarding.
 */
open class RoutingActivity : ActivityBase() {

    /**
     * Completed only by the exit-animation listener and awaited by the timeout coroutine; a second
     * complete call has no effect.
     */
    private val splashscreenFinished = CompletableDeferred<Unit>()
    protected var viewModel: RoutingViewModel? = null
    /**
     * Lazy, so resources are read on first use rather than at construction.
     */
    private val splashScreenTotalDurationMillis: Int by lazy {
        resources.getInteger(R.integer.splash_screen_total_duration_ms)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val splashScreen = installSplashScreen()
        viewModel = ViewModelResolver.resolve(RoutingViewModel::class.java)
        handleSplashScreen(splashScreen)
    }

    private fun handleSplashScreen(splashScreen: SplashScreen) {
        lifecycleScope.launch {
            // Returns on completion or on timeout, so onboarding starts in both cases.
            waitForSplashscreenOrTimeout()
            viewModel?.onSplashScreenAnimationFinished()
        }

        splashScreen.setOnExitAnimationListener { splashScreenView ->
            val remainingSplashScreenMillis = remainingSplashScreenMillis(splashScreenView)
            lifecycleScope.launch {
                // With a total of 1000 ms and 300 ms elapsed, this waits 700 ms; at 1200 ms
                // elapsed the result is -200 and the delay is skipped.
                if (remainingSplashScreenMillis > 0) {
                    delay(remainingSplashScreenMillis)
                }
                splashscreenFinished.complete(Unit)
            }
        }
    }

    private suspend fun waitForSplashscreenOrTimeout() {
        // The await yields Unit, so only a timeout produces null and reaches the warning.
        withTimeoutOrNull(splashScreenTotalDurationMillis.toDuration(DurationUnit.MILLISECONDS)) {
            splashscreenFinished.await()
        } ?: Log.w("RoutingActivity", "Timeout waiting for SplashScreen")
    }

    private fun remainingSplashScreenMillis(splashScreenView: SplashScreenViewProvider): Long {
        val elapsed = System.currentTimeMillis() - splashScreenView.iconAnimationStartMillis
        return splashScreenTotalDurationMillis - elapsed
    }
}
