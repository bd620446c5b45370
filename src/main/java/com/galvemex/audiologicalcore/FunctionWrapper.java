/*
 * Callback that forEach in GenericCollection invokes once per stored item.
 */
package com.galvemex.audiologicalcore;

public interface FunctionWrapper<T> {
    void invoke(T item);
}
