/*
 * Groups one CommunicationErrorDescriptor each for the left, right and both sides in final fields,
 * with toString listing them in that order. It has no equals or hashCode, unlike
 * CanExecuteActionSideCollection, so two instances with the same descriptors stay distinct.
 */
package com.galvemex.mobileapps.application;

public final class CommunicationErrorDescriptorActionSideCollection {
    /*package*/ final CommunicationErrorDescriptor left;
    /*package*/ final CommunicationErrorDescriptor right;
    /*package*/ final CommunicationErrorDescriptor both;

    public CommunicationErrorDescriptorActionSideCollection(
            CommunicationErrorDescriptor left,
            CommunicationErrorDescriptor right,
            CommunicationErrorDescriptor both) {
        this.left = left;
        this.right = right;
        this.both = both;
    }

    @Override
    public String toString() {
        return "CommunicationErrorDescriptorActionSideCollection{" +
                "left=" + left +
                "," + "right=" + right +
                "," + "both=" + both +
        "}";
    }

    public CommunicationErrorDescriptor getBoth() {
        return this.both;
    }

    public CommunicationErrorDescriptor getLeft() {
        return this.left;
    }

    public CommunicationErrorDescriptor getRight() {
        return this.right;
    }
}
