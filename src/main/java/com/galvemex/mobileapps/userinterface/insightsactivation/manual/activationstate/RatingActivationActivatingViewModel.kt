/*
 * Adds nothing to the base view model; the activating screen binds to it.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation.manual.activationstate

import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase

internal class RatingActivationActivatingViewModel : ViewModelBase()
