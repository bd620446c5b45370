/*
 * Static factories that wrap a side-keyed map in the matching collection; keys missing from the
 * map leave null slots, and results come back as raw types.
 */
package com.galvemex.mobileapps.audiologicalcore;

import java.util.Map;

public class MapHelper {
    public static <T> ActionSideCollection toActionSideCollection(Map<ActionSide, T> map) {
        return new ActionSideCollection<>(map);
    }

    public static <T> SideCollection toSideCollection(Map<Side, T> map) {
        return new SideCollection<>(map);
    }

    public static <T> SidesCollection toSidesCollection(Map<Sides, T> map) {
        return new SidesCollection<>(map);
    }
}
