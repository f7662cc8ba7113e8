/*
 * Drives image selection from the gallery or the camera, optionally followed by cropping, through
 * one ActivityResultLauncher owned by the calling Activity. choiceFromAlbum and choiceFromCamara
 * check runtime permissions through PermissionUtils. They record the pending step in requestCode
 * and the crop choice in needcrop, then launch the picker or the camera. The Activity must forward
 * each launcher result to onActivityResult, which dispatches on the stored step, may launch
 * CropImageActivity as a further step, and finally hands a file path to a ChoiceImageCallBack.
 * getPath turns a picked Uri into a path, while geturi and saveToSystemGallery are separate
 * helpers for converting Uris and writing bitmaps under ConstantValues.IMAGE_PATH.
 */
package com.drabetro.zswz.widget.photo;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;

import com.drabetro.zswz.MApplication;
import com.drabetro.zswz.R;
import com.drabetro.zswz.model.ConstantValues;
import com.drabetro.zswz.utils.PermissionUtils;
import com.drabetro.zswz.widget.CustomDialog;
import com.drabetro.zswz.widget.permission.CheckPermissionDialog;
import com.drabetro.zswz.widget.permission.PermissionEntity;
import com.drabetro.zswz.widget.photo.util.AbStrUtil;
import com.lanlalix.common.uitls.SingleToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 选择图片
 */
public class ChoiceImageUtil {
    public static final String TAG = "ChoiceImageUtil";
    /**
     * Step tags compared in onActivityResult. The launcher carries no request code, so these
     * values only tell which step the pending result belongs to.
     */
    private static final int PHOTO_PICKED_WITH_DATA = 3021;
    public static final int CAMERA_CROP_DATA = 3022;
    private static final int CAMERA_WITH_DATA = 3023;
    //文件夹
    private File PHOTO_DIR = null;
    //上下文
    Activity activity;
    //当前操作的结果
    private int requestCode;
    //文件
    private File mCurrentPhotoFile;
    //全路径
    String imageDownloadDir;
    /**
     * When true, the next picked or captured image goes through CropImageActivity before it
     * reaches the callback.
     */
    public boolean needcrop = false;

    /**
     * Set in the refusal branch of both permission checks. create() has already shown it, so
     * hidePermissionDialog is the way to close it.
     */
    private CheckPermissionDialog mCheckPermissionDialog;

    public ActivityResultLauncher<Intent> mLauncher;

    /**
     * @param context   上下文
     * @param mLauncher 请求回调
     */
    public ChoiceImageUtil(Activity context, ActivityResultLauncher<Intent> mLauncher) {
        // Resolves and creates the save directory up front. If the path comes back empty, a toast
        // is shown and PHOTO_DIR stays null, which doTakePhoto then passes on as a null parent.
        activity = context;
        this.mLauncher = mLauncher;
        String dir = getImageDownloadDir();
        if (AbStrUtil.isEmpty(dir)) {
            SingleToast.getSingleInstance().showMiddleToast(activity.getString(R.string.choose_photo_no_card));
        } else {
            PHOTO_DIR = new File(dir);
        }

    }

    public void hidePermissionDialog() {
        if (mCheckPermissionDialog != null && mCheckPermissionDialog.isShowing()) {
            mCheckPermissionDialog.dismiss();
        }
    }

    /**
     * 图片文件目录,直接将文件保存到相册
     */
    private String getImageDownloadDir() {
        // Computed once and cached. File.getPath drops the trailing separator added here, so an
        // IMAGE_PATH of /a/pics becomes /a/pics/ and then /a/pics again.
        if (imageDownloadDir == null) {
            imageDownloadDir = ConstantValues.IMAGE_PATH + File.separator;
            File dirFile = new File(imageDownloadDir);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            imageDownloadDir = dirFile.getPath();
        }
        return imageDownloadDir;
    }

    /**
     * 从媒体库选择媒体（图片、视频）
     *
     * @param type     媒体类型（image、video）
     * @param needCrop 是否需要裁剪
     */
    public void choiceFromAlbum(String type, boolean needCrop) {
        // Later steps need the Activity for the permission check, the toasts and the launch.
        if (activity == null) {
            return;
        }
        String[] permissions;
        // Android 13 (TIRAMISU) and later ask for the media read permissions instead of the
        // external storage pair.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        } else {
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        }
        // Set before the permission result arrives, so onActivityResult treats the next result as
        // a gallery pick.
        requestCode = PHOTO_PICKED_WITH_DATA;

