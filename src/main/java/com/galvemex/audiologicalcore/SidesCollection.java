/*
 * Keeps one value per Sides constant, at that constant's ordinal, in a list that every constructor
 * sizes to Sides.values().length before setting anything.
 */
package com.galvemex.audiologicalcore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SidesCollection<T> extends GenericCollection<Side, T> {

    
//================================================================================================
// Constructor(s)

    public SidesCollection() {
        super(Sides.values().length);
    }

    public SidesCollection(List<T> items) throws IllegalArgumentException {
        super(items, Sides.values().length);
    }

    public SidesCollection(Map<Sides, T> mapItems) throws IllegalArgumentException {
        // Starts from an all-null list, so Sides keys missing from the map leave their slot null.
        this();

        for (Sides side : Sides.values()) {
            if (mapItems.containsKey(side)) {
                items.set(side.ordinal(), mapItems.get(side));
            }
        }
    }

    public SidesCollection(T leftSide, T rightSide, T bothSides) {
        this();

        items.set(Sides.LEFT.ordinal(), leftSide);
        items.set(Sides.RIGHT.ordinal(), rightSide);
        // Any Sides constant besides LEFT, RIGHT and BOTH keeps the null set by this().
        items.set(Sides.BOTH.ordinal(), bothSides);
    }


    public T getSideItem(Sides side) { return super.getSideItem(side.ordinal()); }

    public void setSidesItem(Sides side, T value) {
        super.setSideItem(side.ordinal(), value);
    }

    public  <TTo> SidesCollection<TTo> convertTo(Class<TTo> classType)
            throws IllegalArgumentException, ClassCastException {

        List<TTo> convertedList = new ArrayList<>();

        for (Sides side : Sides.values()) {
            // A null item passes Class.cast, while a non-null item of another type throws
            // ClassCastException; the full-length list satisfies the size check in the list
            // constructor.
            convertedList.add(classType.cast(this.getSideItem(side)));
        }

        return new SidesCollection<>(convertedList);
    }
}
