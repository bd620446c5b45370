/*
 * Holds one slot per Sides constant, indexed by Sides ordinals even though the generic side
 * parameter is Side; all typed access goes through Sides.
 */
package com.galvemex.mobileapps.audiologicalcore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SidesCollection<T> extends GenericCollection<Side, T> {

    public SidesCollection() {
        super(Sides.values().length);
    }

    public SidesCollection(List<T> items) throws IllegalArgumentException {
        super(items, Sides.values().length);
    }

    /**
     * Fills only the sides present in the map; for example, a map with just BOTH leaves LEFT and
     * RIGHT null.
     */
    public SidesCollection(Map<Sides, T> itemItems) throws IllegalArgumentException {
        this();
        for (Sides side : Sides.values()) {
            if (itemItems.containsKey(side))
                this.items.set(side.ordinal(), itemItems.get(side));
        }
    }

    public SidesCollection(T leftItem, T rightItem, T bothItem) {
        this();
        this.items.set(Sides.LEFT.ordinal(), leftItem);
        this.items.set(Sides.RIGHT.ordinal(), rightItem);
        this.items.set(Sides.BOTH.ordinal(), bothItem);
    }

    public T getSideItem(Sides side) {
        return super.getSideItem(side.ordinal());
    }

    /**
     * Writes the slot at the Sides ordinal.
     */
    public void setSidesItem(Sides side, T item) {
        super.setSideItem(side.ordinal(), item);
    }

    /**
     * Builds the target list in Sides order and casts each slot, so nulls survive and mismatched
     * items throw ClassCastException.
     */
    public <TTo> SidesCollection<TTo> convertTo(Class<TTo> clazz) throws IllegalArgumentException, ClassCastException {
        List<TTo> array = new ArrayList<TTo>();
        for (Sides side : Sides.values()) {
            array.add(clazz.cast(this.getSideItem(side)));
        }

        return new SidesCollection<TTo>(array);
    }
}
