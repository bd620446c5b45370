/*
 * Immutable value that holds one CanExecuteState for each of left, right and both. Its equals,
 * hashCode and toString are all built from those three fields, so two instances with matching
 * states compare equal.
 */
package com.galvemex.mobileapps.application;

public final class CanExecuteActionSideCollection {
    /*package*/ final CanExecuteState left;
    /*package*/ final CanExecuteState right;
    /*package*/ final CanExecuteState both;

    public CanExecuteActionSideCollection(
            CanExecuteState left,
            CanExecuteState right,
            CanExecuteState both) {
        this.left = left;
        this.right = right;
        this.both = both;
    }

    @Override
    public boolean equals(Object obj) {
        // Any object that is not of this type, including null, is unequal.
        if (!(obj instanceof CanExecuteActionSideCollection))
            return false;
        CanExecuteActionSideCollection other = (CanExecuteActionSideCollection) obj;
        return this.left.equals(other.left)
            && this.right.equals(other.right)
            && this.both.equals(other.both);
    }

    @Override
    public int hashCode() {
        // Starts at 17 and folds each field in as 31 * result + fieldHash, in the same left,
        // right, both order that equals uses, so equal collections hash alike.
        int __result = 17;
        __result = 31 * __result + this.left.hashCode();
        __result = 31 * __result + this.right.hashCode();
        __result = 31 * __result + this.both.hashCode();
        return __result;
    }

    @Override
    public String toString() {
        return "CanExecuteActionSideCollection{" +
                "left=" + left +
                "," + "right=" + right +
                "," + "both=" + both +
        "}";
    }

    public CanExecuteState getBoth() {
        return this.both;
    }

    public CanExecuteState getLeft() {
        return this.left;
    }

    public CanExecuteState getRight() {
        return this.right;
    }
}
