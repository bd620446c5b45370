/*
 * Drives a developer metrics screen that asks MetricsService for read, write, connection or
 * notification metrics for the left and right side, and shows each side's results in its own
 * RecyclerView. The fragment must call initializeViews with the binding before start. start then
 * fills the query spinner from QueryType and creates one list-backed adapter per side. A click on
 * the query button clears both lists and sends one asynchronous request per side. Each
 * MetricReceiver posts its results to the main thread, turns each Metric into an item view model
 * and appends it to its side's list. Header clicks toggle a bindable visibility flag for each
 * side.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.metrics

import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner

import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.Bindable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galvemex.audiologicalcore.Side
import com.galvemex.audiologicalcore.SideCollection
import com.galvemex.mobileapps.application.Metric
import com.galvemex.mobileapps.application.MetricsService
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.BR
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequestProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionViewModelBase
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper
import com.galvemex.mobileapps.userinterface.databinding.MetricsFragmentBinding

import java.util.ArrayList
import java.util.Locale

internal class MetricsViewModel(private val metricsService: MetricsService,
                                private val itemViewModelFactory: MetricItemViewModelFactory,
                                private val activityManager: ActivityManager,
                                private val platformLogger: PlatformLogger) : PermissionViewModelBase(), BluetoothConnectRequestProvider
{
    // View fields:
    @get:Bindable
    var isLeftVisible: Boolean = true
        private set
    // Both visibility flags start true and change only in the header click handlers. Those
    // handlers notify BR.leftVisible and BR.rightVisible, the names data binding derives from the
    // is-prefixed getters.
    @get:Bindable
    var isRightVisible: Boolean = true
        private set

    // These view and adapter references stay null until initializeViews and start have run, and
    // the !! uses below rely on that order.
    private var queryTypeSpinner: Spinner? = null
    private var queryTypeList: MutableList<String>? = null
    private var queryTypeSpinnerAdapter: ArrayAdapter<String>? = null
    private val layoutSideCollection = SideCollection<ViewGroup>()
    private val recyclerViewSideCollection = SideCollection<RecyclerView>()
    private val itemAdapterSideCollection = SideCollection<MetricItemAdapter>()

    // Display fields:
    private val itemViewModelsSideCollection = SideCollection<MutableList<MetricItemViewModel>>()

    // One receiver per side is reused for every query, so results are always added to the list of
    // the side the receiver was created for.
    private val leftMetricReceiver = MetricReceiver(Side.LEFT)
    private val rightMetricReceiver = MetricReceiver(Side.RIGHT)
    // Set by initializeViews and checked by start through ensureViewsAreInitialized.
    private var areViewsInitialized = false

    // Overrides
    @CallSuper
    override fun start()
    {
        super.start()
        // Fails with a RuntimeException if the fragment has not passed the binding yet. The
        // spinner and recycler setup below use views that only initializeViews sets.
        ensureViewsAreInitialized()
        initializeQueryTypeSpinner()
        initializeRecyclerViews()
    }

    override fun registerObservers()
    {
    }

    override fun unregisterObservers()
    {
    }

    // Event handler
    fun onQueryButtonClicked(view: View)
    {
        val queryType: QueryType
        try
        {
            // selectedItemPosition is Spinner.INVALID_POSITION (-1) when nothing is selected,
            // which matches no ordinal, so the click is ignored. Position 2 maps to Connection.
            queryType = getMatchingQueryTypeForPosition(queryTypeSpinner!!.selectedItemPosition)
        }
        catch (ioobe: IndexOutOfBoundsException)
        {
            return
        }

        // Empties both sides before the new requests so that the previous query's results do not
        // mix with the new ones.
        clearPreviousMetrics()
        // Each query type sends one request per side. The Side passed to the service comes from
        // the mobileapps.audiologicalcore package, not from the imported Side used for the view
        // collections.
        when (queryType)
        {
            QueryType.Read ->
            {
                metricsService.getReadMetricsAsync(com.galvemex.mobileapps.audiologicalcore.Side.LEFT, leftMetricReceiver)
                metricsService.getReadMetricsAsync(com.galvemex.mobileapps.audiologicalcore.Side.RIGHT, rightMetricReceiver)
            }
            QueryType.Write ->
            {
                metricsService.getWriteMetricsAsync(com.galvemex.mobileapps.audiologicalcore.Side.LEFT, leftMetricReceiver)
                metricsService.getWriteMetricsAsync(com.galvemex.mobileapps.audiologicalcore.Side.RIGHT, rightMetricReceiver)
            }
            QueryType.Connection ->
            {
                metricsService.getConnectionMetricsAsync(com.galvemex.mobileapps.audiologicalcore.Side.LEFT, leftMetricReceiver)
                metricsService.getConnectionMetricsAsync(com.galvemex.mobileapps.audiologicalcore.Side.RIGHT, rightMetricReceiver)
            }
            QueryType.Notification ->
            {
                metricsService.getNotificationMetricsAsync(com.galvemex.mobileapps.audiologicalcore.Side.LEFT, leftMetricReceiver)
                metricsService.getNotificationMetricsAsync(com.galvemex.mobileapps.audiologicalcore.Side.RIGHT, rightMetricReceiver)
            }
        }
    }

    fun onLeftHeaderClicked(view: View)
    {
        isLeftVisible = !isLeftVisible
        notifyPropertyChanged(BR.leftVisible)
    }

    fun onRightHeaderClicked(view: View)
    {
        isRightVisible = !isRightVisible
        notifyPropertyChanged(BR.rightVisible)
    }

    // Private Functions
    fun initializeViews(binding: MetricsFragmentBinding)
    {
        queryTypeSpinner = binding.metricsQuerySpinner
        layoutSideCollection.setSideItem(Side.LEFT, binding.metricsLeftLayout)
        layoutSideCollection.setSideItem(Side.RIGHT, binding.metricsRightLayout)
        recyclerViewSideCollection.setSideItem(Side.LEFT, binding.metricsLeftRecyclerview)
        recyclerViewSideCollection.setSideItem(Side.RIGHT, binding.metricsRightRecyclerview)
        areViewsInitialized = true
    }

    @Throws(RuntimeException::class)
    private fun ensureViewsAreInitialized()
    {
        if (!areViewsInitialized)
        {
            throw RuntimeException("initializeViews must be called before the viewModel is started")
        }
    }

    private fun initializeQueryTypeSpinner()
    {
        queryTypeList = mutableListOf()
        // Entries follow the order of QueryType.values(), so a spinner position equals the enum
        // ordinal that getMatchingQueryTypeForPosition looks up.
        for (queryType in QueryType.values())
        {
            queryTypeList!!.add(toProperCaseString(queryType))
        }

        queryTypeSpinnerAdapter = ArrayAdapter(activityManager.getCurrentActivity(), R.layout.support_simple_spinner_dropdown_item, queryTypeList!!)
        queryTypeSpinner!!.adapter = queryTypeSpinnerAdapter
    }

    private fun toProperCaseString(queryType: QueryType): String
    {
        // Upper-cases the first character and lower-cases the rest with Locale.ROOT, so the result
        // does not vary with the device language. For example, Connection stays Connection, and a
        // name like READ would become Read.
        return queryType.toString().substring(0, 1).uppercase(Locale.ROOT) + queryType.toString().substring(1).lowercase(Locale.ROOT)
    }

    // Enums
    enum class QueryType
    {
        Read,
        Write,
        Connection,
        Notification
    }

    /**
     * Retrieves the QueryType that matches with a selected spinner position.
     *
     * @param position The index of the query type in the spinner.
     * @return The corresponding query type.
     * @throws IndexOutOfBoundsException If position is out of range.
     */
    @Throws(IndexOutOfBoundsException::class)
    fun getMatchingQueryTypeForPosition(position: Int): QueryType
    {
        // Scans the four values comparing ordinals. Any position outside 0..3, including -1, falls
        // through to the exception.
        for (queryType in QueryType.values())
        {
            if (queryType.ordinal == position)
            {
                return queryType
            }
        }

        throw IndexOutOfBoundsException()
    }

    // Display Functions
    private fun initializeRecyclerViews()
    {
        // The current activity must be an AppCompatActivity, or this cast throws
        // ClassCastException.
        val activity: AppCompatActivity = activityManager.getCurrentActivity() as AppCompatActivity

        for (side in Side.values())
        {
            val recyclerView = recyclerViewSideCollection.getSideItem(side)
            recyclerView.layoutManager = LinearLayoutManager(activity)
            // The same list instance is stored for the side and handed to that side's
            // MetricItemAdapter. clearPreviousMetrics and MetricReceiver change this list and then
            // call notifyDataSetChanged.
            val itemViewModels = mutableListOf<MetricItemViewModel>()
            itemViewModelsSideCollection.setSideItem(side, itemViewModels)
            itemAdapterSideCollection.setSideItem(side, MetricItemAdapter(itemViewModels))
            recyclerView.adapter = itemAdapterSideCollection.getSideItem(side)
        }
    }

    private fun clearPreviousMetrics()
    {
        for (side in Side.values())
        {
            itemViewModelsSideCollection.getSideItem(side).clear()
            itemAdapterSideCollection.getSideItem(side).notifyDataSetChanged()
        }
    }

    inner class MetricReceiver(private val side: Side): com.galvemex.mobileapps.application.MetricReceiver()
    {
        override fun receive(result: ArrayList<Metric>)
        {
            // Results arrive from the asynchronous metrics call, so the list changes and the
            // adapter notification are moved to the main thread, where RecyclerView expects them.
            ThreadHelper.postOnMainThread {
                for (metric in result)
                {
                    val itemViewModel = itemViewModelFactory.createMetricItemViewModel(metric)
                    // The factory's result is asserted non-null, so a null item view model throws
                    // here.
                    itemViewModelsSideCollection.getSideItem(side).add(itemViewModel!!)
                }
                // One notification after the loop redraws the side's list once for each result set
                // delivered.
                itemAdapterSideCollection.getSideItem(side).notifyDataSetChanged()
            }
        }
    }
}
