/*
 * Adapts a list of ProgramsItemViewModel objects to RecyclerView rows. Each row inflates the
 * program list item layout, and its holder keeps the data binding. Binding a position just assigns
 * the matching item view model. ProgramsViewModel passes in its own mutable list, so later changes
 * appear after a notify call.
 */
package com.galvemex.mobileapps.userinterface.settings.programs.view

import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.databinding.ProgramsProgramlistListitemBinding

class ProgramsItemAdapter(private val viewModels: List<ProgramsItemViewModel>?) : RecyclerView.Adapter<ProgramsItemAdapter.ProgramEditItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgramEditItemViewHolder {
        val view = LayoutInflater.from(parent.context)
                                 .inflate(R.layout.programs_programlist_listitem, parent, false)

        return ProgramEditItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ProgramEditItemViewHolder, position: Int) {
        val binding = holder.binding
        binding!!.viewModel = viewModels!![position]
    }

    override fun getItemCount(): Int {

        // A null list yields zero rows, so onBindViewHolder is not asked to index into it.
        return viewModels?.size ?: 0
    }

    class ProgramEditItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val binding: ProgramsProgramlistListitemBinding?

        init {

            binding = DataBindingUtil.bind(itemView)
        }
    }
}
