/*
 * Reports the device's Internet connection type from Android's ConnectivityManager and pushes
 * changes to registered observers. A connectivity broadcast receiver is registered with the
 * Context when the first observer arrives, and unregistered when unregisterObserver empties the
 * list. Both getIsConnectedToInternet and each broadcast re-read the active network and store the
 * result in the shared connectionType field before they answer or notify.
 */
package com.galvemex.mobileapps.platformabstraction.webconnectivity.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.galvemex.mobileapps.platformabstraction.LogLevel;
import com.galvemex.mobileapps.platformabstraction.PlatformLogger;
import com.galvemex.mobileapps.platformabstraction.WebConnectionType;
import com.galvemex.mobileapps.platformabstraction.WebConnectivityObserver;

import java.util.ArrayList;
import java.util.List;

public class WebConnectivity extends com.galvemex.mobileapps.platformabstraction.WebConnectivity {

    private Context context;

    /**
     * Duplicates are kept, so an observer added twice is notified twice and must be removed twice.
     */
    private List<WebConnectivityObserver> observers = new ArrayList<WebConnectivityObserver>();
    /**
     * Starts as UNKNOWN and changes only when getIsConnectedToInternet or a broadcast stores a
     * fresh reading.
     */
    private WebConnectionType connectionType = WebConnectionType.UNKNOWN;

    private PlatformLogger logger;
    /**
     * Set while registered with the Context and cleared on unregistering.
     */
    private BroadcastReceiver receiver;

    public WebConnectivity(Context context, PlatformLogger logger) {
        this.context = context;
        this.logger = logger;
    }

    @Override
    public void registerObserver(WebConnectivityObserver webConnectivityObserver) {

        // Checked before the add, so the receiver is created only on the change from zero
        // observers to one.
        if (observers.size() == 0) {
            addListenerToWebConnectivityChanges();
        }
        observers.add(webConnectivityObserver);
    }

    @Override
    public void unregisterObserver(WebConnectivityObserver webConnectivityObserver) {

        observers.remove(webConnectivityObserver);
        // The null check avoids a second unregisterReceiver call, which Android rejects, when the
        // list was already empty.
        if (observers.size() == 0 && receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public boolean getIsConnectedToInternet() {
        this.connectionType = getInternetConnectionType();

        return WebConnectionTypeExtensionsKt.hasInternetConnection(this.connectionType);
    }

    @Override
    public WebConnectionType getInternetConnectionType() {
        // Stays NOT_CONNECTED when there is no active network.
        WebConnectionType connectionType = WebConnectionType.NOT_CONNECTED;

        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        if (null != networkInfo) {
            logger.log(LogLevel.INFO, "WebConnectivity: Device connected to the internet via " + networkInfo.getType() + ".");

            if (networkInfo.getType() ==  ConnectivityManager.TYPE_WIFI) {
                connectionType = WebConnectionType.WIFI;
            }
            else if (networkInfo.getType() ==  ConnectivityManager.TYPE_MOBILE) {
                connectionType = WebConnectionType.WWAN;
            } else {
                // Any other network type, such as ethernet, maps to OTHER.
                connectionType = WebConnectionType.OTHER;
            }
        }
        else {
            logger.log(LogLevel.INFO, "WebConnectivity: Device not connected to the internet.");
        }

        return connectionType;
    }

    private void addListenerToWebConnectivityChanges() {

        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // matches treats CONNECTIVITY_ACTION as a regular expression over the whole action
                // string, and the filter below already limits delivery to that action.
                if (intent.getAction().matches(ConnectivityManager.CONNECTIVITY_ACTION)) {
                    // Get new connection type
                    connectionType = getInternetConnectionType();

                    // The stored type then goes to every observer in registration order.
                    logger.log(LogLevel.INFO, "WebConnectivity:Received a connectivity action broadcast. ConnectionType: " + connectionType + ".");

                    // Notify observers
                    for (WebConnectivityObserver observer : observers) {
                        observer.onConnectivityStateChanged(connectionType);
                    }
                }
            }
        };

        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(receiver, filter);
    }
}
