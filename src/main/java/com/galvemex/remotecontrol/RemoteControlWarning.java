/*
 * Holds a warning made of a code, a message and a map from string keys to string lists, all in
 * final fields. Its equals and hashCode are value-based, so two warnings built from equal parts
 * compare equal.
 */
package com.galvemex.remotecontrol;

import java.util.ArrayList;
import java.util.HashMap;
import javax.annotation.Nonnull;

/**
 * RemoteControlWarning represents a special event occurring while making interactions with device.
 */
public final class RemoteControlWarning {

    public @Nonnull RemoteControlWarningCode getWarningCode() {
        return warningCode;
    }

    /** Explanation of warning */
    public @Nonnull String getMessage() {
        return message;
    }

    /** Additional info regarding warning */
    public @Nonnull /* readonly */ HashMap<String, ArrayList<String>> getInfo() {
        return info;
    }

    public RemoteControlWarning(@Nonnull RemoteControlWarningCode warningCode,
                                @Nonnull String message,
                                @Nonnull /* readonly */ HashMap<String, ArrayList<String>> info) {
        this.warningCode = warningCode;
        this.message = message;
        // The map is stored by reference. Later changes to it, whether made by the caller or
        // through getInfo, change this warning's equality and hash.
        this.info = info;
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument or an object of another type fails instanceof, so the method returns
        // false.
        if (!(obj instanceof RemoteControlWarning))
            return false;
        RemoteControlWarning other = (RemoteControlWarning) obj;
        // Codes are enum constants, so identity comparison is enough. HashMap equality needs equal
        // key sets, and the ArrayList values must hold equal elements in the same order.
        return this.warningCode == other.warningCode
                && this.message.equals(other.message)
                && this.info.equals(other.info);
    }

    @Override
    public int hashCode() {
        // Starts at 17 and folds in each field with 31, in the order equals compares them, so
        // equal warnings give equal hashes; all three fields must be non-null or this throws.
        int result = 17;
        result = 31 * result + this.warningCode.hashCode();
        result = 31 * result + this.message.hashCode();
        result = 31 * result + this.info.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "RemoteControlWarning{" +
                "warningCode=" + this.warningCode +
                "," + "message=" + this.message +
                "," + "info=" + this.info +
                "}";
    }

    final @Nonnull RemoteControlWarningCode warningCode;
    final @Nonnull String message;
    final @Nonnull /* readonly */ HashMap<String, ArrayList<String>> info;
}
