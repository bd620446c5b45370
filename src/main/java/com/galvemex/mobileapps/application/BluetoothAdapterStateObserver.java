package com.galvemex.mobileapps.application;

/** This module provides an interface to react on changes in the BT availability.
- Should be implemented platform dependent. */
public abstract class BluetoothAdapterStateObserver {
    /**
     * Receives the new adapter state each time it changes.
     */
    public abstract void onAdapterStateChanged(BluetoothAdapterState adapterState);
}
