package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.metrics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.databinding.MetricsListitemBinding;

import java.util.List;

/**
 * It's the view to show metric entries in a list.
 */
public final class MetricItemAdapter extends RecyclerView.Adapter<MetricItemAdapter.MetricItemViewHolder> {

    private List<MetricItemViewModel> viewModels;

    /**
     * The list is kept, not copied, so later changes to it show in the list once the adapter is
     * notified.
     */
    public MetricItemAdapter(List<MetricItemViewModel> viewModels) {
        this.viewModels = viewModels;
    }

    // Create new views (invoked by the layout manager).
    @Override
    public MetricItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.metrics_listitem, parent, false);
        return new MetricItemViewHolder(view);
    }

    // Replace the contents of a view (invoked by the layout manager). It binds the viewModel to the layout.
    @Override
    public void onBindViewHolder(MetricItemViewHolder holder, int position) {
        // position is within 0..getItemCount()-1, so get never runs past the list.
        holder.binding.setViewModel(viewModels.get(position));
    }

    // Return the size of the dataset (invoked by the layout manager).
    @Override
    public int getItemCount() {
        return viewModels.size();
    }

    // Holds the metrics layout.
    public static class MetricItemViewHolder extends RecyclerView.ViewHolder {
        private MetricsListitemBinding binding;

        public MetricItemViewHolder(View v) {
            super(v);
            // bind returns the binding of the inflated metrics_listitem view, so the holder is
            // only meant for that layout.
            binding = DataBindingUtil.bind(v);
        }
    }
}