        String[] permissionArray = permissions;
        PermissionUtils.checkMorePermissions(activity, permissions, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                // needcrop changes only once permission is held, unlike in choiceFromCamara, which
                // sets it up front.
                needcrop = needCrop;
                try {
                    //打开文件系统下的所有目录
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    // The type argument picks the MIME filter. Any other value, including null,
                    // allows every type.
                    if (TextUtils.equals(type, "image")) {
                        intent.setType("image/*");
                    } else if (TextUtils.equals(type, "video")) {
                        intent.setType("video/*");
                    } else {
                        intent.setType("*/*");
                    }
                    intent.putExtra("resultCode", PHOTO_PICKED_WITH_DATA);
                    mLauncher.launch(intent);
                } catch (ActivityNotFoundException e) {
                    // If no activity can handle the pick intent, a toast is shown instead of a
                    // crash.
                    SingleToast.getSingleInstance().showMiddleToast(activity.getString(R.string.choose_photo_no_photo));
                }
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                // Shows the settings prompt from showFromAlbumDialog, which the camera flow also
                // uses.
                showFromAlbumDialog();
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                // Shows the explanation dialog listing the requested permissions, then requests
                // them again with request code 1.
                mCheckPermissionDialog = new CheckPermissionDialog
                        .Builder(activity)
                        .setEntityList(PermissionEntity.getPermission(permissionArray))
                        .create();
                PermissionUtils.requestMorePermissions(activity, permissionArray, 1);
            }
        });
    }

    //从相册选择图片提示未获取权限
    void showFromAlbumDialog() {
        // Two-button prompt: confirm opens the app's settings page through
        // PermissionUtils.toAppSetting, and cancel only dismisses it.
        new CustomDialog.Builder(activity).setTitle("权限申请")
                .setMessage(activity.getResources().getString(R.string.need_write_tips))
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();

                })
                .setPositiveButton("确定", (dialog, which) -> {
                    PermissionUtils.toAppSetting(activity);
                    dialog.dismiss();

                })
                .create().show();
    }
    /**
     * 拍照选择(权限检测)
     */
    public void choiceFromCamara(boolean needCrop) {
        // Here the step and the crop flag are stored before the permission check, so they stay set
        // even if permission is refused.
        requestCode = CAMERA_WITH_DATA;
        needcrop = needCrop;

        String[] permissions;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        } else {
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,Manifest.permission.CAMERA};
        }

        String[] permissionArray = permissions;
        PermissionUtils.checkMorePermissions(activity, permissions, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                // The photo goes to external storage, so capture is skipped with a toast when
                // storage is not mounted.
                String status = Environment.getExternalStorageState();
                if (status.equals(Environment.MEDIA_MOUNTED)) {//判断是否有SD卡
                    doTakePhoto();
                } else {
                    SingleToast.getSingleInstance().showMiddleToast(activity.getString(R.string.choose_photo_no_available_photo));
                }
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                showFromAlbumDialog();
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                mCheckPermissionDialog = new CheckPermissionDialog
                        .Builder(activity)
                        .setEntityList(PermissionEntity.getPermission(permissionArray))
                        .create();
                PermissionUtils.requestMorePermissions(activity, permissionArray, 1);
            }
        });

    }

    /**
     * 拍照获取图片
     */
    protected void doTakePhoto() {
        try {
            // The file is named by the current millisecond count, for example 123456789.jpg. It is
            // kept in mCurrentPhotoFile because the camera writes to the output Uri, and
            // onActivityResult later reads the path from this field.
            String photoName = System.currentTimeMillis() + ".jpg";
            mCurrentPhotoFile = new File(PHOTO_DIR, photoName);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //如果当前手机API是24或以上会使用FileProvider这种方式适配Android 7.x版本对Uri的适配配置
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The authority is the package name plus .fileprovider, which has to match a
                // FileProvider declared for the app.
                Uri uri = FileProvider.getUriForFile(activity, MApplication.getInstance().getPackageName() + ".fileprovider", mCurrentPhotoFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            } else {
                //否则 还是使用原来的方式不需要改变方式(Uri为file://xxxxx)
                Uri uri = Uri.fromFile(mCurrentPhotoFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            }
            intent.putExtra("resultCode", CAMERA_WITH_DATA);
            mLauncher.launch(intent);
        } catch (Exception e) {
            // Any failure, such as FileProvider rejecting the path or no camera app being found,
            // ends in a toast.
            e.printStackTrace();
            SingleToast.getSingleInstance().showMiddleToast(activity.getString(R.string.choose_photo_no_program));
        }
    }

    /**
     * Must receive every result from mLauncher. Non-OK results return early and leave requestCode
     * unchanged. A crop switches requestCode and relaunches, so one choice can pass through here
     * twice.
     */
    public void onActivityResult(int resultCode, Intent data, ChoiceImageCallBack callBack) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {

            case PHOTO_PICKED_WITH_DATA:
                if (data == null) return;
                // A null or empty path here (a Uri with no path, or no MediaStore row) leads to a
                // toast and no callback.
                String albumPath = getPath(data.getData());

                //如果选到的不是文件系统的文件(非本地图片)
                if (AbStrUtil.isEmpty(albumPath)) {
                    SingleToast.getSingleInstance().showMiddleToast(activity.getString(R.string.choose_photo_no_file_found));
                    break;
                }

                if (needcrop) {
                    Intent intent = new Intent(activity, CropImageActivity.class);
                    intent.putExtra("PATH", albumPath);
                    // Changing the step before the launch makes the crop result dispatch to the
                    // CAMERA_CROP_DATA case.
                    requestCode = CAMERA_CROP_DATA;
                    mLauncher.launch(intent);
                } else {
                    callBack.onChoiceImage(albumPath, false);
                }

                break;

            case CAMERA_CROP_DATA:
                if (data == null) return;
                // CropImageActivity returns the cropped file's path in the PATH extra, and the
                // callback gets it with isCut set to true.
                String picPath = data.getStringExtra("PATH");
                Log.d(TAG, "裁剪后得到的图片的路径是 = " + picPath);
                callBack.onChoiceImage(picPath, true);
                break;
            case CAMERA_WITH_DATA:
                // The result Intent is not read in this case. mCurrentPhotoFile is set only by
                // doTakePhoto, so that call must have run on this same instance.
                Log.d(TAG, "将要进行裁剪的图片的路径是 = " + mCurrentPhotoFile.getPath());
                //由于路径在调用的时候传递了进来 所以返回的时候直接进行赋值就OK了
                // 得到该图片的路径
                String cameraPath = mCurrentPhotoFile.getPath();
                if (needcrop) {
                    Intent intent = new Intent(activity, CropImageActivity.class);
                    intent.putExtra("PATH", cameraPath);
                    requestCode = CAMERA_CROP_DATA;
                    mLauncher.launch(intent);
                } else {
                    callBack.onChoiceImage(cameraPath, false);
                }

                break;
            default:
                break;
        }
    }

    /**
     * 根据相应的Uri  获得 图片的具体路径
     */
    public String getPath(Uri uri) {
        if (AbStrUtil.isEmpty(uri.getAuthority())) {
            if (!AbStrUtil.isEmpty(uri.getPath())) {
                return uri.getPath();
            }
            return null;
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        // managedQuery hands the cursor's lifecycle to the Activity, so it is not closed here. A
        // null cursor or an empty result gives null.
        @SuppressWarnings("deprecation")
        Cursor cursor = activity.managedQuery(uri, projection, null, null, null);
        if (cursor == null || !cursor.moveToFirst()) {
            return null;
        }
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        return cursor.getString(column_index);
    }

    /**
     * 解析file类型的Uri
     * <p>
     * 有些图片用管理器打开后会解析出绝对路径将路径拼接到Uri里面 导致Uri的形式为 file:///mnt/sdcard/...
     * <p>
     * 此方法解析此类Uri 得到content形式的Uri
     */
    public Uri geturi(Intent intent) {
        // Only file: Uris whose type contains image/ are converted; all other Uris are returned
        // unchanged.
        Uri uri = intent.getData();
        String type = intent.getType();
        if (uri.getScheme().equals("file") && (type.contains("image/"))) {
            String path = uri.getEncodedPath();
            if (path != null) {
                // The path is decoded so it can match the stored DATA value; /mnt/sdcard/a%20b.jpg
                // becomes /mnt/sdcard/a b.jpg.
                path = Uri.decode(path);
                ContentResolver cr = activity.getContentResolver();
                StringBuffer buff = new StringBuffer();
                buff.append("(").append(MediaStore.Images.ImageColumns.DATA).append("=")
                        .append("?").append(")");
                // Selects the _ID of images whose DATA equals the path, which is passed as a
                // selection argument rather than built into the query text.
                Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.ImageColumns._ID}, buff.toString(), new String[]{path}, null);
                int index = 0;
                // The loop keeps the last matching ID, and 0 stands for no match, in which case
                // the original file Uri is kept.
                for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                    index = cur.getInt(cur.getColumnIndex(MediaStore.Images.ImageColumns._ID));
                }
                if (index != 0) {
                    Uri uri_temp = Uri.parse("content://media/external/images/media/" + index);
                    if (uri_temp != null) {
                        uri = uri_temp;
                    }
                }
                cur.close();
            }
        }
        return uri;
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 under IMAGE_PATH with a millisecond file name.
     */
    public String saveToSystemGallery(Bitmap bmp) {
        File appDir = new File(ConstantValues.IMAGE_PATH);
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // If compress reports failure, the method returns null, but the stream is closed
            // first, so a partial file may stay on disk. A file that cannot be opened or a write
            // error also gives null.
            boolean saved = bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            if (!saved) {
                return null;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }
}
