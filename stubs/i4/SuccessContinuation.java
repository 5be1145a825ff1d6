// Stand-in for the task library's continuation that runs only on success, with the result.
package i4;

public interface SuccessContinuation {
    Task then(Object result) throws Exception;
}
