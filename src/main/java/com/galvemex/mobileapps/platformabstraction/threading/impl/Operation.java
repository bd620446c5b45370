/*
 * Wraps a command with an optional callback that runs right after it on the same thread.
 */
package com.galvemex.mobileapps.platformabstraction.threading.impl;

import com.galvemex.mobileapps.platformabstraction.threading.Command;

public class Operation extends com.galvemex.mobileapps.platformabstraction.Operation {

    private Command command;
    private Command callback;

    /**
     * No callback here, so execute runs only the command.
     */
    public Operation(Command command) {
        this.command = command;
    }

    public Operation(Command command, Command callback) {
        this.command = command;
        this.callback = callback;
    }

    @Override
    public void execute() {
        // Run the operation
        command.execute();

        // Run the callback if any
        if (callback != null) {
            // Skipped when the command throws, because the exception propagates before this check.
            callback.execute();
        }
    }

}
