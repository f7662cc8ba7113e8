package com.drabetro.zswz;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.drabetro.zswz.model.ConstantValues;
import com.drabetro.zswz.service.HsyxTask;
import com.drabetro.zswz.service.InterfaceManagement;
import com.drabetro.zswz.service.UserInfoManager;
import com.lanlalix.common.uitls.SharedPreferencesHelper;

/**
 * The application. The SDKs (push, share, speech, analytics, X5, AR) start only after the user has
 * agreed to the agreement: SplashActivity calls initMultiProcess on "agree", later launches start
 * them here.
 */
public class MApplication extends Application {
    private static MApplication instance;
    /**
     * Whether the list and detail video players play without sound; shared by every player.
     */
    public static boolean isMute = true;

    public static MApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Loads the stored login and splash configuration.
        UserInfoManager.initInstance();
        InterfaceManagement.initInstance();
        // The guide sets IS_FIRST_COME to false, which it shows only after "agree".
        if (!SharedPreferencesHelper.getInstance().getBoolean(ConstantValues.IS_FIRST_COME, true)) {
            initMultiProcess();
        }
    }

    /**
     * Starts the start-up tasks for the process this runs in: the main process gets the SDK tasks,
     * other processes (the push service's) their own, now empty, set.
     */
    public void initMultiProcess() {
        String process = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? Application.getProcessName() : null;
        HsyxTask hsyxTask = new HsyxTask();
        if (process == null || process.equals(getPackageName())) {
            hsyxTask.initOnMainProcess();
        } else if (process.startsWith(getPackageName() + ":")) {
            hsyxTask.initOnPrivateProcess();
        } else {
            hsyxTask.initOnPublicProcess();
        }
    }
}
