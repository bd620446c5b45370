/*
 * Tracks demo mode for the onboarding screen. It keeps an observer registered with the demo
 * service while the owner is at least STARTED. Each change the observer reports updates the
 * bindable demo bar visibility and calls the status bar colour callback passed in by the activity.
 */
package com.galvemex.mobileapps.userinterface.onboardingworkflow

import android.view.View
import androidx.databinding.Bindable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.application.SetEnabledCanExecute
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.common.serviceobservers.DemoServiceObserver
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ViewModel of [OnboardingNavigationActivity]
 */
class OnboardingNavigationViewModel(
    private val demoService: DemoService,
    private val lifecycleOwner: LifecycleOwner,
    private val changeStatusBarColor: (Boolean) -> Unit) : ViewModelBase() {

    /**
     * Only the enabled flag is used, and the second callback argument is ignored.
     */
    private val demoServiceObserver = DemoServiceObserver { isEnabled: Boolean, _: SetEnabledCanExecute? ->
        onDemoModeChanged(
            isEnabled
        )
    }

    /**
     * Stays GONE until the first demo mode callback arrives.
     */
    @Bindable
    var demoModeBarVisibility: Int = View.GONE
        private set(value) {
            field = value
            // Notifies the binding on every assignment, even when the value is unchanged.
            notifyPropertyChanged(40)
        }

    init {
        // repeatOnLifecycle runs the block each time the owner reaches STARTED and cancels it when
        // the owner drops below, so the observer is registered again on every start.
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                demoService.registerObserverAsync(demoServiceObserver)
                try {
                    // Suspends for as long as the owner stays started, which keeps the observer
                    // registered until the block is cancelled.
                    awaitCancellation()
                } finally {
                    // Lets the unregister call finish even though the surrounding coroutine is
                    // already being cancelled.
                    withContext(NonCancellable) {
                        demoService.unregisterObserverAsync(demoServiceObserver)
                    }
                }
            }

            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.DESTROYED) {
                demoService.unregisterObserverAsync(demoServiceObserver)
            }
        }
    }

    /**
     * true gives VISIBLE and false gives GONE, and the colour callback receives the same flag.
     */
    private fun onDemoModeChanged(isEnabled: Boolean) {
        demoModeBarVisibility = if (isEnabled)
            View.VISIBLE
        else
            View.GONE

        changeStatusBarColor(isEnabled)
    }
}
