/*
 * Maps Android permission names to display entries for the permission explanation dialog. Each
 * entry holds a title, a usage message and a note on what the user loses by refusing.
 */
package com.drabetro.zswz.widget.permission;

import android.Manifest;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class PermissionEntity {
    public int logo;
    public String title;
    public String message;
    public String tipsContent;
    public boolean hasPermission;

    /**
     * Walks the array in order and appends one entry per recognised permission, so the result
     * follows the input order. Names such as READ_EXTERNAL_STORAGE or READ_MEDIA_VIDEO add
     * nothing, and an empty array gives an empty list. For example, {WRITE_EXTERNAL_STORAGE,
     * READ_EXTERNAL_STORAGE, CAMERA} yields two entries: storage, then camera.
     */
    public static List<PermissionEntity> getPermission(String[] permissions) {
        List<PermissionEntity> entityList = new ArrayList<>();
        for (String permission : permissions) {
            if (TextUtils.equals(permission, Manifest.permission.RECORD_AUDIO)) {
                PermissionEntity entity = new PermissionEntity();
                entity.title = "录音功能";
                entity.message = "通过手机和耳机的麦克 用于录音、语音检索等场景";
                entity.tipsContent = "若您拒绝授与上述权限，将无法使用语音搜索等功能";
                entityList.add(entity);
            }

            if (TextUtils.equals(permission, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    || TextUtils.equals(permission, Manifest.permission.READ_MEDIA_IMAGES)) {
                PermissionEntity entity = new PermissionEntity();
                entity.title = "内存读，写";
                entity.message = "用于APP写人/下载/保存/读取图片、文件等信息";
                entity.tipsContent = "若您拒绝授予上述权限，将无法上传图片与视频,更新应用";
                entityList.add(entity);
            }

            if (TextUtils.equals(permission, Manifest.permission.CAMERA)) {
                PermissionEntity entity = new PermissionEntity();
                entity.title = "访问摄像头";
                entity.message = "用于拍照、录制视频、扫一扫AR识别等场景";
                entity.tipsContent = "若您拒绝授予上述权限，将无法上传图片与视频";
                entityList.add(entity);
            }
        }
        return entityList;
    }

}
