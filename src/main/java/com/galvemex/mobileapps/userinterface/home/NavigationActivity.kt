/*
 * Activity that hosts the bottom navigation and a demo bar fragment, driven by a view model
 * resolved at creation. onCreate binds the layout, then resolves the view model with this activity
 * and four bound callbacks: status bar color, nav controller lookup, nav graph setup and the
 * devices badge. Through these callbacks the view model reaches back into the activity. onCreate
 * then routes the view model's navigation events to the nav host and starts collecting two badge
 * flows that show or remove dots on bottom navigation items. The companion builds launch intents
 * that carry only the string extras, as a map.
 */
package com.galvemex.mobileapps.userinterface.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.appmode.AppMode
import com.galvemex.mobileapps.userinterface.common.framework.ActivityBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.ActivityNavigationBinding
import com.galvemex.mobileapps.userinterface.demo.DemoBarFragment
import com.galvemex.mobileapps.userinterface.navigation.events.processNavigationEvents
import kotlinx.coroutines.launch

/**
 * Hosts the bottom navigation and the demo bar.
 */
class NavigationActivity : ActivityBase() {

    /**
     * Assigned in onCreate, so these lateinit fields must not be read before it runs.
     */
    private lateinit var binding : ActivityNavigationBinding
    private lateinit var viewModel : NavigationViewModelBase
    private lateinit var demoFragment: DemoBarFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_navigation)

        // The spread turns the array into resolve's vararg arguments, and the function references
        // let the view model call back into this activity.
        viewModel = ViewModelResolver.resolve(
            NavigationViewModelBase::class.java,
            *arrayOf(
                this,
                ::changeStatusBarColor,
                ::findNavController,
                ::setNavGraph,
                ::showDevicesTabWithNotification
            )
        )
        viewModel.initViews()
        binding.viewModel = viewModel
        loadDemoBarFragment()
        // The lambda looks up the nav controller each time it is called, not once here.
        processNavigationEvents(viewModel.navigationEvents) {
            findNavController(R.id.nav_host_fragment)
        }
        handleMoreDot()
        handleSupportDot()
    }

    /**
     * The collection runs in lifecycleScope, so it is cancelled when the activity is destroyed.
     */
    private fun handleMoreDot() =
        lifecycleScope.launch {
            viewModel.showMoreDot.collect { showMoreDot ->
                showBadge(R.id.mobile_navigation_more, showMoreDot)
            }
        }

    private fun handleSupportDot() =
        lifecycleScope.launch {
            viewModel.showSupportDot.collect { showSupportDot ->
                showBadge(R.id.mobile_navigation_support, showSupportDot)
            }
        }

    /**
     * Setting selectedItemId acts like a tap on that item, so once the view is set up with the nav
     * controller it navigates to that tab.
     */
    fun selectTab(tabId: Int) {
        this.findViewById<BottomNavigationView>(R.id.nav_controller_view)
            .selectedItemId = tabId
    }

    private fun setNavGraph(appMode: AppMode) {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        // ADVANCED inflates the full graph, and any other mode gets the simple graph.
        navController.graph = navController.navInflater.inflate(
            if (appMode == AppMode.ADVANCED) {
                R.navigation.mobile_navigation
            } else {
                R.navigation.mobile_navigation_simple
            }
        )
        // A null tint list leaves the menu icons in their own colors.
        binding.navControllerView.itemIconTintList = null
        // This runs after the graph is assigned, so the menu items follow the controller's current
        // graph.
        binding.navControllerView.setupWithNavController(navController)
    }

    private fun showDevicesTabWithNotification(showNotification: Boolean) {
        showBadge(R.id.mobile_navigation_devices, showNotification)
    }

    /**
     * When show is true, an existing badge is reused or a new one is created and given the error
     * color. When it is false, the badge is removed.
     */
    private fun showBadge(menuItemId: Int, show: Boolean) {
        binding.navControllerView.apply {
            if (show) {
                getOrCreateBadge(menuItemId).setBackgroundColor(ContextCompat.getColor(baseContext, R.color.error_primary))
            } else {
                removeBadge(menuItemId)
            }
        }
    }

    private fun loadDemoBarFragment() {
        demoFragment = DemoBarFragment()
        // replace swaps out any fragment already in the container, so a recreated activity does
        // not stack demo bars.
        supportFragmentManager.beginTransaction()
            .replace(R.id.demobar_fragmentcontainer, demoFragment).commit()
    }

    private fun changeStatusBarColor(isEnabled: Boolean)  {
        window.statusBarColor = getColor(if(isEnabled) R.color.demo_mode_status_bar else R.color.statusBar)
    }

    companion object {
        const val nameResourceId = "nameResourceId"

        /**
         * Creates an [Intent] for navigating to [NavigationActivity] with required data.
         *
         * @param context context used to build the intent.
         * @param extras bundle passed in the intent.
         *
         * @return An [Intent] for navigating to [NavigationActivity] with required data.
         */
        fun getIntent(context: Context, extras: Bundle?) =
            Intent(context, NavigationActivity::class.java).apply {
                // HashMap is Serializable, so putExtra accepts it. With null or empty extras, an
                // empty map is still attached.
                val data = HashMap<String, String?>()

                // Copies the string extras into a HashMap for the new intent.
                if (extras != null && !extras.isEmpty) {
                    for (key in extras.keySet()) {
                        // getString returns null for absent or non-string values, so only string
                        // entries are copied, e.g. {a="x", b=5} gives {a="x"}.
                        if (extras.getString(key) != null)
                            data[key] = extras.getString(key)
                    }
                }

                putExtra("NotificationContent", data)
            }
    }
}
