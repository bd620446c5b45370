/*
 * Callback through which the dataset list reports the dataset of a tapped row.
 */
package com.galvemex.mobileapps.userinterface.demo;

import com.galvemex.mobileapps.userinterface.EmulationDataSet;

public interface EmulationDatasetItemOnClickListener {

    // Methods

    void onClick(EmulationDataSet emulationDataSet);
}
