/*
 * Holds one slot per ActionSide constant, indexed by ordinal, with null meaning an empty slot.
 * convertTo casts every slot into a new collection of another element type.
 */
package com.galvemex.mobileapps.audiologicalcore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ActionSideCollection<T> extends GenericCollection<ActionSide, T> {

    public ActionSideCollection() {
        super(ActionSide.values().length);
    }

    public ActionSideCollection(List<T> items) throws IllegalArgumentException {
        super(items, ActionSide.values().length);
    }

    /**
     * Starts from all-null slots and copies only the keys present in the map, so a map holding
     * just LEFT leaves RIGHT and BOTH null.
     */
    protected ActionSideCollection(Map<ActionSide, T> itemItems) {
        this();
        for (ActionSide side : ActionSide.values()) {

            if (itemItems.containsKey(side)) {
                this.items.set(side.ordinal(), itemItems.get(side));
            }
        }
    }

    public ActionSideCollection(T leftItem, T rightItem, T bothItem) {
        this();
        this.items.set(ActionSide.LEFT.ordinal(), leftItem);
        this.items.set(ActionSide.RIGHT.ordinal(), rightItem);
        this.items.set(ActionSide.BOTH.ordinal(), bothItem);
    }

    public T getSideItem(ActionSide side) {
        return super.getSideItem(side.ordinal());
    }

    public void setSideItem(ActionSide side, T item) {
        super.setSideItem(side.ordinal(), item);
    }

    /**
     * Class.cast passes null through, so empty slots stay empty; a non-null item that is not a TTo
     * throws ClassCastException.
     */
    public <TTo> ActionSideCollection<TTo> convertTo(Class<TTo> clazz) throws IllegalArgumentException, ClassCastException {
        List<TTo> array = new ArrayList<TTo>();
        for (ActionSide side : ActionSide.values()) {
            array.add(clazz.cast(this.getSideItem(side)));
        }

        return new ActionSideCollection<TTo>(array);
    }
}
