/*
 * Task body run by BackgroundTask; each register call adds one to the task's progress, ignoring
 * its value.
 */
package com.beldator.framework.runtime;

public abstract class ProgressCallback
{

    final BackgroundTask task;

    protected ProgressCallback(BackgroundTask task)
    {
        this.task = task;
    }

    protected abstract void execute();

    protected void register(Object value)
    {
          task.progress++;
    }
}
