/*
 * Feeds a list of DevicesItemViewModel objects into a RecyclerView, with one
 * managedevices_listitem row per model. onCreateViewHolder inflates the row, and its holder
 * attaches a data binding to it. onBindViewHolder then gives that binding the model at the row's
 * position, so a reused row just receives a new view model. A null list is shown as an empty one.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.managedevices;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.databinding.ManagedevicesListitemBinding;

import java.util.List;

public final class DeviceItemAdapter extends RecyclerView.Adapter<DeviceItemAdapter.DeviceItemViewHolder> {
    private List<DevicesItemViewModel> viewModels;

    public DeviceItemAdapter(List<DevicesItemViewModel> viewModels) {
        this.viewModels = viewModels;
    }

    @NonNull
    @Override
    public DeviceItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView adds the row to the parent itself, while
        // passing parent still lets the row's layout parameters resolve.
        View view = inflater.inflate(R.layout.managedevices_listitem, parent, false);
        return new DeviceItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceItemViewHolder holder, int position) {
        holder.binding.setViewModel(this.viewModels.get(position));
    }

    @Override
    public int getItemCount() {
        if (this.viewModels == null) { return 0; }
        return this.viewModels.size();
    }

    public static class DeviceItemViewHolder extends RecyclerView.ViewHolder {
        private ManagedevicesListitemBinding binding;

        public DeviceItemViewHolder(View itemView) {
            super(itemView);
            this.binding = DataBindingUtil.bind(itemView);
        }
    }
}
