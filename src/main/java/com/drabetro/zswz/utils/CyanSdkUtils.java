/*
 * Sets up the CyanSdk comment component from InterfaceEntity settings. initChangYan checks the
 * sohu_changyan flag, registers through initCy with the entity's app id and secret, then returns
 * CyanSdk.getInstance for the activity. It returns null when the flag is zero or an exception
 * escapes; initCy prints and swallows CyanException itself.
 */
package com.drabetro.zswz.utils;

import android.app.Activity;
import android.content.Context;

import com.drabetro.zswz.entity.InterfaceEntity;
import com.sohu.cyan.android.sdk.api.Config;
import com.sohu.cyan.android.sdk.api.CyanSdk;
import com.sohu.cyan.android.sdk.exception.CyanException;

public class CyanSdkUtils {

    public static CyanSdk initChangYan(InterfaceEntity interfaceEntity, Activity activity) {
        CyanSdk cyanSdk;
        // Any nonzero flag value enables the component; zero returns null without registering.
        if (isIntBoolean(interfaceEntity.sohu_changyan)) {
            try {
                initCy(activity, interfaceEntity);
                cyanSdk = CyanSdk.getInstance(activity);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
        return cyanSdk;
    }

    /**
     * 初始化
     */
    public static void initCy(Context context, InterfaceEntity interfaceEntity) {
        try {
            Config config = new Config();
            config.comment.showScore = true;//是否显示评论评分
            config.login.SSOLogin = true;//是否开启单点登录
            config.login.SSO_Assets_ICon = "ico31.png";//设置点登录图标
            config.login.SSOLogin = true;//是否开启单点登录
            // Registration runs before getInstance in initChangYan and uses the Config built above
            // with scoring and single sign-on turned on.
            CyanSdk.register(context, interfaceEntity.sohu_changyan_appid,
                    interfaceEntity.sohu_changyan_appsecret, "http://10.2.58.251:8081/login-success.html", config);

        } catch (CyanException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * 状态判断
     */
    public static boolean isIntBoolean(int value) {
        // Maps 0 to false and every other int, negatives included, to true.
        if (value != 0) {
            return true;
        } else {
            return false;
        }
    }
}
