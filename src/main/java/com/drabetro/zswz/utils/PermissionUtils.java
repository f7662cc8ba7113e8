package com.drabetro.zswz.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限。context 传 Activity（或 Fragment 的 getActivity()/getContext()）。
 */
public class PermissionUtils {

    public interface PermissionCheckCallBack {
        /** 已全部授权 */
        void onHasPermission();

        /** 用户拒绝过（还能再弹系统授权框） */
        void onUserHasAlreadyTurnedDown(String... permission);

        /** 从未申请过，或用户选了“不再询问” */
        void onUserHasAlreadyTurnedDownAndDontAsk(String... permission);
    }

    public static void requestMorePermissions(Context context, String[] permissions, int requestCode) {
        String[] denied = getDeniedPermissions(context, permissions);
        if (denied.length > 0) {
            ActivityCompat.requestPermissions((Activity) context, denied, requestCode);
        }
    }

    /**
     * 只检查不申请：全部已授权回调 onHasPermission，否则按能否再弹授权框回调另外两个方法
     */
    public static void checkMorePermissions(Context context, String[] permissions, PermissionCheckCallBack callBack) {
        String[] denied = getDeniedPermissions(context, permissions);
        if (denied.length == 0) {
            callBack.onHasPermission();
        } else if (shouldShowRationale(context, denied)) {
            callBack.onUserHasAlreadyTurnedDown(denied);
        } else {
            callBack.onUserHasAlreadyTurnedDownAndDontAsk(denied);
        }
    }

    /**
     * 全部已授权回调 onHasPermission，否则直接申请未授权的那些
     */
    public static void checkAndRequestMorePermissions(Context context, String[] permissions, int requestCode, PermissionCheckCallBack callBack) {
        String[] denied = getDeniedPermissions(context, permissions);
        if (denied.length == 0) {
            callBack.onHasPermission();
        } else {
            ActivityCompat.requestPermissions((Activity) context, denied, requestCode);
        }
    }

    /**
     * 在 onRequestPermissionsResult 之后判断申请结果
     */
    public static void onRequestMorePermissionsResult(Context context, String[] permissions, PermissionCheckCallBack callBack) {
        checkMorePermissions(context, permissions, callBack);
    }

    /**
     * 打开本应用的系统设置页，让用户手动授权
     */
    public static void toAppSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static String[] getDeniedPermissions(Context context, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied.toArray(new String[0]);
    }

    private static boolean shouldShowRationale(Context context, String[] permissions) {
        if (!(context instanceof Activity)) {
            return false;
        }
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
                return true;
            }
        }
        return false;
    }
}
