/*
 * Declares five form-encoded POST endpoints about reading earnings, sharing and friends. Each one
 * sends its params map as form fields and returns the raw response body in an RxJava Observable,
 * which the caller has to parse itself.
 */
package com.garmenix.api;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface GoldServiceApi {

    @POST("user-earn-by-reading")
    @FormUrlEncoded
    Observable<ResponseBody> getGoldsByRead(@FieldMap Map<String, String> params);

    @POST("user-earn-yesterday-by-reading")
    @FormUrlEncoded
    Observable<ResponseBody> getYesterdayGoldByRead(@FieldMap Map<String, String> params);

    /**
     * The method name and the path differ: the request goes to get-user-share-info.
     */
    @POST("get-user-share-info")
    @FormUrlEncoded
    Observable<ResponseBody> getGoldByInviteFriend(@FieldMap Map<String, String> params);

    @POST("get-latest-friends")
    @FormUrlEncoded
    Observable<ResponseBody> getLatestFriends(@FieldMap Map<String, String> params);

    @POST("user-earn-by-desc")
    @FormUrlEncoded
    Observable<ResponseBody> getLatestGoldByFriends(@FieldMap Map<String, String> params);
}
