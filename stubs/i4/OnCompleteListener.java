// Stand-in for the task library's completion listener type.
package i4;

public interface OnCompleteListener {
    void onComplete(Task task);
}
