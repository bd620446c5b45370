/*
 * Callback delivering a request id, an int rssi value and a failure value.
 */
package com.galvemex.mobilecore;

interface MCReadRssiCallback {
    void onRssiRead(String requestId, int rssi, MCCommunicationFailure failure);
}
