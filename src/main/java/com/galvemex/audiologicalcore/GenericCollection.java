/*
 * Keeps values in a list addressed by integer index, which the subclasses take from enum ordinals.
 * The sizing constructors fix the list length up front; after that, getSideItem and setSideItem
 * only replace entries. Iteration, forEach and findAny walk the list in index order.
 */
package com.galvemex.audiologicalcore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GenericCollection<TSide, TType> implements Iterable<TType> {

    //================================================================================================
// Member variable(s)

    protected List<TType> items;

//================================================================================================
// Constructor(s)

    protected GenericCollection() {
        items = new ArrayList<>();
    }

    protected GenericCollection(int numberOfItems) {
        items = new ArrayList<>();

        // Pre-fills with nulls so set works for every index below numberOfItems, since
        // ArrayList.set throws on an index the list does not yet have.
        for (int i=0; i<numberOfItems; i++) {
            items.add(null);
        }
    }

    protected GenericCollection(List<TType> items, int numberOfExpectedItems)
            throws IllegalArgumentException {

        if (items.size() != numberOfExpectedItems) {
            throw new IllegalArgumentException(
                    "Invalid item length.  " +
                            "Expected = " + numberOfExpectedItems
                            + ", " +
                            "received = " + items.size()
            );
        }

        // Copies into a new ArrayList, so later set calls leave the caller's list untouched.
        this.items = new ArrayList<>(items);
    }

    protected GenericCollection(Map<TSide, TType> items) {
        this.items = new ArrayList<>();

        // Order follows the map's iteration order, and the length is the map's size.
        for (TType item : items.values()) {
            this.items.add(item);
        }
    }

    protected TType getSideItem(int index) { return items.get(index); }

    protected void setSideItem(int index, TType value) {
        items.set(index, value);
    }

    @Override
    public Iterator<TType> iterator() {
        return items.iterator();
    }

    public boolean equals(GenericCollection<TSide, TType> other) {

        for (int index=0; index<items.size(); index++) {
            // Uses !=, so entries match only when they are the same object or both null; other
            // must hold at least as many items as this collection.
            if (items.get(index) != other.getSideItem(index)) {
                return false;
            }
        }

        return true;
    }

    public void forEach(FunctionWrapper<TType> functionWrapper) {
        for (int index=0; index<items.size(); index++)
            functionWrapper.invoke(items.get(index));
    }

    public TType findAny() {
        for(TType item : items) {
            // Returns the first non-null entry in index order, or null when the list is empty or
            // holds only nulls.
            if (item != null) {
                return item;
            }
        }

        return null;
    }
}
