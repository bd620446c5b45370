/*
 * Gives the demo bar a view model whose start and stop lifecycle hooks do nothing.
 */
package com.galvemex.mobileapps.userinterface.demo;

import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase;

public final class DemoBarViewModel extends ViewModelBase {

    // Methods

    @Override
    public void start() {
    }

    @Override
    public void stop() {

    }
}
