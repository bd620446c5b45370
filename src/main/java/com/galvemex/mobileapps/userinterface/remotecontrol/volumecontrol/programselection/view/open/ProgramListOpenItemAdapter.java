/*
 * Feeds a RecyclerView one row per ProgramListOpenItemViewModel, inflating the list-item layout
 * and binding the model found at the row's position. The list is held by reference rather than
 * copied, so the owner can change its contents and then call notifyDataSetChanged. A null list
 * shows no rows.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.open;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.databinding.VolumecontrolProgramlistopenListitemBinding;

import java.util.List;

public final class ProgramListOpenItemAdapter extends RecyclerView.Adapter<ProgramListOpenItemAdapter.ProgramItemViewHolder> {

    @Nullable
    private List<ProgramListOpenItemViewModel> viewModels;

    public ProgramListOpenItemAdapter(@Nullable List<ProgramListOpenItemViewModel> viewModels) {
        this.viewModels = viewModels;
    }

    @NonNull
    @Override
    public ProgramListOpenItemAdapter.ProgramItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.volumecontrol_programlistopen_listitem, parent, false);
        return new ProgramItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProgramItemViewHolder viewHolder, int position) {
        // The position indexes the list directly. RecyclerView asks only for positions below
        // getItemCount, so a null list never reaches this line.
        viewHolder.binding.setViewModel(this.viewModels.get(position));
    }

    @Override
    public int getItemCount() {
        if (viewModels == null) {
            return 0;
        }
        return viewModels.size();
    }

    public static class ProgramItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * The generated binding for the row layout is kept in the holder so each bind only swaps
         * the view model.
         */
        private VolumecontrolProgramlistopenListitemBinding binding;

        public ProgramItemViewHolder(@NonNull View view) {
            super(view);
            // bind attaches a binding to the view that was already inflated, so a recycled holder
            // reuses it rather than inflating again.
            this.binding = DataBindingUtil.bind(view);
        }
    }
}
