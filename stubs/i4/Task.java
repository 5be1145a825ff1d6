// Stand-in for the task library's task: a result that arrives later, with continuations.
package i4;

import java.util.concurrent.Executor;

public abstract class Task {
    public abstract boolean isSuccessful();

    public abstract Object getResult();

    public abstract Exception getException();

    public abstract TaskImpl continueWithTask(Executor executor, Continuation continuation);

    public abstract TaskImpl onSuccessTask(Executor executor, SuccessContinuation continuation);
}
