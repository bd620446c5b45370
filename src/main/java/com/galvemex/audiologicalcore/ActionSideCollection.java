/*
 * Keeps one value per ActionSide constant in GenericCollection's list, at that constant's ordinal.
 * Each constructor sizes the list to ActionSide.values().length before any value is set, so
 * lookups by ActionSide always land on an existing slot.
 */
package com.galvemex.audiologicalcore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ActionSideCollection<T> extends GenericCollection<ActionSide, T> {

    
//================================================================================================
// Constructor(s)

    public ActionSideCollection() {
        super(ActionSide.values().length);
    }

    public ActionSideCollection(List<T> items) throws IllegalArgumentException {
        super(items, ActionSide.values().length);
    }

    protected ActionSideCollection(Map<ActionSide, T> mapItems) {
        // Starts all-null, then walks the enum rather than the map so each value lands at its
        // ordinal; keys absent from the map stay null.
        this();

        for (ActionSide actionSide : ActionSide.values()) {
            if (mapItems.containsKey(actionSide)) {
                items.set(actionSide.ordinal(), mapItems.get(actionSide));
            }
        }
    }

    public ActionSideCollection(T leftSide, T rightSide, T bothSides) {
        this();

        items.set(ActionSide.LEFT.ordinal(), leftSide);
        items.set(ActionSide.RIGHT.ordinal(), rightSide);
        items.set(ActionSide.BOTH.ordinal(), bothSides);
    }


    public T getSideItem(ActionSide actionSide) { return super.getSideItem(actionSide.ordinal()); }

    public void setSideItem(ActionSide actionSide, T value) {
        super.setSideItem(actionSide.ordinal(), value);
    }

    /**
     * Builds the list in ordinal order, casting each item; Class.cast lets null through and throws
     * ClassCastException for a non-null item of another type.
     */
    public <TTo> ActionSideCollection<TTo> convertTo(Class<TTo> classType)
            throws IllegalArgumentException, ClassCastException {

        List<TTo> convertedList = new ArrayList<>();

        for (ActionSide actionSide : ActionSide.values()) {
            convertedList.add(classType.cast(this.getSideItem(actionSide)));
        }

        return new ActionSideCollection<>(convertedList);
    }
}
