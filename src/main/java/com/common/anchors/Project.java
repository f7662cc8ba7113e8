package com.common.anchors;

import java.util.HashMap;
import java.util.Map;

/**
 * A named group of tasks built from a TaskFactory. The project is the tasks' entry: each task
 * added runs after the project, and the project runs after what it depends on.
 */
public class Project extends Task {

    private Project(String name) {
        super(name);
    }

    @Override
    protected void run(String name) {
    }

    public static class Builder {
        private final Project project;
        private final TaskFactory factory;

        public Builder(String projectName, TaskFactory factory) {
            this.project = new Project(projectName);
            this.factory = factory;
        }

        /**
         * Adds the factory's task of that name to the project.
         */
        public Builder add(String taskName) {
            factory.getTask(taskName).dependOn(project);
            return this;
        }

        public Project build() {
            return project;
        }
    }

    /**
     * Makes the task of a name; a factory asks it once per name.
     */
    public interface TaskCreator {
        Task createTask(String taskName);
    }

    public static class TaskFactory {
        private final Map<String, Task> tasks = new HashMap<>();
        private final TaskCreator creator;

        public TaskFactory(TaskCreator creator) {
            this.creator = creator;
        }

        public synchronized Task getTask(String taskName) {
            Task task = tasks.get(taskName);
            if (task == null) {
                task = creator.createTask(taskName);
                tasks.put(taskName, task);
            }
            return task;
        }
    }
}
