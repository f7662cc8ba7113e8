/*
 * Keeps one static InterfaceEntity as the app's interface configuration and mirrors it as JSON in
 * shared preferences under INTERFACE_INFO. initInstance creates the singleton and posts a message
 * whose handler reloads the entity from storage. updateInterface and setAppMenus replace the
 * entity and persist it, and readers fall back to default menus or a fresh entity when nothing is
 * stored.
 */
package com.drabetro.zswz.service;

import android.text.TextUtils;

import com.drabetro.zswz.entity.AppMenu;
import com.drabetro.zswz.entity.InterfaceEntity;
import com.lanlalix.common.helper.WeakHandler;
import com.lanlalix.common.uitls.GsonUtils;
import com.lanlalix.common.uitls.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.List;

public class InterfaceManagement {
    private static final String INTERFACE_INFO = "INTERFACE_INFO";
    private static InterfaceManagement instance;
    /**
     * Starts as an empty entity, so readers work before the stored copy has been loaded.
     */
    private static InterfaceEntity interfaceEntity = new InterfaceEntity();

    private static WeakHandler handler = new WeakHandler(message -> {
        setLocalInterface();
        return false;
    });

    private InterfaceManagement() {
    }

    /**
     * Returns null until initInstance has been called.
     */
    public static synchronized InterfaceManagement getInstance() {
        return instance;
    }

    public static void initInstance() {
        if (instance == null) {
            instance = new InterfaceManagement();
        }
        // The message is sent on every call, even when the instance already exists, so each call
        // reloads from preferences.
        handler.sendEmptyMessage(0);
    }

    private static void setLocalInterface() {
        String mInterfaceInfo = SharedPreferencesHelper.getInstance().getString(INTERFACE_INFO, "");
        if (!TextUtils.isEmpty(mInterfaceInfo)) {
            interfaceEntity = GsonUtils.getInstance().fromJson(mInterfaceInfo, InterfaceEntity.class);
        }
    }

    public static synchronized void updateInterface(final InterfaceEntity interfaceEntity) {
        // A null argument is ignored, which leaves both memory and storage unchanged.
        if (interfaceEntity != null) {
            InterfaceManagement.interfaceEntity = interfaceEntity;
            String interfaceInfo = GsonUtils.getInstance().toJson(interfaceEntity);
            SharedPreferencesHelper.getInstance().put(INTERFACE_INFO, interfaceInfo);
        }
    }

    public static List<AppMenu> getAppMenus() {
        // Without stored menus, a new list of four default tabs is returned on each call and
        // nothing is saved.
        if (interfaceEntity.appMenus == null) {
            List<AppMenu> appMenus = new ArrayList<>();
            appMenus.add(new AppMenu("首页", "app:news", 0, 2));
            appMenus.add(new AppMenu("就直播", "app:zhibo", 1, 1));
            appMenus.add(new AppMenu("有用", "app:youyong", 3, 1));
            appMenus.add(new AppMenu("我的", "app:me", 4, 2));
            return appMenus;
        }

        return interfaceEntity.appMenus;
    }

    public static void setAppMenus(List<AppMenu> appMenus) {
        // A null or empty list is replaced by four default tabs, and the chosen list becomes part
        // of the entity and is saved through updateInterface.
        if (appMenus == null || appMenus.size() == 0) {
            appMenus = new ArrayList<>();
            appMenus.add(new AppMenu("首页", "app:news", 0, 2));
            appMenus.add(new AppMenu("就直播", "app:zhibo", 1, 1));
            appMenus.add(new AppMenu("有用", "app:youyong", 3, 2));
            appMenus.add(new AppMenu("我的", "app:me", 4, 1));
        }
        interfaceEntity.appMenus = appMenus;
        updateInterface(interfaceEntity);
    }

    public static synchronized InterfaceEntity getInterfaceEntity() {
        // Stored JSON is read only when the field is null; an empty string or a parse failure
        // yields a new entity that is not kept.
        if (interfaceEntity != null) {
            return interfaceEntity;
        }
        String interfaceInfo = SharedPreferencesHelper.getInstance().getString(INTERFACE_INFO, "");
        if (!TextUtils.isEmpty(interfaceInfo)) {
            try {
                interfaceEntity = GsonUtils.getInstance().fromJson(interfaceInfo, InterfaceEntity.class);
                return interfaceEntity;
            } catch (Exception e) {
                return new InterfaceEntity();
            }
        }
        return new InterfaceEntity();
    }
}
