/*
 * Keeps one value per Side constant in GenericCollection's list, at that constant's ordinal. Each
 * constructor sizes the list to Side.values().length first, so lookups by Side always land on an
 * existing slot.
 */
package com.galvemex.audiologicalcore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SideCollection<T> extends GenericCollection<Side, T> {

    
//================================================================================================
// Constructor(s)

    public SideCollection() {
        super(Side.values().length);
    }

    public SideCollection(List<T> items) throws IllegalArgumentException {
        super(items, Side.values().length);
    }

    protected SideCollection(Map<Side, T> mapItems) {
        this();

        // Walking the enum rather than the map puts each value at its ordinal; sides absent from
        // the map stay null from the this() call.
        for (Side side : Side.values()) {
            if (mapItems.containsKey(side)) {
                items.set(side.ordinal(), mapItems.get(side));
            }
        }
    }

    public SideCollection(T leftSide, T rightSide) {
        this();

        items.set(Side.LEFT.ordinal(), leftSide);
        items.set(Side.RIGHT.ordinal(), rightSide);
    }


    public T getSideItem(Side side) { return super.getSideItem(side.ordinal()); }

    public void setSideItem(Side side, T value) {
        super.setSideItem(side.ordinal(), value);
    }

    public <TTo> SideCollection<TTo> convertTo(Class<TTo> classType)
            throws IllegalArgumentException, ClassCastException {

        List<TTo> convertedList = new ArrayList<>();

        for (Side side : Side.values()) {
            // Class.cast passes null through but throws ClassCastException for an item of another
            // type; the result holds one entry per Side, matching the length check in the list
            // constructor.
            convertedList.add(classType.cast(this.getSideItem(side)));
        }

        return new SideCollection<>(convertedList);
    }
}
