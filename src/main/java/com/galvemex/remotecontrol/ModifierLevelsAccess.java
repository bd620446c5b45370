package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Access the modifiers of a certain program. */
public interface ModifierLevelsAccess {
    /** Get the level of a modifier of given type.
     * @param modifierType Type of the requested modifier.
     * @return Returns the level, or null if the specified modifier is not supported.
     */
    @Nullable
    Level getLevelOrNull(
            @NonNull Modifiers modifierType);

    /** Adds modifieres if not null.
     * @param levels levels vector.
     * @param modifierType Type of the requested modifier as key.
     * @param level Associated level object.
     */
    void addLevelIfNotNull(
            @NonNull ModifierLevels levels,
            @NonNull Modifiers modifierType,
            @Nullable Level level);


}
