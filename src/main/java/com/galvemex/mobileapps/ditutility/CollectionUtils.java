/*
 * Static helpers over collections driven by a Predicate: any reports whether some element matches
 * and stops at the first hit, and where copies the matching elements into a new ArrayList in
 * iteration order. Both throw IllegalArgumentException for a null source or predicate before
 * iterating.
 */
package com.galvemex.mobileapps.ditutility;

import java.util.ArrayList;
import java.util.Collection;

final class CollectionUtils {

    public static <T> boolean any(final Collection<T> source,
                                  final Predicate<T> predicate) throws IllegalArgumentException {
        if (source == null) {
            throw new IllegalArgumentException("source is undefined.");
        }

        if (predicate == null) {
            throw new IllegalArgumentException("predicate is undefined.");
        }

        for (final T item : source) {
            if (predicate.test(item)) {
                return true;
            }
        }

        return false;
    }

    public static <T> Collection<T> where(final Collection<T> source,
                                             final Predicate<T> predicate) {
        if (source == null) {
            throw new IllegalArgumentException("source is undefined.");
        }

        if (predicate == null) {
            throw new IllegalArgumentException("predicate is undefined.");
        }

        // A fresh list, so callers may change the result without touching the source; an empty
        // source or no match gives an empty list, never null.
        Collection<T> whereCollection = new ArrayList<T>();
        for (final T item : source) {
            if (predicate.test(item)) {
                whereCollection.add(item);
            }
        }

        return whereCollection;
    }
}
