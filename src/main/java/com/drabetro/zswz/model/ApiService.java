package com.drabetro.zswz.model;

import com.lanlalix.common.bean.ResponseBean;
import com.lanlalix.common.bean.ResponseBeanState;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The Retrofit service behind AppModel. Every call names its whole URL; GET parameters are added
 * to the URL's own query, POST parameters go in a form body.
 */
public interface ApiService {
    @GET
    Observable<ResponseBean> sendGet(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<ResponseBeanState> sendGetState(@Url String url, @QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Observable<ResponseBean> sendPost(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<ResponseBeanState> sendPostState(@Url String url, @FieldMap Map<String, String> params);

    @Multipart
    @POST
    Observable<ResponseBean> upload(@Url String url, @Part MultipartBody.Part file);
}
