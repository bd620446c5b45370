/*
 * Receives, per device id, changes to the notified object id set and object changes.
 */
package com.galvemex.mobilecore;

import java.util.ArrayList;
import java.util.HashSet;

interface MCObjectNotifierObserver {
    void onNotificationTableChanged(String deviceId, HashSet<Short> objectIds);

    void onObjectChanged(String deviceId, ArrayList<MCObjectNotification> notifications);
}
