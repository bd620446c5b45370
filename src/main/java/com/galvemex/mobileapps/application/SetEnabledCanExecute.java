/*
 * Immutable pair of flags saying whether enabling can execute and whether disabling can execute.
 * Equality is by value, so two instances holding the same two flags compare equal and hash alike.
 */
package com.galvemex.mobileapps.application;

public final class SetEnabledCanExecute {
    
    final boolean canEnable;

    final boolean canDisable;

    public SetEnabledCanExecute(
            boolean canEnable,
            boolean canDisable) {
        this.canEnable = canEnable;
        this.canDisable = canDisable;
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument or an object of another type fails the instanceof test and yields false,
        // so equals never throws.
        if (!(obj instanceof SetEnabledCanExecute)) {
            return false;
        }
        SetEnabledCanExecute other = (SetEnabledCanExecute) obj;
        return this.canEnable == other.canEnable
                && this.canDisable == other.canDisable;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SetEnabledCanExecute");
        sb.append("{");
        sb.append("canEnable");
        sb.append("=");
        sb.append(this.canEnable);
        sb.append(",");
        sb.append("canDisable");
        sb.append("=");
        sb.append(this.canDisable);
        sb.append("}");
        return sb.toString();
    }

    public boolean getCanDisable() {
        return canDisable;
    }

    public boolean getCanEnable() {
        return canEnable;
    }

    @Override
    public int hashCode() {
        // The hash mixes the fields with 17 and 31. With canEnable true and canDisable false it is
        // 17*31+1 = 528, then 528*31+0 = 16368; with both true it is 16369.
        int _hash = 17;
        _hash = 31 * _hash + (this.canEnable ? 1 : 0);
        _hash = 31 * _hash + (this.canDisable ? 1 : 0);
        return _hash;
    }
}
