/*
 * Worker body for BackgroundTask.start: runs the callback, sets finished, then invokes each
 * listener in list order.
 */
package com.beldator.framework.runtime;

import com.beldator.framework.c.VoidCallback;

class TaskRunnable
    implements Runnable
{
      private final ProgressCallback callback;
      final BackgroundTask task;

      TaskRunnable(BackgroundTask task, ProgressCallback callback)
      {
          this.task = task;
          this.callback = callback;
      }

      @Override
      public void run()
      {
          // All of this, listeners included, runs on the worker thread; each listener must be a
          // VoidCallback or the cast throws.
          callback.execute();
          task.finished = true;
          for (Object listener : task.listeners)
          {
              ((VoidCallback)listener).invoke();
          }
      }
}
