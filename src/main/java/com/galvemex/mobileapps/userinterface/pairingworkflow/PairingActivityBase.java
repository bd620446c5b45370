/*
 * Common base for the workflow-step screens that keeps the hosted fragment so back presses go to
 * it rather than to the activity.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow;

import com.galvemex.mobileapps.analytics.ManualScreenName;
import com.galvemex.mobileapps.userinterface.common.framework.FragmentBase;
import com.galvemex.mobileapps.userinterface.common.framework.SingleFragmentActivityBase;

public class PairingActivityBase extends SingleFragmentActivityBase {

    /**
     * The same instance given to the superclass; subclasses cast it to their concrete fragment
     * type.
     */
    protected FragmentBase fragment;

    public PairingActivityBase(FragmentBase fragment, ManualScreenName screenName)  {

        super(fragment);

        this.fragment = fragment;
    }

    /**
     * super is not called, so inherited back handling is skipped and the fragment alone decides
     * what back does.
     */
    @Override
    public void onBackPressed() {

        fragment.onBackPressed();
    }
}
