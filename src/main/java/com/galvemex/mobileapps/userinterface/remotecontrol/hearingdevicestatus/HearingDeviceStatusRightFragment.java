/*
 * Inflates the right hearing-device status panel through data binding and binds a
 * HearingDeviceStatusViewModel from ViewModelResolver to it, keeping that model in the viewModel
 * field inherited from FragmentBase.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.common.framework.FragmentBase;
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver;
import com.galvemex.mobileapps.userinterface.databinding.HearingdevicestatusRightFragmentBinding;

public class HearingDeviceStatusRightFragment extends FragmentBase<HearingDeviceStatusViewModel> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container, and a view can only have one parent.
        HearingdevicestatusRightFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.hearingdevicestatus_right_fragment, container, false);
        viewModel = ViewModelResolver.resolve(HearingDeviceStatusViewModel.class);
        // The model is bound before the root is returned, so the first draw already uses its
        // values.
        binding.setHearingDeviceViewModel(viewModel);
        return binding.getRoot();
    }
}
