// Stand-in for the task library's helpers: run a callable as a task, or wrap a value as a done task.
package com.google.android.gms.internal.ads;

import i4.TaskImpl;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class TaskUtil {
    public static TaskImpl call(Callable<?> callable, Executor executor) {
        TaskImpl task = new TaskImpl();
        executor.execute(() -> {
            try {
                task.setResult(callable.call());
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task;
    }

    public static TaskImpl forResult(Object value) {
        TaskImpl task = new TaskImpl();
        task.setResult(value);
        return task;
    }
}
