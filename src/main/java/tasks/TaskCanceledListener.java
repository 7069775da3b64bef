/*
 * Callback for a task that was canceled; it carries no result or error.
 */
package tasks;

public interface TaskCanceledListener {
    void onCanceled();
}
