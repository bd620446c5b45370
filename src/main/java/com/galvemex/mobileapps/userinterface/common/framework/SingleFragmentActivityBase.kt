/*
 * Builds the screen through data binding, fills one container with the content fragment given to
 * the constructor and another with a demo bar fragment, and shows or hides that bar according to
 * demo mode. onCreate must set the layout before adding fragments so both container ids exist.
 * Between onStart and onStop the activity holds the demo service taken from the view model and
 * keeps its observer registered, so demo mode changes reach updateIsDemoBarShown. Subclasses can
 * override initializeUserInterface to bind another layout, or call replaceContentFragment to swap
 * the content.
 */
package com.galvemex.mobileapps.userinterface.common.framework

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.serviceobservers.DemoServiceObserver
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.AllSinglefragmentActivityBinding
import com.galvemex.mobileapps.userinterface.demo.DemoBarFragment

/**
 * Abstract base activity that hosts a single content fragment together with a demo bar
 */
abstract class SingleFragmentActivityBase(private val contentFragment: FragmentBase<*>) : ActivityBase() {

    // region Members

    private var demoFragment: DemoBarFragment? = null

    protected var viewModel = ViewModelResolver.resolve(SingleFragmentActivityViewModel::class.java)

    private var demoService: DemoService? = null

    /**
     * Only the enabled flag is used; the second value is ignored.
     */
    private val demoServiceObserver = DemoServiceObserver { isEnabled, _ ->
        this@SingleFragmentActivityBase.updateIsDemoBarShown(isEnabled)
    }

    // endregion

    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initializeUserInterface()
        loadContentFragment()
        loadDemoBarFragment()
    }

    override fun onStart() {
        super.onStart()

        this.demoService = viewModel.demoService
        this.registerObservers()
        // Every start begins with the bar hidden, and it stays hidden until the observer reports
        // that demo mode is enabled.
        this.updateIsDemoBarShown(false)
    }

    override fun onStop() {
        super.onStop()

        this.unregisterObservers()
        // Cleared after unregistering, so the null-safe calls do nothing until the next onStart.
        this.demoService = null
    }

    override fun onBackPressed() {
        // Back is passed to the fragment now in the container, which may differ after
        // replaceContentFragment. The constructor fragment is used when none is found or it is not
        // a FragmentBase.
        super.onBackPressed()
        ((supportFragmentManager.findFragmentById(fragmentContainerId) as? FragmentBase<*>) ?: contentFragment).onBackPressed()
    }

    // endregion

    // region Initialize methods

    /**
     * Initialize the data binding of this class, e.g. to set the data context
     */
    protected open fun initializeUserInterface() {
        val dataBinding: AllSinglefragmentActivityBinding = DataBindingUtil.setContentView(this, R.layout.all_singlefragment_activity)
        dataBinding.viewModel = this.viewModel
    }

    /**
     * Load the fragment specified in the constructor into the content page of the activity
     */
    private fun loadContentFragment() {
        // Only add new fragment if we do not yet have one
        if (supportFragmentManager.findFragmentById(fragmentContainerId) != null) {
            // A fragment is already in the container, for example after the activity is recreated,
            // so adding another would stack a second one.
            return
        }

        supportFragmentManager.beginTransaction()
                .add(fragmentContainerId, contentFragment as Fragment)
                .commit()
    }

    protected fun replaceContentFragment(fragment: Fragment){
        supportFragmentManager.beginTransaction()
                .replace(fragmentContainerId, fragment)
                .commit()
    }

    private fun registerObservers() {
        this.demoService?.registerObserverAsync(demoServiceObserver)
    }

    private fun unregisterObservers() {
        this.demoService?.unregisterObserverAsync(demoServiceObserver)
    }

    // endregion

    // region Private methods

    private fun loadDemoBarFragment() {
        this.demoFragment = DemoBarFragment()

        supportFragmentManager.beginTransaction()
                .replace(R.id.demobar_fragmentcontainer, demoFragment!!)
                .commit()
    }

    private fun updateIsDemoBarShown(isDemoModeEnabled: Boolean) {
        // Does nothing before loadDemoBarFragment has run. When demo mode is on, the status bar
        // turns gray to match the shown bar.
        this.demoFragment?. also { it ->
            val container = findViewById<FrameLayout>(R.id.demobar_fragmentcontainer)
            container.visibility = if (isDemoModeEnabled) View.VISIBLE else View.GONE
            window.statusBarColor = getColor(if (isDemoModeEnabled) R.color.background_gray else R.color.statusBar)
        }
    }

    // endregion

    companion object {
        protected val fragmentContainerId: Int
            get() = R.id.all_singlefragment_fragmentcontainer
    }
}
