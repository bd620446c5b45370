/*
 * Inflates the expanded program list, binds it to a ProgramListOpenViewModel, and sets the toolbar
 * to the programs title with settings and help shown and check and cancel hidden. The view model
 * must receive the binding's views through initializeViews before its start runs, because start
 * checks for those views and then uses them to attach the adapter and expand the list.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.open;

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
import com.galvemex.mobileapps.userinterface.databinding.VolumecontrolProgramlistopenFragmentBinding;
import com.galvemex.mobileapps.userinterface.remotecontrol.RemoteControlToolbarViewModel;

public final class ProgramListOpenFragment extends FragmentBase<ProgramListOpenViewModel> {

    RemoteControlToolbarViewModel remoteControlToolbarViewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        VolumecontrolProgramlistopenFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.volumecontrol_programlistopen_fragment, container, false);
        viewModel = ViewModelResolver.resolve(ProgramListOpenViewModel.class);
        // This call has to come before the view model is started: start throws a RuntimeException
        // if initializeViews has not run, and it needs the RecyclerView and container taken from
        // this binding.
        viewModel.initializeViews(binding);
        binding.setViewModel(viewModel);

        // The toolbar setup matches the closed list except for the title. After popBackStack the
        // closed fragment recreates its view, and that sets its own title again.
        remoteControlToolbarViewModel = ViewModelResolver.resolve(RemoteControlToolbarViewModel.class);
        remoteControlToolbarViewModel.setTitle(getString(R.string.volumecontrol_programs_title));
        remoteControlToolbarViewModel.isSettingToolbarButtonVisible().set(true);
        remoteControlToolbarViewModel.isHelpToolbarButtonVisible().set(true);
        remoteControlToolbarViewModel.isCheckToolbarButtonVisible().set(false);
        remoteControlToolbarViewModel.isCancelToolbarButtonVisible().set(false);

        return binding.getRoot();
    }
}
