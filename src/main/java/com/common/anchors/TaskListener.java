package com.common.anchors;

/**
 * Told of each step of a task: started (its dependencies are done), running on its thread,
 * finished, and released once the tasks after it have been started.
 */
public interface TaskListener {
    void onStart(Task task);

    void onRunning(Task task);

    void onFinish(Task task);

    void onRelease(Task task);
}
