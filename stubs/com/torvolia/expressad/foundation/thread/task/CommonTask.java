// Stand-in for the bundled ad SDK (not served by any registry): the SDK's task base, run by its
// task runner.
package com.torvolia.expressad.foundation.thread.task;

public abstract class CommonTask implements Runnable {
    public enum State { READY, RUNNING, CANCELLED }

    protected volatile State taskState = State.READY;

    @Override
    public void run() {
        taskState = State.RUNNING;
        onStart();
        execute();
    }

    public void cancel() {
        taskState = State.CANCELLED;
        onStop();
    }

    public abstract void onStart();

    public abstract void onStop();

    public abstract void execute();
}
