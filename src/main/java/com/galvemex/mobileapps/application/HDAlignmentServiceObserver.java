/*
 * Callback that receives the conflicts as a HashSet, so each HDAlignmentConflict value appears at
 * most once.
 */
package com.galvemex.mobileapps.application;

import java.util.HashSet;

public abstract class HDAlignmentServiceObserver {

    public abstract void onStateChanged(HashSet<HDAlignmentConflict> conflicts);
}
