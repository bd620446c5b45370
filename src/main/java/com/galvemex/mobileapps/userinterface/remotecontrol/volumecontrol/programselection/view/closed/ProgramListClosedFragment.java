/*
 * Inflates the collapsed program selector and binds it to a ProgramListClosedViewModel taken from
 * ViewModelResolver. It then sets the remote-control toolbar to the volume title, with the
 * settings and help buttons shown and the check and cancel buttons hidden. Opening the full list
 * is left to the view model's click handler, which puts ProgramListOpenFragment into a fragment
 * container on the activity.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.closed;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.common.framework.FragmentBase;
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver;
import com.galvemex.mobileapps.userinterface.databinding.VolumecontrolProgramlistclosedFragmentBinding;
import com.galvemex.mobileapps.userinterface.remotecontrol.RemoteControlToolbarViewModel;

public final class ProgramListClosedFragment extends FragmentBase<ProgramListClosedViewModel> {

    /**
     * The fragment only writes to this toolbar model and never reads it back.
     */
    RemoteControlToolbarViewModel remoteControlToolbarViewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false so that the fragment framework adds the returned root to the
        // container itself; attaching it here as well would add it twice.
        VolumecontrolProgramlistclosedFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.volumecontrol_programlistclosed_fragment, container, false);
        viewModel = ViewModelResolver.resolve(ProgramListClosedViewModel.class);
        binding.setViewModel(viewModel);

        // Both program-list fragments write the title and all four button flags, so whichever of
        // them created its view last decides the toolbar state.
        remoteControlToolbarViewModel = ViewModelResolver.resolve(RemoteControlToolbarViewModel.class);
        remoteControlToolbarViewModel.setTitle(getString(R.string.volumecontrol_volume_title));
        remoteControlToolbarViewModel.isSettingToolbarButtonVisible().set(true);
        remoteControlToolbarViewModel.isHelpToolbarButtonVisible().set(true);
        remoteControlToolbarViewModel.isCheckToolbarButtonVisible().set(false);
        remoteControlToolbarViewModel.isCancelToolbarButtonVisible().set(false);

        return binding.getRoot();
    }
}
