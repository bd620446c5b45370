/*
 * A single-test condition that CollectionUtils applies to each element.
 */
package com.galvemex.mobileapps.ditutility;

interface Predicate<T> {
    boolean test(T t);
}
