/*
 * Presents all emulation datasets in a bottom sheet and switches the active one when the user taps
 * a different entry. The fragment resolves its view model and builds the adapter from the view
 * model's full list and its current active dataset. It passes itself as the click listener, so
 * taps on rows come back to onClick here.
 */
package com.galvemex.mobileapps.userinterface.demo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galvemex.mobileapps.userinterface.EmulationDataSet;
import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver;
import com.galvemex.mobileapps.userinterface.databinding.DemobarEmulationdatasetselectionFragmentBinding;

public final class EmulationDatasetSelectionFragment extends BottomSheetDialogFragment implements EmulationDatasetItemOnClickListener {

    // Fields

    private EmulationDatasetSelectionViewModel viewModel;

    // Methods

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DemobarEmulationdatasetselectionFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.demobar_emulationdatasetselection_fragment, container, false);
        viewModel = ViewModelResolver.resolve(EmulationDatasetSelectionViewModel.class);
        binding.setViewModel(viewModel);

        bindRecyclerView(binding.emulationdatasetselectionRecyclerview);

        return binding.getRoot();
    }

    // Methods

    private void bindRecyclerView(RecyclerView recyclerView) {
        // The active dataset is read once here and kept by the adapter, so the highlight shows the
        // state at the moment the sheet was opened.
        recyclerView.setAdapter(new EmulationDatasetItemAdapter(getActivity(), viewModel.getAllDatasets(), viewModel.getActiveDataset(), this));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Tells the RecyclerView that content changes do not alter its own size, letting it skip a
        // full relayout on item updates.
        recyclerView.setHasFixedSize(true);
    }

    /**
     * Datasets are compared by name, the same rule the adapter uses for highlighting.
     */
    @Override
    public void onClick(EmulationDataSet emulationDataSet) {
        // No need to act if the selected dataset is already the active one
        if (emulationDataSet.getName().equals(viewModel.getActiveDataset().getName())) {
            return;
        }

        Toast.makeText(getActivity(), "Selecting dataset: " + emulationDataSet.getName(), Toast.LENGTH_SHORT).show();

        // The activity rebuild is requested first, the new active dataset is then recorded on the
        // view model, and the sheet is dismissed last.
        getActivity().recreate();

        viewModel.setActiveDataset(emulationDataSet);
        dismiss();
    }
}
