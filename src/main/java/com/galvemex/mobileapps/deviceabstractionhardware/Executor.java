package com.galvemex.mobileapps.deviceabstractionhardware;

/**
 * Executor of library tasks to be implemented by library consumer.
 */
public abstract class Executor {
    /**
     * Executes a task.
     *
     * @param taskName Task name.
     * @param task Task to be executed.
     */
    public abstract void execute(String taskName, Runnable task);

    /**
     * Reports the kind of thread the tasks passed to execute run on.
     */
    public abstract ThreadType threadType();
}
