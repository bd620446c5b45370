/*
 * Hosts the classic remote-control screen. onCreate resolves the view model and gives initViews a
 * callback that may request notification permission, then subscribes to the view model's
 * navigation events. onCreateView reads that view model to build a themed Compose view, so
 * onCreate must assign it first. The isDenied flag is shared between the permission-denied hook
 * and the initViews callback. The two dialog overrides show the notification-permission dialogs.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.classic

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi

import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.PermissionScreenFragment
import com.galvemex.mobileapps.userinterface.common.permission.bluetooth.PermissionDialogsHelper
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.designsystem.optimaThemeComposeView
import com.galvemex.mobileapps.userinterface.navigation.events.processNavigationEvents
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.classic.composables.ClassicVolumeControl

/**
 * Class implementing remote control view in classic mode.
 */
internal class ClassicVolumeControlFragment : PermissionScreenFragment<ClassicVolumeControlViewModel>() {

    /**
     * Set only by onPermissionsDenied and never cleared in this class, so once denied, the
     * initViews callback stops requesting notification permission for this fragment instance. It
     * is not written to the saved-state Bundle, so a recreated fragment starts at false again.
     */
    private var isDenied: Boolean = false

    override val manualScreenName: ManualScreenName
        get() = ManualScreenName.REMOTE_CONTROL

    override fun onPermissionsDenied() {
        super.onPermissionsDenied()
        // Set after the base handling has run, so the base class sees the denial before this
        // fragment does.
        isDenied = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Assigning here is what lets onCreateView and processNavigationEvents read viewModel.
        // When the callback passed to initViews runs is decided by initViews.
        viewModel = ViewModelResolver.resolve(ClassicVolumeControlViewModel::class.java).apply {
            initViews {
                // The request is made only when all three hold. For example, on API 33 with
                // permission missing and no earlier denial, it requests. On API 32 the first check
                // fails and nothing happens. The super@ qualifier calls the base class's
                // isNotificationPermissionGranted rather than any override.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !super@ClassicVolumeControlFragment.isNotificationPermissionGranted() && !isDenied) {
                    requestNotificationPermission(true)
                }
            }
        }

        // Runs after viewModel is assigned, because it reads the view model's navigation events.
        processNavigationEvents(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return optimaThemeComposeView(inflater, container) {
            // State holders are passed as they are, so the composable reads their current values.
            // Callbacks are method references bound to this viewModel and the slider manager it
            // exposes.
            ClassicVolumeControl(
                programsState = viewModel.programLegacyList,
                selectedProgramState = viewModel.selectedProgram,
                selectProgram = viewModel::selectProgram,
                getCustomProgramName = viewModel::getCustomProgramName,
                isAutomaticProgramOptionSupportedState = viewModel.isAutomaticProgramOptionSupported,
                isAutomaticProgramOptionAvailableState = viewModel.isAutomaticProgramOptionAvailable,

                tabIndexState = viewModel.boostTabIndex,
                onClickBoostConfigurationTab = viewModel::onClickBoostConfigurationTab,
                onRatingClicked = viewModel::onRatingsClicked,
                isPatientRatingsAvailableState = viewModel.isPatientRatingsAvailable,

                splitJoinState = viewModel.volumeControlVerticalSliderManager.splitJoin,
                onAttenuateButtonClicked = viewModel.volumeControlVerticalSliderManager::onAttenuateButtonClicked,
                onValueChanged = viewModel.volumeControlVerticalSliderManager::handleNewSliderValueForSide,
                onValueSet = viewModel.volumeControlVerticalSliderManager::setSliderValue,
                rightSliderState = viewModel.volumeControlVerticalSliderManager.rightSlider,
                leftSliderState = viewModel.volumeControlVerticalSliderManager.leftSlider,
                bothSliderState = viewModel.volumeControlVerticalSliderManager.bothSlider,
                micAttenuationState = viewModel.volumeControlVerticalSliderManager.micAttenuationState,
            )
        }
    }

    override fun onDestroyView() {
        (childFragmentManager.findFragmentById(R.id.fragment_container_view)).let {
            if (it != null) {
                childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss();
            }
        }

        super.onDestroyView()
    }

    /**
     * The annotation limits callers to API 33 and above, the same level checked before requesting
     * the permission in onCreate. A new PermissionDialogsHelper is created on each call.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun showNotificationPermissionRationaleDialog(closedCallback: () -> Unit) {
        PermissionDialogsHelper().showNotificationPermissionRationale(requireContext(), activity, closedCallback)
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun showMissingNotificationPermissionDialog() {
        PermissionDialogsHelper().showMissingNotificationPermissionDialog(requireContext(), activity)
    }
}
