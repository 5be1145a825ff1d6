// Stand-in for the task library's task implementation: completes once and tells its queued listeners.
package i4;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

import v4.DirectExecutor;

public final class TaskImpl extends Task {
    private final Object lock = new Object();
    private boolean complete;
    private Object result;
    private Exception exception;
    public final Queue<CompleteListener> listenerQueue = new ConcurrentLinkedQueue<>();

    public void setResult(Object value) {
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
        }
        dispatchIfComplete();
    }

    public void setException(Exception error) {
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            exception = error;
        }
        dispatchIfComplete();
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    @Override
    public Object getResult() {
        // Gives the stored result or null, whereas the task library's getResult throws
        // IllegalStateException before completion and RuntimeExecutionException on failure.
        synchronized (lock) {
            return result;
        }
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    // Polling hands each queued listener out once, however many threads call this.
    public void dispatchIfComplete() {
        synchronized (lock) {
            if (!complete) {
                return;
            }
        }
        CompleteListener listener;
        while ((listener = listenerQueue.poll()) != null) {
            listener.onComplete(this);
        }
    }

    @Override
    public TaskImpl continueWithTask(Executor executor, Continuation continuation) {
        TaskImpl next = new TaskImpl();
        whenComplete(executor, previous -> {
            try {
                next.completeFrom(continuation.then(previous));
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }

    @Override
    public TaskImpl onSuccessTask(Executor executor, SuccessContinuation continuation) {
        TaskImpl next = new TaskImpl();
        whenComplete(executor, previous -> {
            if (!previous.isSuccessful()) {
                next.setException(previous.getException());
                return;
            }
            try {
                next.completeFrom(continuation.then(previous.getResult()));
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }

    private void whenComplete(Executor executor, OnCompleteListener listener) {
        listenerQueue.add(new CompleteListener(executor, listener));
        dispatchIfComplete();
    }

    // Finishes this task as the given one finishes.
    private void completeFrom(Task source) {
        ((TaskImpl) source).whenComplete(DirectExecutor.INSTANCE, done -> {
            if (done.isSuccessful()) {
                setResult(done.getResult());
            } else {
                setException(done.getException());
            }
        });
    }
}
