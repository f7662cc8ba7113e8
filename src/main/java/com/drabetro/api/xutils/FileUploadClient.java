/*
 * Builds the request parameters for two multipart uploads: a generic file tagged with a type and
 * an identifier, and a member's avatar image. Each method fills an xutils RequestParams with query
 * and body parts and then creates an HttpUtils instance. The two nested callback interfaces define
 * the outcomes: a parsed entity on success, total and current counts with a message while loading,
 * and a bare failure.
 */
package com.drabetro.api.xutils;

import com.drabetro.model.two.FileEntity;
import com.drabetro.model.two.ThumbEntity;
import com.xutils.HttpUtils;
import com.xutils.http.RequestParams;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class FileUploadClient {
    
    public static void uploadJsSdkFile(String type, String identifier, String filePath, final RequestFileUploadCallBack requestCallBack) {
        RequestParams uploadParams = new RequestParams();
        // Fixed module selector sent with every generic file upload, alongside the caller's type
        // and identifier.
        uploadParams.addQueryStringParameter("modules", "common:1");
        uploadParams.addQueryStringParameter("file_type", type);
        uploadParams.addQueryStringParameter("file_identifier", identifier);
        // The path is wrapped in a File as given; whether it exists is not checked here.
        uploadParams.addBodyParameter("file", new File(filePath));
        HttpUtils httpUtils = new HttpUtils();
    }


    /**
     * 更新用户头像
     *
     * @param memberid 用户ID
     * @param imgPath  图片地址
     */
    public static void uploadAccountThumb(String memberid, String imgPath, final RequestThumbUploadCallBack requestCallBack) {

        RequestParams params = new RequestParams();

        long timestamp = System.currentTimeMillis();
        // The HashMap copy constructor copies the sign map, so adding memberid leaves the map
        // inside params unchanged.
        Map<String, String> map = new HashMap<String, String>(params.getSignMap());
        map.put("memberid", memberid);
        // The timestamp goes in the query string as milliseconds since the epoch.
        params.addQueryStringParameter("time", timestamp + "");
        params.addBodyParameter("thumb", new File(imgPath));
        params.addBodyParameter("memberid", memberid);

        HttpUtils httpUtils = new HttpUtils();

    }

    public interface RequestThumbUploadCallBack {
        public void onSuccess(ThumbEntity result);

        public void onLoading(long total, long current, boolean isUploading,
                              String progressMsg);

        public void onFail();
    }

    public interface RequestFileUploadCallBack {
        public void onSuccess(FileEntity result);

        public void onLoading(long total, long current, boolean isUploading,
                              String progressMsg);

        public void onFail();
    }

}
