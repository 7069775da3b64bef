/*
 * Callback for a task that succeeded, receiving its result as a plain Object.
 */
package tasks;

public interface TaskSuccessListener {
    void onSuccess(Object result);
}
