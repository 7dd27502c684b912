/*
 * Declares four form-encoded POST endpoints: a fetch path and a clear path for user announces, and
 * the same pair for user notices. Every one returns the raw response body in an RxJava Observable.
 */
package com.garmenix.api;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface MessageServiceApi {

    @POST("fetch-user-announces")
    @FormUrlEncoded
    Observable<ResponseBody> getUserAnnounces(@FieldMap Map<String, String> params);

    @POST("fetch-user-notices")
    @FormUrlEncoded
    Observable<ResponseBody> getUserNotices(@FieldMap Map<String, String> params);

    /**
     * Any fields that identify the user must already be in params, because this interface adds
     * none itself.
     */
    @POST("clear-user-announces")
    @FormUrlEncoded
    Observable<ResponseBody> clearUserAnnounces(@FieldMap Map<String, String> params);

    @POST("clear-user-notices")
    @FormUrlEncoded
    Observable<ResponseBody> clearUserNotices(@FieldMap Map<String, String> params);
}
