/*
 * Screen for the discovery step; what its fragment does depends on coarse location permission.
 * Each time the activity starts, it checks the permission. If the permission is already granted,
 * it tells the fragment straight away. Otherwise it asks for the permission, and the answer
 * arrives later through one of the three permission callbacks. Each callback runs the inherited
 * handling first and then passes the outcome on to the fragment.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow;

import com.galvemex.mobileapps.analytics.ManualScreenName;

public final class PairingDiscoveryActivity extends PairingActivityBase {

    public PairingDiscoveryActivity() {

        super(new PairingDiscoveryFragment(), ManualScreenName.PAIRING_DISCOVERY);
    }

    @Override
    protected void onStart() {

        // Because this check runs in onStart, it repeats whenever the activity becomes visible
        // again, not just once at creation.
        super.onStart();

        // Initialize discovery fragment depending on whether the app has been granted location permission or not.
        if (!isCoarseLocationGranted()) {
            requestCoarseLocationPermission();
        } else {
            ((PairingDiscoveryFragment) fragment).onLocationPermissionGranted();
        }
    }

    /**
     * The cast holds because this activity's constructor always supplies a
     * PairingDiscoveryFragment.
     */
    @Override
    public void onCoarseLocationPermissionGranted() {

        super.onCoarseLocationPermissionGranted();

        ((PairingDiscoveryFragment)fragment).onLocationPermissionGranted();
    }

    @Override
    public void onCoarseLocationPermissionDenied() {

        super.onCoarseLocationPermissionDenied();

        ((PairingDiscoveryFragment)fragment).onLocationPermissionDenied();
    }

    @Override
    public void onNeverAskCoarseLocationPermission() {

        super.onNeverAskCoarseLocationPermission();

        ((PairingDiscoveryFragment)fragment).onNeverAskCoarseLocationPermission();
    }
}
