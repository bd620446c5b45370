/*
 * Callback that GenericCollection.forEach calls once per slot, including null slots.
 */
package com.galvemex.mobileapps.audiologicalcore;

public interface FunctionWrapper<T> {
    void invoke(T item);
}
