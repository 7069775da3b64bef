/*
 * Callback for a task that failed, receiving the exception it reports.
 */
package tasks;

public interface TaskFailureListener {
    void onFailure(Exception e);
}
