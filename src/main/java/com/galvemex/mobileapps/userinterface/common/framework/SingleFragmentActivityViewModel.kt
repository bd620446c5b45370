package com.galvemex.mobileapps.userinterface.common.framework

import com.galvemex.mobileapps.application.DemoService

/**
 * View model of an activity that hosts one fragment and the demo bar; gives the activity the
 * demo service whose state shows or hides the bar.
 */
class SingleFragmentActivityViewModel(val demoService: DemoService) : ViewModelBase()
