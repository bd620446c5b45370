package com.galvemex.mobileapps.userinterface.fda

/**
 * The FDA warning constants.
 */
class FdaWarningConstants
{
    // Keys for the arguments bundle or activity intent extras that FdaWarningFragment reads in
    // onViewCreated; both sources share these names.
    companion object
    {
        /**
         * The key for navigating to the next fragment.
         */
        val navigateToNextFragmentKey = "NAVIGATE_TO_NEXT_FRAGMENT"

        /**
         * The key for displaying the back button.
         */
        val displayBackButton = "backButtonVisibility"

        /**
         * The key for displaying the title bar.
         */
        val displayViewTitle = "displayViewTitle"

        /**
         * The key for displaying the user controls.
         */
        val displayUserControlsKey = "ARE_USER_CONTROLS_DISPLAYED"
    }
}
