/*
 * Callback that receives the selected Sides and a CanExecuteState for
 * fittingParametersBackupAvailable.
 */
package com.galvemex.mobileapps.application;

import com.galvemex.mobileapps.audiologicalcore.Sides;

public abstract class FittingParameterServiceObserver {

    public abstract void onStateChanged(Sides selectedSides, CanExecuteState fittingParametersBackupAvailable);
}
