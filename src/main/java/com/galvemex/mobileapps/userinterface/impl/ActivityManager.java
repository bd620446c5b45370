/*
 * Exposes the common ActivityManager under this package name. It passes the given
 * ContainerResolver straight to the base constructor and adds nothing of its own.
 */
package com.galvemex.mobileapps.userinterface.impl;

import com.galvemex.mobileapps.ditutility.ContainerResolver;

public class ActivityManager  extends com.galvemex.mobileapps.userinterface.common.utility.ActivityManager  {

    // Constructors

    public ActivityManager(ContainerResolver containerResolver) {
        super(containerResolver);
    }
}
