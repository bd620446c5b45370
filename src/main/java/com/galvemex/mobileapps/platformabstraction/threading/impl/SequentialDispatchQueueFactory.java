/*
 * Creates a new SequentialDispatchQueue on each call, with the label used as the worker thread's
 * name.
 */
package com.galvemex.mobileapps.platformabstraction.threading.impl;

public final class SequentialDispatchQueueFactory extends com.galvemex.mobileapps.platformabstraction.SequentialDispatchQueueFactory {

    @Override
    public com.galvemex.mobileapps.platformabstraction.SequentialDispatchQueue create(String label) {
        return new SequentialDispatchQueue(label);
    }

}
