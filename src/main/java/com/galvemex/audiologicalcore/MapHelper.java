/*
 * Static shortcuts that wrap a side-keyed map in the matching collection, reaching the protected
 * map constructors from within this package.
 */
package com.galvemex.audiologicalcore;

import java.util.Map;

public class MapHelper {

    public static <T> ActionSideCollection toActionSideCollection(Map<ActionSide, T> map) {
        return new ActionSideCollection<T>(map);
    }

    public static <T> SideCollection toSideCollection(Map<Side, T> map) {
        return new SideCollection<T>(map);
    }

    public static <T> SidesCollection toSidesCollection(Map<Sides, T> map) {
        return new SidesCollection<T>(map);
    }
}
