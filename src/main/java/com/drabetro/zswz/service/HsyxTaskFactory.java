/*
 * Supplies the task objects for the startup project. A lambda handed to the parent factory maps
 * each task name to a new task and sets its priority, and the nested classes hold the work each
 * task runs. Only the third-party task does anything when run: it sets up the push, Mob, speech,
 * analytics, X5 web kernel and AR SDKs, then turns push on or off from a stored preference. The
 * entry task runs nothing and is the node the project depends on.
 */
package com.drabetro.zswz.service;

import android.util.Log;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.ups.JPushUPSManager;
import cn.jpush.android.ups.TokenResult;
import cn.jpush.android.ups.UPSTurnCallBack;

import com.baidu.ar.bean.DuMixARConfig;
import com.baidu.ar.util.Res;
import com.drabetro.zswz.MApplication;
import com.drabetro.zswz.utils.OpenUtil;
import com.common.anchors.Project;
import com.common.anchors.Task;
import com.iflytek.cloud.Setting;
import com.mob.MobSDK;
import com.lanlalix.common.uitls.SharedPreferencesHelper;
import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;

/**
 * Description: <TaskFactory> <br>
 */
public class HsyxTaskFactory extends Project.TaskFactory {
    public HsyxTaskFactory() {
        // Each call builds a fresh task, and priorities are set here rather than in the
        // constructors: UiStatusTask gets 9, UserInfoTask 8 and ThirdTask 1. For example, the name
        // "UserTask" returns a new UserInfoTask with priority 8.
        super(taskName -> {
            switch (taskName) {
                case HsyxTask.UI_THREAD_TASK:
                    // The entry task's name resolves to a new StartTask with default priority,
                    // separate from the instance HsyxTask creates and starts.
                    return new StartTask();
                case HsyxTask.UserTask:
                    UserInfoTask userInfoTask = new UserInfoTask();
                    userInfoTask.setPriority(8);
                    return  userInfoTask;
                case HsyxTask.UiStatusTask:
                    UiStatusTask uiStatusTask = new UiStatusTask();
                    uiStatusTask.setPriority(9);
                    return uiStatusTask;
                case HsyxTask.ThirdTask:
                    ThirdTask thirdTask = new ThirdTask();
                    thirdTask.setPriority(1);
                    return thirdTask;
            }
            // Any name not listed in the switch falls through to null.
            return null;
        });
    }

    /**
     * Ui数据初始化
     */
    public static class UiStatusTask extends Task {

        public UiStatusTask() {
            super(HsyxTask.UiStatusTask);
        }

        @Override
        protected void run(String name) {
        }

    }

    public static class UserInfoTask extends Task {

        public UserInfoTask() {
            super(HsyxTask.UserTask);
        }

        @Override
        protected void run(String name) {
        }
    }

    public static class ThirdTask extends Task {

        public ThirdTask() {
            // This is the only task here that passes an extra true argument to the Task
            // constructor.
            super(HsyxTask.ThirdTask,true);
        }

        @Override
        protected void run(String name) {
            JPushInterface.setDebugMode(true);//调试模式
            JCollectionAuth.setAuth(MApplication.getAppContext(), true);
            JPushInterface.init(MApplication.getAppContext());
            System.out.println("========推送关闭");
            MobSDK.init(MApplication.getAppContext());
            MobSDK.submitPolicyGrantResult(null, true);
            //语音识别
            Setting.setLogLevel(Setting.LOG_LEVEL.none);
            // 设置日志开关，设置成false时关闭语音云SDK日志打印
            Setting.setShowLog(false);
            //友盟统计
            OpenUtil.initUM(MApplication.getAppContext());
            // The settings map reaches QbSdk before initX5Environment is called below.
            HashMap<String, Object> map = new HashMap<>();
            map.put("use_speedy_classloader", true);
            map.put("use_dexloader_service", true);
            QbSdk.initTbsSettings(map);
            /* SDK内核初始化周期回调，包括 下载、安装、加载 */
            QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
                // Only logs the load result under the "app" tag; nothing in startup waits on it,
                // and onCoreInitFinished is left empty.
                @Override
                public void onViewInitFinished(boolean arg0) {
                    // x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
                    Log.d("app", " onViewInitFinished is " + arg0);
                }

                @Override
                public void onCoreInitFinished() {
                }
            };
            // Starts X5 environment setup with the application context and the callback above.
            QbSdk.initX5Environment(MApplication.getAppContext(), cb);
            //AR
            Res.addResource(MApplication.getAppContext());
            DuMixARConfig.setAppId("YOUR_APP_ID");
            DuMixARConfig.setAPIKey("YOUR_API_KEY");
            DuMixARConfig.setSecretKey("YOUR_SECRET_KEY");
            //推送
            boolean isEnable = SharedPreferencesHelper.getInstance().getBoolean("push_is_enable", false);
            // The "push_is_enable" preference defaults to false, so push is turned off unless true
            // has been stored; both callbacks ignore the token result.
            if (isEnable) {
                JPushUPSManager.turnOnPush(MApplication.getAppContext(), new UPSTurnCallBack() {
                    @Override
                    public void onResult(TokenResult tokenResult) {
                    }
                });
            } else {
                JPushUPSManager.turnOffPush(MApplication.getAppContext(), new UPSTurnCallBack() {
                    @Override
                    public void onResult(TokenResult tokenResult) {
                    }
                });
            }
        }

    }

    /**
     * 虚拟节点 没有实际用处 但是当我们为它添加依赖的时候可以解析出哪到底是那个任务没有执行完成
     */
    public static class StartTask extends Task {

        public StartTask() {
            super(HsyxTask.UI_THREAD_TASK);
        }

        @Override
        protected void run(String name) {
        }
    }

}
