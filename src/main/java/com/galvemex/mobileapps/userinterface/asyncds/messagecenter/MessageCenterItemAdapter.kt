/*
 * Feeds message center item view models into a RecyclerView. Each row inflates a data-bound list
 * item layout. Binding a row first lets its view model mark itself as first unread when it sits at
 * position 0, then attaches it to the row binding. A row click calls the bound view model's
 * onItemClicked, and updateAdapterDataSet replaces the whole list at once.
 */
package com.galvemex.mobileapps.userinterface.asyncds.messagecenter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.databinding.AdsMessagecenterListitemBinding

/**
 * Adapter for connecting the message center list items with their view models in the list view.
 */
internal class MessageCenterItemAdapter(viewModels: List<MessageCenterItemViewModel>) :
    RecyclerView.Adapter<MessageCenterItemAdapter.MessageCenterListItemViewHolder>() {

    /**
     * Assigned in the init block at the end of the class and replaced wholesale by
     * updateAdapterDataSet; the list is never changed in place here.
     */
    private var viewModels: List<MessageCenterItemViewModel>

    inner class MessageCenterListItemViewHolder(val binding: AdsMessagecenterListitemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // This is null until bind has run for the holder, and in that case a click does
                // nothing.
                binding.viewModel?.let { viewModel ->
                    viewModel.onItemClicked()
                }
            }
        }

        fun bind(messageCenterItemViewModel: MessageCenterItemViewModel, position: Int) {
            // Example: a PENDING item at position 0 gets isFirstUnread set to true. Nothing here
            // resets the flag, so that view model stays marked even if it is later bound at
            // another position.
            messageCenterItemViewModel.markIfFirstUnreadFitting(position)
            binding.viewModel = messageCenterItemViewModel
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageCenterListItemViewHolder {
        val listItemBinding = DataBindingUtil.inflate<AdsMessagecenterListitemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.ads_messagecenter_listitem,
            parent,
            false
        )
        return MessageCenterListItemViewHolder(listItemBinding)
    }

    override fun getItemCount() = viewModels.size

    override fun onBindViewHolder(holder: MessageCenterListItemViewHolder, position: Int) =
        holder.bind(viewModels[position], position)

    fun updateAdapterDataSet(newViewModels: List<MessageCenterItemViewModel>) {
        viewModels = newViewModels
        // Every row is invalidated because old and new lists are not compared, so all visible rows
        // are bound again.
        notifyDataSetChanged()
    }

    init {
        this.viewModels = viewModels
    }
}
