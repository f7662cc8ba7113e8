/*
 * One shared instance walks the graph reachable from an entry task through behindTasks, adds
 * logging when debuggable, hands the tasks and anchor ids to AnchorsRuntime, starts the entry and
 * blocks until the anchors finish.
 */
package com.common.anchors;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Starts a task graph from its entry task. Anchors are tasks that start() waits for before it
 * returns; debuggable logs every task through a LogTaskListener.
 */
public class AnchorsManager {
    private static final AnchorsManager INSTANCE = new AnchorsManager();
    private final Set<String> anchorIds = new HashSet<>();

    private AnchorsManager() {
    }

    public static AnchorsManager getInstance() {
        return INSTANCE;
    }

    public AnchorsManager debuggable(boolean debuggable) {
        AnchorsRuntime.debuggable = debuggable;
        return this;
    }

    public AnchorsManager addAnchors(String... taskIds) {
        Collections.addAll(anchorIds, taskIds);
        return this;
    }

    public synchronized void start(Task task) {
        Set<Task> tasks = new LinkedHashSet<>();
        Deque<Task> toVisit = new ArrayDeque<>();
        toVisit.add(task);
        while (!toVisit.isEmpty()) {
            Task next = toVisit.poll();
            // add is false for an already collected task, so one reached by several paths is
            // expanded once, and a loop in behindTasks still ends the walk.
            if (tasks.add(next)) {
                toVisit.addAll(next.behindTasks);
            }
        }
        if (AnchorsRuntime.debuggable) {
            for (Task t : tasks) {
                boolean hasLog = false;
                for (TaskListener listener : t.listeners) {
                    hasLog |= listener instanceof LogTaskListener;
                }
                if (!hasLog) {
                    t.listeners.add(new LogTaskListener());
                }
            }
        }
        // Must come before task.start(), which reads the runtime info that prepare creates; the
        // anchor ids are then cleared so they apply to this start only.
        AnchorsRuntime.prepare(tasks, anchorIds);
        anchorIds.clear();
        task.start();
        AnchorsRuntime.awaitAnchors();
    }
}
