/*
 * Feeds a RecyclerView with one row per emulation dataset, showing its name and description and
 * highlighting the row whose name matches the active dataset. Rows are inflated in
 * onCreateViewHolder and filled in onBindViewHolder. Each holder turns a tap into a call to the
 * supplied listener with the dataset at that row's position. The list, the active dataset and the
 * listener are fixed at construction and are read by every holder through the enclosing instance.
 */
package com.galvemex.mobileapps.userinterface.demo;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galvemex.mobileapps.userinterface.EmulationDataSet;
import com.galvemex.mobileapps.userinterface.R;

import java.util.ArrayList;

public final class EmulationDatasetItemAdapter extends RecyclerView.Adapter<EmulationDatasetItemAdapter.EmulationDatasetItemHolder> {

    // Fields

    private Context context;
    /**
     * Stored by reference as given; its indices are the adapter positions used both for binding
     * and for click lookup.
     */
    private ArrayList<EmulationDataSet> emulationDatasets;
    /**
     * Rows are matched to this only by name, so a null active dataset or a null row name makes
     * onBindViewHolder throw.
     */
    private EmulationDataSet activeDataset;
    private EmulationDatasetItemOnClickListener onClickListener;

    // Constructors

    public EmulationDatasetItemAdapter(Context context, ArrayList<EmulationDataSet> emulationDatasets, EmulationDataSet activeDataset, EmulationDatasetItemOnClickListener onClickListener) {
        this.context = context;
        this.emulationDatasets = emulationDatasets;
        this.activeDataset = activeDataset;
        this.onClickListener = onClickListener;
    }

    // Methods

    @Override
    @NonNull
    public EmulationDatasetItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached (false), because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.demobar_emulationdataset_listitem, parent, false);
        return new EmulationDatasetItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EmulationDatasetItemHolder holder, int position) {
        EmulationDataSet emulationDatasetItem = emulationDatasets.get(position);

        holder.setTitle(emulationDatasetItem.getName());
        holder.setDescription(emulationDatasetItem.getDataSetDescription());
        // Example: with the active dataset named B and rows A, B and C, only the B row is rendered
        // as active.
        holder.setIsActive(emulationDatasetItem.getName().equals(activeDataset.getName()));
    }

    @Override
    public int getItemCount() {
        return emulationDatasets.size();
    }

    /**
     * A non-static inner class, so it can read the adapter's context, list and listener directly.
     */
    public class EmulationDatasetItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        // Fields

        private TextView titleTextView;
        private TextView descriptionTextView;

        // Constructors

        public EmulationDatasetItemHolder(View itemView) {
            super(itemView);

            titleTextView = itemView.findViewById(R.id.emulationdatasetlistitem_title_textview);
            descriptionTextView = itemView.findViewById(R.id.emulationdatasetlistitem_description_textview);
            // The holder listens for taps on the whole row, not only on the text views.
            itemView.setOnClickListener(this);
        }

        // Methods

        public void setTitle(String title) {
            titleTextView.setText(title);
        }

        public void setDescription(String description) {
            descriptionTextView.setText(description);
        }

        /**
         * Active rows get an accent bold title and an accent description, and inactive rows get a
         * primary normal title and a graphite description. Both branches set every property, so a
         * recycled view never keeps an earlier row's highlight.
         */
        public void setIsActive(boolean isActive) {
            titleTextView.setTextColor(ContextCompat.getColor(context, isActive ? R.color.colorAccent : R.color.colorPrimary));
            titleTextView.setTypeface(null, isActive ? Typeface.BOLD : Typeface.NORMAL);

            descriptionTextView.setTextColor(ContextCompat.getColor(context, !isActive ? R.color.graphite : R.color.colorAccent));
        }

        @Override
        public void onClick(View view) {
            // Returns NO_POSITION while the item is being removed or a layout is pending. The
            // check below skips such taps instead of indexing the list with -1.
            int position = getAdapterPosition();

            if (position != RecyclerView.NO_POSITION) {
                onClickListener.onClick(emulationDatasets.get(position));
            }
        }
    }
}
