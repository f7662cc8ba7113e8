package com.drabetro.zswz.model;

import com.lanlalix.common.bean.ResponseBean;
import com.lanlalix.common.bean.ResponseBeanState;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The requests of the presenters. Each runs on the io scheduler and delivers on the main thread;
 * a failed or unreadable reply arrives as an error (AbSubscriber.OnFail), a reply with
 * state false as a normal result.
 */
public class AppModel {
    /** Form field of the file in uploadPic. */
    public static final String UPLOAD_FIELD = "file";
    /** The shake (摇一摇) entry on the lottery host. */
    static final String YAOYIYAO_URL = "http://lottery.example/index.php?g=Wap&m=Lotteryapp&a=indexapp";

    private final ApiService api = RetrofitManager.getSingleton().Apiservice();

    /** The CMS API: getBaseUrl() + "/mobile/index.php". */
    static String apiUrl() {
        return GlobalConfig.getBaseUrl() + "/mobile/index.php";
    }

    /** The params without those whose value is null (e.g. the userid of a logged-out user): they are not sent. */
    private static <V> Map<String, V> sent(Map<String, ? extends V> params) {
        Map<String, V> map = new HashMap<>();
        for (Map.Entry<String, ? extends V> e : params.entrySet()) {
            if (e.getValue() != null) map.put(e.getKey(), e.getValue());
        }
        return map;
    }

    private static <T> Observable<T> onIo(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** GET of the CMS API; the params (app/controller/action included) form the query. */
    public Observable<ResponseBean> generalReq(Map<String, String> params) {
        return onIo(api.sendGet(apiUrl(), AppModel.<Object>sent(params)));
    }

    /** POST of the CMS API; query is "?app=mobile&controller=X&action=Y", params the form body. */
    public Observable<ResponseBean> generalPostReq(String query, Map<String, String> params) {
        return onIo(api.sendPost(apiUrl() + query, AppModel.<String>sent(params)));
    }

    /** generalPostReq whose reply has a string state code. */
    public Observable<ResponseBeanState> generalPostStateReq(String query, Map<String, String> params) {
        return onIo(api.sendPostState(apiUrl() + query, AppModel.<String>sent(params)));
    }

    public Observable<ResponseBean> getSplash(Map<String, String> params) {
        return generalReq(params);
    }

    /** The static configuration read at first launch. */
    public Observable<ResponseBeanState> getStaticFileJsonStr() {
        return onIo(api.sendGetState(apiUrl() + "?app=mobile&controller=index&action=staticfile", new HashMap<String, Object>()));
    }

    /** GET of an absolute URL; params are added to its query. */
    public Observable<ResponseBean> customUrlGet(String url, Map<String, String> params) {
        return onIo(api.sendGet(url, AppModel.<Object>sent(params)));
    }

    /** POST of an absolute URL (partner hosts); params are the form body. */
    public Observable<ResponseBean> customUrlList(String url, Map<String, String> params) {
        return onIo(api.sendPost(url, AppModel.<String>sent(params)));
    }

    /** The floating news-tip (爆料) entry of the home screen. */
    public Observable<ResponseBeanState> getQuotation(Map<String, String> params) {
        return generalPostStateReq("?app=mobile&controller=newcontent&action=getQuotation", params);
    }

    /** The shake entry of the home screen: the same request as the shake screen's. */
    public Observable<ResponseBean> getYaoYiYaoInfo(Map<String, String> params) {
        return customUrlList(YAOYIYAO_URL, params);
    }

    /** The user's points (金币) on the Me tab. */
    public Observable<ResponseBean> userScore(Map<String, String> params) {
        return generalPostReq("?app=mobile&controller=member&action=score", params);
    }

    /** Multipart upload of a local file to the CMS API (query as in generalPostReq). */
    public Observable<ResponseBean> uploadPic(String query, String filePath) {
        File file = new File(filePath);
        MultipartBody.Part part = MultipartBody.Part.createFormData(UPLOAD_FIELD, file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
        return onIo(api.upload(apiUrl() + query, part));
    }
}
