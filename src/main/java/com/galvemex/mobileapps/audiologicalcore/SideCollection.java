/*
 * Holds one slot per Side constant, indexed by ordinal, and offers typed get and set plus
 * conversion to another element type by casting each slot.
 */
package com.galvemex.mobileapps.audiologicalcore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SideCollection<T> extends GenericCollection<Side, T> {

    public SideCollection() {
        super(Side.values().length);
    }

    public SideCollection(List<T> items) throws IllegalArgumentException {
        super(items, Side.values().length);
    }

    /**
     * Keys absent from the map leave their slot null.
     */
    protected SideCollection(Map<Side, T> itemItems) {
        this();
        for (Side side : Side.values()) {

            if (itemItems.containsKey(side)) {
                this.items.set(side.ordinal(), itemItems.get(side));
            }
        }
    }

    /**
     * Sets only LEFT and RIGHT; any further Side constants stay null.
     */
    public SideCollection(T leftItem, T rightItem) {
        this();
        this.items.set(Side.LEFT.ordinal(), leftItem);
        this.items.set(Side.RIGHT.ordinal(), rightItem);
    }

    public T getSideItem(Side side) {
        return super.getSideItem(side.ordinal());
    }

    public void setSideItem(Side side, T item) {
        super.setSideItem(side.ordinal(), item);
    }

    /**
     * Null slots pass Class.cast unchanged; a mismatched non-null item throws ClassCastException
     * before any collection is built.
     */
    public <TTo> SideCollection<TTo> convertTo(Class<TTo> clazz) throws IllegalArgumentException, ClassCastException {
        List<TTo> array = new ArrayList<TTo>();
        for (Side side : Side.values()) {
            array.add(clazz.cast(this.getSideItem(side)));
        }

        return new SideCollection<TTo>(array);
    }
}
