package com.common.anchors;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A start-up task. It runs once all tasks it depends on have finished: on the main thread, or on
 * a worker thread when built as async. Among tasks that become ready together, the higher
 * priority starts first.
 */
public abstract class Task {
    public static final int STATE_START = 1;
    public static final int STATE_RUNNING = 2;
    public static final int STATE_FINISHED = 3;

    private final String id;
    private final boolean isAsync;
    private int priority;
    /** Tasks this one waits for. */
    final Set<Task> dependencies = new LinkedHashSet<>();
    /** Tasks waiting for this one. */
    final Set<Task> behindTasks = new LinkedHashSet<>();
    final List<TaskListener> listeners = new ArrayList<>();
    /** Dependencies not yet finished in the current run. */
    private int unfinished;

    public Task(String id) {
        this(id, false);
    }

    public Task(String id, boolean isAsync) {
        this.id = id;
        this.isAsync = isAsync;
    }

    protected abstract void run(String name);

    public String getId() {
        return id;
    }

    public boolean isAsyncTask() {
        return isAsync;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * This task will run only after the given one has finished.
     */
    public void dependOn(Task task) {
        dependencies.add(task);
        task.behindTasks.add(this);
    }

    synchronized void resetDependencies() {
        unfinished = dependencies.size();
    }

    /** Counts one finished dependency; true when it was the last. */
    synchronized boolean dependencyFinished() {
        return --unfinished == 0;
    }

    /** Its dependencies are done: hands it to its thread. */
    void start() {
        AnchorsRuntime.getTaskRuntimeInfo(id).setStateTime(STATE_START, System.currentTimeMillis());
        for (TaskListener listener : listeners) {
            listener.onStart(this);
        }
        AnchorsRuntime.dispatch(this);
    }

    /** Runs on its thread, then starts the tasks that were waiting only for it. */
    void perform() {
        TaskRuntimeInfo info = AnchorsRuntime.getTaskRuntimeInfo(id);
        info.setThreadName(Thread.currentThread().getName());
        info.setStateTime(STATE_RUNNING, System.currentTimeMillis());
        for (TaskListener listener : listeners) {
            listener.onRunning(this);
        }
        run(id);
        info.setStateTime(STATE_FINISHED, System.currentTimeMillis());
        for (TaskListener listener : listeners) {
            listener.onFinish(this);
        }
        AnchorsRuntime.finished(this);
        for (TaskListener listener : listeners) {
            listener.onRelease(this);
        }
    }
}
