/*
 * Logs a line at each of a task's four lifecycle callbacks and, on finish, builds a framed
 * multi-line report from the task's runtime record fetched from AnchorsRuntime. The report turns
 * the recorded start, running and finish timestamps into a waiting duration and a run duration,
 * and adds dependencies, the anchor flag and the thread name. It is logged under TASK_DETAIL, and
 * logged again under ANCHOR_DETAIL for anchor tasks so those can be filtered on their own.
 */
package com.common.anchors;

import android.util.SparseArray;

/**
 * 自带打印Task运行时信息的{@link TaskListener}，用以监听Task的运行情况并且打印信息
 *
 */
public class LogTaskListener implements TaskListener {
    @Override
    public void onStart(Task task) {
        Logger.d(task.getId() + " -- onStart -- ");
    }

    @Override
    public void onRunning(Task task) {
        Logger.d(task.getId() + " -- onRunning -- ");
    }

    @Override
    public void onFinish(Task task) {
        Logger.d(task.getId() + " -- onFinish -- ");
        // Only the finish callback produces the detailed report, because it needs the timestamps
        // of all three states.
        logTaskRuntimeInfoString(task);
    }

    @Override
    public void onRelease(Task task) {
        Logger.d(task.getId() + " -- onRelease -- ");
    }


    /**
     * log TaskRuntimeInfo
     */
    private static void logTaskRuntimeInfoString(Task task) {
        // TaskRuntimeInfo
        TaskRuntimeInfo taskRuntimeInfo = AnchorsRuntime.getTaskRuntimeInfo(task.getId());

        // state keys: 1 = start, 2 = running, 3 = finish
        SparseArray<Long> sparseTimes = taskRuntimeInfo.getStateTime();
        // Each get result is unboxed to long, so each of the three states must have a stored time
        // for this task, or a NullPointerException is thrown.
        long startTime = sparseTimes.get(Task.STATE_START);
        long runningTime = sparseTimes.get(Task.STATE_RUNNING);
        long finishTime = sparseTimes.get(Task.STATE_FINISHED);

        StringBuilder sb = new StringBuilder();
        sb.append("\n").append("TASK_DETAIL").append("\n");
        {
            buildTaskInfoEdge(sb, taskRuntimeInfo);
            addTaskInfoLineString(sb, "依赖任务", getDependenceInfo(taskRuntimeInfo), false);
            addTaskInfoLineString(sb, "是否是锚点任务", String.valueOf(taskRuntimeInfo.isAnchor()), false);
            addTaskInfoLineString(sb, "线程信息", String.valueOf(taskRuntimeInfo.getThreadName()), false);
            addTaskInfoLineString(sb, "开始时刻", String.valueOf(startTime), true);
            // Durations are differences of timestamps: start 100, running 130 and finish 180 give
            // a wait of 30 and a run of 50, each printed with an ms suffix.
            addTaskInfoLineString(sb, "等待运行耗时", String.valueOf(runningTime - startTime), true);
            addTaskInfoLineString(sb, "运行任务耗时", String.valueOf(finishTime - runningTime), true);
            addTaskInfoLineString(sb, "结束时刻", String.valueOf(finishTime), false);
            // Passing null draws a closing rule with no task label.
            buildTaskInfoEdge(sb, null);
        }
        sb.append("\n");
        Logger.d("TASK_DETAIL", sb.toString());
        if (taskRuntimeInfo.isAnchor()) {
            Logger.d("ANCHOR_DETAIL", sb.toString());
        }


    }

    private static void addTaskInfoLineString(StringBuilder builder, String keyName, String value, boolean consum) {
        if (builder == null) return;
        builder.append("\n").append(
                String.format("| %s : %s ", keyName, value)
        );
        // The unit follows the formatted value, giving for example "| 运行任务耗时 : 50 ms".
        if (consum) builder.append("ms");
    }

    private static void buildTaskInfoEdge(StringBuilder builder, TaskRuntimeInfo taskRuntimeInfo) {
        if (builder == null) return;
        builder.append("\n");
        builder.append("=======================");
        // The label says project or task, then the id, between the two rule segments.
        if (taskRuntimeInfo != null) builder.append(
                (taskRuntimeInfo.isProject()
                        ? " project ("
                        : " task (") + taskRuntimeInfo.getTaskId() + " ) "
        );
        builder.append("=======================");
    }

    // task's dependence id in string
    private static String getDependenceInfo(TaskRuntimeInfo taskRuntimeInfo) {
        StringBuilder sb = new StringBuilder();
        Iterable<String> taskIds = taskRuntimeInfo.getDependencies();
        // Each id is followed by a space; a task with no dependencies yields an empty string.
        for (String taskId : taskIds) {
            sb.append(taskId + " ");
        }
        return sb.toString();
    }
}
