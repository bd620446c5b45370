/*
 * Builds the volume control screen. It inflates the layout, gives the VolumeControlViewModel the
 * binding through initializeViews so the model can reach the slider views, and binds both that
 * model and a HearingDeviceStatusViewModel to the layout. Once the activity exists, it fills the
 * layout's containers with the closed program list and the left and right device status panels.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.common.framework.FragmentBase;
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver;
import com.galvemex.mobileapps.userinterface.databinding.VolumecontrolFragmentBinding;
import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusLeftFragment;
import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusRightFragment;
import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel;
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.closed.ProgramListClosedFragment;

public final class VolumeControlFragment extends FragmentBase<VolumeControlViewModel> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        VolumecontrolFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.volumecontrol_fragment, container, false);

        viewModel = ViewModelResolver.resolve(VolumeControlViewModel.class);
        // The binding is handed over before the model is bound to it, so the model's views are in
        // place when the first binding expressions run.
        viewModel.initializeViews(binding);
        binding.setViewModel(viewModel);
        // The status model is bound only for the layout's expressions; it is not stored, and each
        // status panel resolves its own.
        binding.setHearingDeviceStatusViewModel(ViewModelResolver.resolve(HearingDeviceStatusViewModel.class));

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The child fragments are added after the activity exists. The program list goes through
        // the activity's fragment manager, which also swaps it for the open list; the status
        // panels go through this fragment's child fragment manager into its containers.
        ProgramListClosedFragment programFragment = new ProgramListClosedFragment();
        // replace removes whatever fragment the container already holds, so a restored or earlier
        // list is swapped out rather than stacked under the new one; commit only schedules the
        // change.
        getActivity().getSupportFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).replace(R.id.volumecontrol_viewprograms_fragmentcontainer, programFragment).commit();

        HearingDeviceStatusLeftFragment leftFragment = new HearingDeviceStatusLeftFragment();
        HearingDeviceStatusRightFragment rightFragment = new HearingDeviceStatusRightFragment();

        // The two panels are committed in separate transactions, and each uses replace, so a panel
        // left in its container from an earlier run is swapped out rather than duplicated.
        getChildFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).replace(R.id.fragment_devicestatus_placeholder_left, leftFragment).commit();
        getChildFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).replace(R.id.fragment_devicestatus_placeholder_right, rightFragment).commit();
    }
}
