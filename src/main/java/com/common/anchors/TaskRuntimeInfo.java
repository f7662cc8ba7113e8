/*
 * AnchorsRuntime.prepare makes one per task for each run: the constructor copies the task's id,
 * Project flag, anchor flag and dependency ids, and Task.start and perform later record state
 * times and the thread.
 */
package com.common.anchors;

import android.util.SparseArray;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * What a run recorded of one task: when it reached each state (keys Task.STATE_START,
 * STATE_RUNNING, STATE_FINISHED, in ms), the thread it ran on, and its dependencies.
 */
public class TaskRuntimeInfo {
    private final String taskId;
    private final boolean project;
    private final boolean anchor;
    private final Set<String> dependencies = new LinkedHashSet<>();
    private final SparseArray<Long> stateTime = new SparseArray<>();
    private String threadName;

    TaskRuntimeInfo(Task task, boolean anchor) {
        this.taskId = task.getId();
        this.project = task instanceof Project;
        this.anchor = anchor;
        // Ids are copied now, so dependOn calls made after prepare are not shown.
        for (Task dependency : task.dependencies) {
            dependencies.add(dependency.getId());
        }
    }

    /**
     * Times are written from whichever thread starts or runs the task, so writes and the copying
     * read share this lock; getStateTime hands out a clone, not the live array.
     */
    synchronized void setStateTime(int state, long time) {
        stateTime.put(state, time);
    }

    void setThreadName(String threadName) {
        this.threadName = threadName;
    }

    public synchronized SparseArray<Long> getStateTime() {
        return stateTime.clone();
    }

    public String getTaskId() {
        return taskId;
    }

    public boolean isProject() {
        return project;
    }

    public boolean isAnchor() {
        return anchor;
    }

    public String getThreadName() {
        return threadName;
    }

    public Set<String> getDependencies() {
        return dependencies;
    }
}
