/*
 * Runs a small start-up graph through AnchorsManager, with an anchor step that waits on a factory
 * step and on an asynchronous one. Each step appends its name to a shared list. The test then
 * checks four things: the order of the steps, that start() blocks until the anchor is done, the
 * anchor's dependencies, and the thread and project flags in AnchorsRuntime's records.
 */
package com.common.anchors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The start-up graph as HsyxTask builds it: a project of factory tasks behind an entry task. */
@RunWith(RobolectricTestRunner.class)
public class AnchorsOrderTest {
    /**
     * The list is synchronized because the async step appends its name from a worker thread.
     */
    private final List<String> order = Collections.synchronizedList(new ArrayList<>());

    private class Step extends Task {
        Step(String id, boolean async, int priority) {
            super(id, async);
            setPriority(priority);
        }

        @Override
        protected void run(String name) {
            order.add(name);
        }
    }

    @Test
    public void dependenciesPrioritiesAndAnchor() {
        Project.TaskFactory factory = new Project.TaskFactory(
                name -> new Step(name, name.equals("async"), name.equals("high") ? 9 : 1));
        Project.Builder builder = new Project.Builder("P", factory);
        builder.add("low");
        builder.add("high");
        builder.add("async");
        Project project = builder.build();
        Task start = new Step("start", false, 0);
        project.dependOn(start);
        Task last = new Step("last", false, 0);
        last.dependOn(factory.getTask("low"));
        last.dependOn(factory.getTask("async"));

        AnchorsManager.getInstance().debuggable(true).addAnchors("last").start(start);

        // start() returned only once the anchor ran, though it waited on a worker-thread task
        assertEquals(Arrays.asList("start", "high", "low", "async", "last"), order);
        TaskRuntimeInfo info = AnchorsRuntime.getTaskRuntimeInfo("last");
        assertTrue(info.isAnchor());
        assertEquals(3, info.getStateTime().size());
        // The set holds only the two tasks added with dependOn, not the project's entry task.
        assertEquals(new java.util.HashSet<>(Arrays.asList("low", "async")), info.getDependencies());
        // The async step's thread name begins with "anchors-".
        assertTrue(AnchorsRuntime.getTaskRuntimeInfo("async").getThreadName().startsWith("anchors-"));
        assertTrue(AnchorsRuntime.getTaskRuntimeInfo("P").isProject());
    }
}
