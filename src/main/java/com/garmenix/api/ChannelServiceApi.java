/*
 * Declares four Retrofit endpoints for news and video channel lists, with a fetch path and an
 * update path for each kind. Every call posts its map as URL-encoded form fields and returns the
 * unparsed response body wrapped in an RxJava Observable.
 */
package com.garmenix.api;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ChannelServiceApi {

    /**
     * The path has no leading slash, so Retrofit resolves it under the base URL's path.
     */
    @POST("fetch-user-news-channels")
    @FormUrlEncoded
    Observable<ResponseBody> getUserNewChannels(@FieldMap Map<String, String> params);

    @POST("fetch-user-video-channels")
    @FormUrlEncoded
    Observable<ResponseBody> getUserVideoChannels(@FieldMap Map<String, String> params);

    @POST("update-user-news-channels")
    @FormUrlEncoded
    Observable<ResponseBody> updateUserNewChannels(@FieldMap Map<String, String> params);

    @POST("update-user-video-channels")
    @FormUrlEncoded
    Observable<ResponseBody> updateUserVideoChannels(@FieldMap Map<String, String> params);
}
