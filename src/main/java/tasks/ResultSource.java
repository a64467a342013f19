/*
 * A one-shot holder. The first setResult or setError wins and returns true, while later calls
 * return false and change nothing. Every method holds the instance lock, and each set wakes
 * waiting threads.
 */
package tasks;

/** Play Core's task completion source under a renamed name: completed once, with a result or an error. */
public final class ResultSource {
    private boolean complete;
    private Object result;
    private Exception error;

    public synchronized boolean setResult(Object result) {
        if (complete) {
            return false;
        }
        complete = true;
        this.result = result;
        notifyAll();
        return true;
    }

    public synchronized boolean setError(Exception error) {
        if (complete) {
            return false;
        }
        complete = true;
        this.error = error;
        notifyAll();
        return true;
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    /**
     * Returns null both before completion and when the stored result was null, so check isComplete
     * first.
     */
    public synchronized Object getResult() {
        return result;
    }

    public synchronized Exception getError() {
        return error;
    }
}
