/*
 * Declares eleven form-encoded POST endpoints for assorted client calls: visit logging, client
 * reports, a liveness check, share links, config, upgrade checks, ads and ad clicks, Q&A, feedback
 * and portrait upload. Each one posts its map as form fields and returns the raw response body in
 * an RxJava Observable.
 */
package com.garmenix.api;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface OtherServiceApi {
    @POST("log-visit")
    @FormUrlEncoded
    Observable<ResponseBody> logVisit(@FieldMap Map<String, String> map);

    @POST("sys-report-client")
    @FormUrlEncoded
    Observable<ResponseBody> reportClient(@FieldMap Map<String, String> map);

    @POST("test-alive")
    @FormUrlEncoded
    Observable<ResponseBody> testAlive(@FieldMap Map<String, String> map);

    @POST("get-share-link")
    @FormUrlEncoded
    Observable<ResponseBody> getShareLink(@FieldMap Map<String, String> map);

    @POST("fetch-config")
    @FormUrlEncoded
    Observable<ResponseBody> getConfig(@FieldMap Map<String, String> map);

    /**
     * The method is named checkUpdate, but the path is check-upgrade.
     */
    @POST("check-upgrade")
    @FormUrlEncoded
    Observable<ResponseBody> checkUpdate(@FieldMap Map<String, String> map);

    @POST("fetch-ads")
    @FormUrlEncoded
    Observable<ResponseBody> getAD(@FieldMap Map<String, String> map);

    @POST("ad-click")
    @FormUrlEncoded
    Observable<ResponseBody> recordADClick(@FieldMap Map<String, String> map);

    @POST("fetch-qa")
    @FormUrlEncoded
    Observable<ResponseBody> getQuestion(@FieldMap Map<String, String> map);

    @POST("user-feedback")
    @FormUrlEncoded
    Observable<ResponseBody> feedback(@FieldMap Map<String, String> map);

    /**
     * Form URL encoding carries only string fields, so the portrait must already be encoded as
     * text in the map.
     */
    @POST("upload-portrait")
    @FormUrlEncoded
    Observable<ResponseBody> uploadPortrait(@FieldMap Map<String, String> map);
}
