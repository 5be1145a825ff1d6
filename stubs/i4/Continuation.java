// Stand-in for the task library's continuation that gets the finished task, failed or not.
package i4;

public interface Continuation {
    Task then(Task previous) throws Exception;
}
