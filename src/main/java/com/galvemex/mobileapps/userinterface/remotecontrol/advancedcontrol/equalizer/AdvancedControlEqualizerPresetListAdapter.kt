/*
 * RecyclerView adapter that shows equalizer preset item view models, one data-bound row per model.
 * Replacing the list swaps the reference and redraws every row. Changing the can-execute flag
 * instead writes to each existing model, and bound rows refresh through the model's property
 * notification, not through the adapter.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.equalizer

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolEqualizerPresetListitemBinding

class AdvancedControlEqualizerPresetListAdapter(
        private var presetListItemViewModels: List<AdvancedControlEqualizerPresetListItemViewModel>
) : RecyclerView.Adapter<AdvancedControlEqualizerPresetListAdapter.AdvancedControlEqualizerPresetListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdvancedControlEqualizerPresetListViewHolder {
        val binding = DataBindingUtil.inflate<AdvancedcontrolEqualizerPresetListitemBinding>(
                LayoutInflater.from(parent.context), R.layout.advancedcontrol_equalizer_preset_listitem, parent, false)
        // The binding is asserted non-null, so a failed inflate throws here instead of yielding an
        // empty holder.
        return AdvancedControlEqualizerPresetListViewHolder(binding!!)
    }

    override fun getItemCount(): Int {
        return presetListItemViewModels.size
    }

    override fun onBindViewHolder(
            holder: AdvancedControlEqualizerPresetListViewHolder,
            position: Int
    ) {
        holder.bind(presetListItemViewModels[position])
    }

    fun updateAdapterDateSet(presetListItemViewModels: List<AdvancedControlEqualizerPresetListItemViewModel>) {
        this.presetListItemViewModels.toMutableList().clear()
        this.presetListItemViewModels = presetListItemViewModels
        // There is no per-item diff, so every visible row is rebound against the new list.
        notifyDataSetChanged()
    }

    fun updateEqualizerCanExecuteChanged(canExecute: Boolean) {
        // No adapter notification follows, because the canExecutePreset setter already raises its
        // bindable property change for each row.
        presetListItemViewModels.forEach {
            it.canExecutePreset = canExecute
        }
    }

    inner class AdvancedControlEqualizerPresetListViewHolder(
            private val binding: AdvancedcontrolEqualizerPresetListitemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(equalizerPresetListItemViewModel: AdvancedControlEqualizerPresetListItemViewModel) {
            binding.viewModel = equalizerPresetListItemViewModel
        }
    }
}
