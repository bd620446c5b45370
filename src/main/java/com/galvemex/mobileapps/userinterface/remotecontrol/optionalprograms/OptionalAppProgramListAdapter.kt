/*
 * Shows a list of optional app programs in a RecyclerView, one data-bound row per
 * OptionalAppProgramListItemViewModel. The adapter keeps the list reference it is given, and each
 * row's holder hands its item to the layout's viewModel variable. Callers can swap the whole list
 * with updateDataSet, or find a program's row with getItemPosition and then replace that one entry
 * with updateDataAt.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.galvemex.mobileapps.application.OptionalAppProgram
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.databinding.OptionalAppProgramListitemBinding

internal class OptionalAppProgramListAdapter(
    private var optionalAppProgramList: List<OptionalAppProgramListItemViewModel>
) : RecyclerView.Adapter<OptionalAppProgramListAdapter.OptionalAppProgramListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionalAppProgramListViewHolder {
        val binding: OptionalAppProgramListitemBinding? = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.optional_app_program_listitem,
            parent,
            false
        )
        // The inflated binding is typed as nullable, so the double-bang throws here if inflation
        // yields no binding.
        return OptionalAppProgramListViewHolder(binding!!)
    }

    override fun onBindViewHolder(holder: OptionalAppProgramListViewHolder, position: Int) {
        val optionalAppProgramListitemViewModel = optionalAppProgramList[position]
        holder.bind(optionalAppProgramListitemViewModel)
    }

    override fun getItemCount(): Int {
        return optionalAppProgramList.count()
    }

    /******************************** Utility Methods  ********************************/

    fun updateDataSet(optionalAppProgramList: List<OptionalAppProgramListItemViewModel>) {
        this.optionalAppProgramList = optionalAppProgramList
        this.notifyDataSetChanged()
    }

    fun updateDataAt(index: Int, optionalAppProgramListItemViewModel: OptionalAppProgramListItemViewModel) {
        (optionalAppProgramList as ArrayList)[index] = optionalAppProgramListItemViewModel
        this.notifyItemChanged(index)
    }

    fun getItemPosition(optionalAppProgram: OptionalAppProgram): Int {
        // Items are matched on their program field, not on the whole object, and find returns the
        // first match; for programs A and B, looking up B gives 1.
        val model = optionalAppProgramList.find { it.optionalAppProgram.program == optionalAppProgram.program }
        // When no item matches, the result is -1, so check for it before passing the value to
        // updateDataAt.
        return model?.let { optionalAppProgramList.indexOf(it) } ?: -1
    }

    inner class OptionalAppProgramListViewHolder(
        private val binding: OptionalAppProgramListitemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(optionalAppProgramListItemViewModel: OptionalAppProgramListItemViewModel) {
            binding.viewModel = optionalAppProgramListItemViewModel
        }
    }
}
