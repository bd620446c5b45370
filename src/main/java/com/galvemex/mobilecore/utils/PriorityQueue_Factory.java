/*
 * Supplies a new empty PriorityQueue on each get, while create hands back one shared factory held
 * lazily in InstanceHolder.
 */
package com.galvemex.mobilecore.utils;

import dagger.internal.Factory;

@SuppressWarnings("rawtypes")
public final class PriorityQueue_Factory<T extends Comparable<? super T>> implements Factory<PriorityQueue<T>> {
  @Override
  public PriorityQueue<T> get() {
    return newInstance();
  }

  public static <T extends Comparable<? super T>> PriorityQueue_Factory<T> create() {
    // One raw-typed instance serves every element type T, since the factory holds no state tied to
    // T.
    return (PriorityQueue_Factory) InstanceHolder.INSTANCE;
  }

  public static <T extends Comparable<? super T>> PriorityQueue<T> newInstance() {
    return new PriorityQueue<>();
  }

  private static final class InstanceHolder {
    private static final PriorityQueue_Factory<?> INSTANCE = new PriorityQueue_Factory<>();
  }
}
