/*
 * Backs the demo mode switch. A service observer copies the demo service's enabled state, and
 * whether a toggle is allowed, into two state flows; it is the only writer of either flow. The
 * observer is attached and detached with the service through the base class hooks. Switching on
 * asks the service to enable demo mode at once, while switching off opens an exit screen instead.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.demomode

import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequestProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionViewModelBase
import com.galvemex.mobileapps.userinterface.common.serviceobservers.DemoServiceObserver
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.common.utility.isValid
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class DemoModeViewModel(
    private val demoService: DemoService,
    private val activityManager: ActivityManager
) : PermissionViewModelBase(), BluetoothConnectRequestProvider {

    // Demo Mode Switch
    private val _checkedDemoMode: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val checkedDemoMode: StateFlow<Boolean> = _checkedDemoMode
    private val _canExecuteSetDemoIsEnabled: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val canExecuteSetDemoIsEnabled: StateFlow<Boolean> = _canExecuteSetDemoIsEnabled
    private var demoServiceObserver = DemoServiceObserver { isEnabled, setEnabledCanExecute ->
        _checkedDemoMode.value = isEnabled
        // When demo mode is on, the switch may act only if the service allows disabling, and when
        // it is off, only if it allows enabling; a null capability gives false. For example,
        // isEnabled true with canDisable false locks the switch.
        _canExecuteSetDemoIsEnabled.value = if (isEnabled) setEnabledCanExecute?.canDisable == true else setEnabledCanExecute?.canEnable == true
    }

    //region Observers
    override fun registerObservers() {
        demoService.registerObserverAsync(demoServiceObserver)
    }

    override fun unregisterObservers() {
        demoService.unregisterObserverAsync(demoServiceObserver)
    }
    //endregion

    //region Events
    fun onDemoModeSwitchClicked(checked: Boolean) {
        if (checked) {
            // The switch state is not set here; it changes only when the service reports back
            // through the observer.
            demoService.setIsEnabledAsync(true)
        }
        else {
            (activityManager.currentActivity as FragmentActivity).run {
                if (isValid())
                    findNavController(R.id.nav_host_fragment).navigate(R.id.navigation_demo_mode_exit)
            }
        }
    }
    //endregion
}
