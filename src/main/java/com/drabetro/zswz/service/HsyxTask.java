/*
 * Builds and starts the main-process startup graph: three task names go into a project whose
 * factory turns each name into a task, the project is made to depend on a separate entry task, and
 * the task manager starts from that entry task with debug logging.
 */
package com.drabetro.zswz.service;

import com.common.anchors.AnchorsManager;
import com.common.anchors.Project;

/**
 * Description: <PROJECT_1> <br>
 */
public class HsyxTask {

    public static final String Project = "PROJECT_1";
    /**
     * The factory matches these names in its switch, and a name it does not know gives null.
     */
    public static final String UserTask = "UserTask";//用户任务
    public static final String UI_THREAD_TASK = "UI_THREAD_TASK";
    public static final String UiStatusTask = "UiStatusTask";//UI启动任务
    public static final String ThirdTask = "ThirdTask";//第三方任务

    /**
     * 应用启动前的一些准备工作
     */
    public void initOnMainProcess(){
        HsyxTaskFactory hsyxTaskFactory = new HsyxTaskFactory();

        Project.Builder builder = new Project.Builder(Project, hsyxTaskFactory);
        builder.add(UiStatusTask);
        builder.add(UserTask);
        builder.add(ThirdTask);

        Project project = builder.build();
        //创建入口任务
        HsyxTaskFactory.StartTask startTask = new HsyxTaskFactory.StartTask();
        project.dependOn(startTask);

        //从入口任务启动这个Project
        AnchorsManager.getInstance()
                .debuggable(true)//调试模式，打印日志
                .start(startTask);
    }
    public void initOnPublicProcess() {

    }
    public void initOnPrivateProcess() {

    }
}
