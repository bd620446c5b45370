/*
 * Hosts a DataSharingFragment in a single-fragment activity; unlike the pairing screens it takes
 * no screen name and does not pass back presses to its fragment.
 */
package com.galvemex.mobileapps.userinterface.introduction;

import com.galvemex.mobileapps.analytics.ManualScreenName;
import com.galvemex.mobileapps.userinterface.common.framework.SingleFragmentActivityBase;

public final class DataSharingActivity extends SingleFragmentActivityBase {

    public DataSharingActivity() {

        super(new DataSharingFragment());
    }

}
