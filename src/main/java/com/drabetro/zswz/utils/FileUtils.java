/*
 * Groups file and image helpers: checking external storage and building paths under its zswz
 * folder, downloading and decoding bitmaps, writing streams and resources to files, checking image
 * headers, sampling large images down, measuring sizes, and resolving MediaStore paths and
 * thumbnails. Several methods catch and print I/O errors and report failure through null, "",
 * false or a status string instead of throwing. compressPicToBitmap runs
 * RegularUtils.isNiceFileName and checkImageRight before it decodes, and floatTwo uses getFileSize
 * for directories.
 */
package com.drabetro.zswz.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.MediaStore.Images;
import android.text.TextUtils;
import android.util.Log;

import com.drabetro.zswz.model.ConstantValues;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class FileUtils {
    /**
     * 判断sdcard是否存在
     */
    public static boolean isHasSdcard() {
        String state = Environment.getExternalStorageState();
        // Only the fully mounted state counts; read-only media gives false.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    /**
     * Blocking network call on the calling thread: opens an HttpURLConnection and decodes the body
     * with BitmapFactory, returning null for a malformed URL, an I/O error or undecodable data;
     * the finally block disconnects in every case.
     */
    public static Bitmap returnBitMap(String url) {
        URL myFileUrl = null;
        Bitmap bitmap = null;

        try {
            myFileUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) myFileUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            // try-with-resources closes the stream before the finally block disconnects the
            // connection.
            try (InputStream is = conn.getInputStream()) {
                bitmap = BitmapFactory.decodeStream(is);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }

        return bitmap;
    }

    /**
     * 获取SD path
     */
    public static String getSDPath() {
        // Returns the storage root plus "/zswz/" with a trailing slash, so a file name can be
        // appended directly; "" means storage is not mounted.
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();//获取根目录
            return sdDir.toString() + "/zswz/";
        }
        return "";
    }

    /**
     * 得到文件保存路径url
     */
    public static String saveFilePath(String fileName) throws FileNotFoundException {
        // When storage is not mounted, "" is returned and no folder is created.
        if (TextUtils.isEmpty(getSDPath())) {
            return "";
        }
        File volumeFile = new File(getSDPath());
        if (!volumeFile.exists()) {
            volumeFile.mkdirs();
        }
        return getSDPath() + fileName;
    }

    public Intent getFileIntent(File file) {
        // Builds a VIEW intent for the file using a file Uri and the type from getMIMEType;
        // FLAG_ACTIVITY_NEW_TASK lets it be started from a non-activity context.
        Uri uri = Uri.fromFile(file);
        String type = getMIMEType(file);
        Log.i("tag", "type=" + type);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 设置intent的data和Type属性。
        intent.setDataAndType(uri, type);
        return intent;

    }

    /**
     * Copies the stream in 2048-byte chunks to fileUrl, resolved against the external storage
     * root; nothing happens when storage is not mounted. The input stream is not closed here, so
     * it stays with the caller.
     */
    public static void writeToSDCard(String fileUrl, InputStream is) {
        if (isHasSdcard()) {
            File sdcardDir = Environment.getExternalStorageDirectory();
            File file = new File(sdcardDir, fileUrl);//新建一个文件
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                byte[] b = new byte[2048];
                int j = 0;
                while ((j = is.read(b)) != -1) {
                    fos.write(b, 0, j);//写到本地
                }

                fos.flush();
                // The stream is closed here and again in finally; closing a FileOutputStream a
                // second time has no effect.
                fos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public static String getMIMEType(File f) {
        String type = "";
        String fName = f.getName();
    /* 取得扩展名 */
        String end = fName.substring(fName.lastIndexOf(".") + 1, fName.length()).toLowerCase();

        if (end.equals("pdf")) {
            type = "application/pdf";
        } else if (end.equals("m4a") || end.equals("mp3") || end.equals("mid") ||
                end.equals("xmf") || end.equals("ogg") || end.equals("wav")) {
            type = "audio/*";
        } else if (end.equals("3gp") || end.equals("mp4")) {
            type = "video/*";
        } else if (end.equals("jpg") || end.equals("gif") || end.equals("png") ||
                end.equals("jpeg") || end.equals("bmp")) {
            type = "image/*";
        } else if (end.equals("apk")) {
            type = "application/vnd.android.package-archive";
        } else {
            type = "*/*";
        }
        return type;
    }

    /**
     * Copies a raw resource to IMAGE_PATH/logo.png, overwriting it on every call. Returns the
     * absolute path, or "" on any failure.
     */
    public static String copyImage2Data(Integer drawId, Activity activity) {
        //复制文件
        InputStream open = null;
        FileOutputStream outputStream = null;
        try {
            File file;
            byte[] buffer;
            int len;

            // The folder is created before logo.png is opened, since FileOutputStream cannot
            // create missing parent folders.
            File imageFile = new File(ConstantValues.IMAGE_PATH);
            if (!imageFile.exists()) {
                imageFile.mkdirs();
            }
            file = new File(imageFile, "logo.png");
            open = activity.getResources().openRawResource(drawId);
            outputStream = new FileOutputStream(file);
            // The loop stops when read returns 0 or -1.
            buffer = new byte[8192];
            //读取open输入流内容放入buffer中
            while ((len = open.read(buffer)) > 0) {
                //将buffer中的内容写入到outputStream输出流
                outputStream.write(buffer, 0, len);
            }
            //关闭输出流和输入流
            outputStream.close();
            // The path is returned only after the finally block below has run its second close
            // calls.
            open.close();
            return file.getAbsolutePath();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (open != null) {
                try {
                    open.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }

    /**
     * 判断是否是图片
     */

    public static boolean checkImageRight(String filePath) {
        boolean isPicture = false;
        InputStream is = null;
        try {
            is = new FileInputStream(filePath);
            // Only the first two bytes are read; a one-byte file leaves the second slot at 0.
            byte b[] = new byte[2];
            String fileCode = "";
            // An empty file returns -1 here and the result stays false.
            if ((is.read(b)) != -1) {
                for (int i = 0; i < b.length; i++) {
                    // Each byte becomes unsigned and its decimal text is appended, e.g. bytes 0x12
                    // and 0x34 give "18" + "52", parsed as 1852.
                    int a = b[i] & 0XFF;//byte与0xFF进行与运算，可以获得byte的无符号值
                    fileCode += Integer.toString(a);
                }
                int fileI = Integer.parseInt(fileCode);

                // Only the codes in the branches that set true give a picture; every code not
                // listed also stays false.
                if (fileI == 7173 || fileI == 6677) {//bmp
                    isPicture = true;
                } else if (fileI == 7790 || fileI == 8297) {//exe DLL
                    isPicture = false;
                } else if (fileI == 8075) {//zip,jar,jar
                    isPicture = false;
                } else if (fileI == 7784) {  //mid
                    isPicture = false;
                } else if (fileI == 13780) {  //png
                    isPicture = true;
                } else if (fileI == 255216) {//jpeg jpg
                    isPicture = true;
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return isPicture;
    }

    /**
     * Writes bmp as JPEG at quality 100 to zswz/home/fileName under external storage and returns a
     * status message, not a bare path. It throws FileNotFoundException when the output file cannot
     * be opened.
     */
    public static String saveImage(String fileName, Bitmap bmp) throws FileNotFoundException {
        File appDir = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            appDir = Environment.getExternalStorageDirectory();
        }
        File file = new File(appDir + "/zswz/home/");
        if (!file.exists()) {
            file.mkdirs();
        }
        String path = appDir + "/zswz/home/" + fileName;
        File file_temp = new File(path);
        // An existing file is never overwritten; the returned message carries its path.
        if (file_temp.exists()) {
            return "文件已经存在" + file_temp.getAbsolutePath();
        }

        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file_temp));
        boolean flag = bmp.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        try {
            bos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (flag) {
            return "保存成功：" + file_temp.getAbsolutePath();
        } else {
            return "保存失败";
        }
    }

    public static Bitmap compressPicToBitmap(File imageFile) {

        // Two checks come before any decoding, the file-name check and the header check below; if
        // either fails, null is returned.
        if (!RegularUtils.isNiceFileName(imageFile.getAbsolutePath())) {
            return null;
        }

        Bitmap bitmap = null;
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight and allocates no pixels.
        newOpts.inJustDecodeBounds = true;
        if (!checkImageRight(imageFile.getPath())) {
            return null;
        }
        BitmapFactory.decodeFile(imageFile.getPath(), newOpts);
        int scale = 0;
        // 若解码失败，则以更大的采样率重试
        while (true) {
            // scale grows until both dimensions shifted right by it are at most 1024, then
            // inSampleSize = 2^scale; e.g. 3000x2000 needs scale 2 (750x500), so inSampleSize is
            // 4.
            if (newOpts.outWidth >> scale <= 1024
                    && newOpts.outHeight >> scale <= 1024) {
                newOpts.inSampleSize = (int) Math.pow(2.0, scale);
                newOpts.inJustDecodeBounds = false;
                bitmap = null;
                try {
                    bitmap = BitmapFactory.decodeFile(imageFile.getPath(), newOpts);
                } catch (Exception e) {

                }
                // A null decode moves on to the next scale and a larger sample size, until both
                // shifted dimensions are 1 or less; then null is returned.
                if (bitmap != null || ((newOpts.outWidth >> scale) <= 1 && (newOpts.outHeight >> scale) <= 1)) {
                    return bitmap;
                }
            }
            scale++;
        }
    }

    /**
     * 保留小数
     */
    public static float floatTwo(String filePath) {
        // Gives a size in megabytes rounded half-up to one decimal place: a directory is summed
        // through getFileSize, a file uses its length.
        float fileSize = 0.0f;
        float fileByteNumber = .0f;
        File file = new File(filePath);
        if (file.isDirectory()) {
            try {
                File f = new File(filePath);
                fileSize = getFileSize(f);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            fileSize = (float) file.length();
        }
        // e.g. 1,572,864 bytes / 1024 / 1024 = 1.5; a missing file has length 0 and gives 0.0.
        fileByteNumber = fileSize / 1024 / 1024;
        BigDecimal bd = new BigDecimal(fileByteNumber);
        fileByteNumber = bd.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        return fileByteNumber;

    }

    /**
     * 文件大小
     */
    public static float getFileSize(File dir) throws Exception {
        // Recursively adds the byte lengths of every file below dir; listFiles returns null for a
        // non-directory or an unreadable one, which counts as 0.
        float size = 0.0f;
        File[] children = dir.listFiles();//返回一个抽象路径名数组
        if (children == null) {
            return size;
        }
        int length = children.length;
        //循环中把文件大小相加
        for (int i = 0; i < length; i++) {
            if (children[i].isDirectory()) {
                size += getFileSize(children[i]);//递归调用继续统计,如果有子目录，则继续递归调用这个函数

            } else {
                size += children[i].length();//如果是文件则进行文件大小的叠加
            }
        }
        return size;
    }

    /**
     * 根据图片的uri获取手机的绝对路径
     */
    public static String getPath(Uri imageUri, Activity activity) {
        // Expects a document Uri whose id looks like "type:id"; the part after the colon is
        // matched against _ID in external images to read the DATA column. It returns "" when the
        // query gives no cursor or no row.
        String documentId = DocumentsContract.getDocumentId(imageUri);
        String id = documentId.split(":")[1];
        String[] projection = {MediaStore.Images.Media.DATA};
        String selection = MediaStore.Images.Media._ID + "=?";
        String[] selectionArgs = {id};

        Cursor c = activity.getContentResolver().
                query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null);
        if (c == null) {
            return "";
        }
        int columnIndex = c.getColumnIndex(projection[0]);
        String filePath = "";

        if (c.moveToFirst()) {
            filePath = c.getString(columnIndex);
        }
        c.close();
        return filePath;
    }

    /**
     * 获取指定文件的缩略图
     *
     * @param filePath 文件完整的路径
     */
    public static Bitmap getThumb(Activity act, String filePath) {
        // Uses two queries: the first finds the image _ID by its DATA path, the second finds the
        // thumbnail row with that IMAGE_ID. The thumbnail file is then decoded and scaled to
        // 120x120 whatever its aspect ratio.
        ContentResolver cr = act.getContentResolver();
        //得到文件相应的ID
        String[] projection = {Images.Thumbnails._ID};
        String selection = Images.Media.DATA + "=?";
        Cursor cursor = cr.query(Images.Media.EXTERNAL_CONTENT_URI, projection, selection, new String[]{filePath}, null);
        int image_id = 0;
        if (cursor.moveToFirst()) {
            image_id = cursor.getInt(cursor.getColumnIndex(Images.Media._ID));
        }
        cursor.close();
        // An id below 1 means no row matched the path.
        if (image_id < 1) {
            return null;
        }

        String[] thumbColumns = {Images.Thumbnails._ID, Images.Thumbnails.IMAGE_ID,
                Images.Thumbnails.DATA};
        String thumbSelection = Images.Thumbnails.IMAGE_ID + "=" + image_id;
        cursor = cr.query(Images.Thumbnails.EXTERNAL_CONTENT_URI,
                thumbColumns, thumbSelection, null, null);
        String path = null;
        if (cursor.moveToFirst()) {
            path = cursor.getString(cursor.getColumnIndex(Images.Thumbnails.DATA));
        }
        cursor.close();
        if (path == null || TextUtils.equals(path.trim(), "")) {
            return null;
        }
        Bitmap bmp = BitmapFactory.decodeFile(path);
        if (bmp == null) {
            return null;
        }
        int newWidth = 120;
        int newHeight = 120;
        Bitmap scaledBmp = Bitmap.createScaledBitmap(bmp, newWidth, newHeight, true);
        // The source bitmap is recycled only below ICE_CREAM_SANDWICH; on newer releases it is
        // left to garbage collection.
        if (Integer.parseInt(Build.VERSION.SDK) < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            bmp.recycle();
        }
        return scaledBmp;
    }

    /**
     * 判断视频格式
     *
     * @param path
     * @return true:是正确的视频格式,false:不是正确的视频格式
     */
    public static boolean getVideoFormat(String path) {

        // The suffix check ignores case; only .mp4 and .mov pass, and a null or empty path is
        // false.
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        if (path.toLowerCase().endsWith(".mp4")) {
            return true;
        } else if (path.toLowerCase().endsWith(".mov")) {
            return true;
        }
        return false;
    }
}
