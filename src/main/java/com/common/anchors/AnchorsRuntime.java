package com.common.anchors;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs the task graph: async tasks on a worker pool, the others on the main thread (at once when
 * already there, else through the main looper or, while AnchorsManager.start waits for its
 * anchors, through that wait). Keeps each task's runtime info.
 */
public class AnchorsRuntime {
    static volatile boolean debuggable;

    private static final Map<String, TaskRuntimeInfo> INFOS = new ConcurrentHashMap<>();
    private static final Set<String> PENDING_ANCHORS = Collections.synchronizedSet(new HashSet<>());
    private static final LinkedBlockingQueue<Task> MAIN_QUEUE = new LinkedBlockingQueue<>();
    private static final AtomicInteger THREAD_COUNT = new AtomicInteger();
    private static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "anchors-" + THREAD_COUNT.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    });

    private AnchorsRuntime() {
    }

    public static TaskRuntimeInfo getTaskRuntimeInfo(String taskId) {
        return INFOS.get(taskId);
    }

    /** Readies a run over these tasks; the anchors among them are waited for by awaitAnchors. */
    static void prepare(Collection<Task> tasks, Set<String> anchorIds) {
        for (Task task : tasks) {
            task.resetDependencies();
            boolean anchor = anchorIds.contains(task.getId());
            INFOS.put(task.getId(), new TaskRuntimeInfo(task, anchor));
            if (anchor) {
                PENDING_ANCHORS.add(task.getId());
            }
        }
    }

    static void dispatch(Task task) {
        if (task.isAsyncTask()) {
            POOL.execute(task::perform);
        } else if (Looper.myLooper() == Looper.getMainLooper()) {
            task.perform();
        } else {
            MAIN_QUEUE.add(task);
            new Handler(Looper.getMainLooper()).post(AnchorsRuntime::runMainQueue);
        }
    }

    private static void runMainQueue() {
        Task task;
        while ((task = MAIN_QUEUE.poll()) != null) {
            task.perform();
        }
    }

    /** A task has finished: starts the tasks now free to run, higher priority first. */
    static void finished(Task task) {
        List<Task> ready = new ArrayList<>();
        for (Task next : task.behindTasks) {
            if (next.dependencyFinished()) {
                ready.add(next);
            }
        }
        Collections.sort(ready, (a, b) -> Integer.compare(b.getPriority(), a.getPriority()));
        PENDING_ANCHORS.remove(task.getId());
        for (Task next : ready) {
            next.start();
        }
    }

    /** Blocks the calling thread until every anchor has finished, running main-thread tasks meanwhile. */
    static void awaitAnchors() {
        while (!PENDING_ANCHORS.isEmpty()) {
            try {
                Task task = MAIN_QUEUE.poll(10, TimeUnit.MILLISECONDS);
                if (task != null) {
                    task.perform();
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
