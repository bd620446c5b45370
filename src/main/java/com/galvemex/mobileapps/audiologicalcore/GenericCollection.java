/*
 * Stores items in a list indexed by side ordinals that the subclasses supply. Constructors either
 * pre-fill null slots or copy a list after checking its size. The helpers iterate, compare slots
 * by reference and return the first non-null slot.
 */
package com.galvemex.mobileapps.audiologicalcore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GenericCollection<TSide, TType> implements Iterable<TType> {

    protected List<TType> items;

    protected GenericCollection() {
        items = new ArrayList<>();
    }

    /**
     * Slots are filled with null because ArrayList.set throws unless the index is already below
     * the list's size.
     */
    protected GenericCollection(int length) {
        items = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            items.add(null);
        }
    }

    protected GenericCollection(List<TType> items, int length) throws IllegalArgumentException {
        if (items.size() != length) {
            throw new IllegalArgumentException("Invalid item length.  Expected = " + length + ", received = " + items.size());
        }

        this.items = new ArrayList<>(items);
    }

    /**
     * Appends values in the map's own iteration order rather than by ordinal.
     */
    protected GenericCollection(Map<TSide, TType> itemItems) {
        items = new ArrayList<>();
        for (TType item : itemItems.values()) {

            this.items.add(item);
        }
    }

    protected TType getSideItem(int side) {
        return items.get(side);
    }

    protected void setSideItem(int side, TType item) {
        items.set(side, item);
    }

    public Iterator<TType> iterator() {
        return items.iterator();
    }

    /**
     * Compares slots with !=, so distinct but equal objects count as different. This method
     * overloads rather than overrides Object.equals, and if other has fewer slots, getSideItem
     * throws IndexOutOfBoundsException.
     */
    public boolean equals(GenericCollection<TSide, TType> other) {
        for (int i = 0; i < items.size(); i++)
            if (items.get(i) != other.getSideItem(i))
                return false;
        return true;
    }

    public void forEach(FunctionWrapper<TType> action) {
        for (int i = 0; i < items.size(); i++) {
            action.invoke(items.get(i));
        }
    }

    public TType findAny() {
        for (TType item : items) {
            if (item != null)
                return item;
        }
        return null;
    }
}
