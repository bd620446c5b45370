/*
 * Abstract unit of work whose execute method performs it.
 */
package com.galvemex.mobileapps.platformabstraction.threading;

public abstract class Command {

    public abstract void execute();

}
