/*
 * Declares eight form-encoded POST endpoints for reading a user's home and edit info, and for
 * setting nick, sex, birth, education, career and an invite code. Each one sends its map as form
 * fields and returns the unparsed response body in an RxJava Observable.
 */
package com.garmenix.api;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface UserServiceApi {

    @POST("user-home")
    @FormUrlEncoded
    Observable<ResponseBody> getUserInfo(@FieldMap Map<String, String> map);

    @POST("get-user-info")
    @FormUrlEncoded
    Observable<ResponseBody> getUserEditInfo(@FieldMap Map<String, String> map);

    @POST("set-nick")
    @FormUrlEncoded
    Observable<ResponseBody> setNick(@FieldMap Map<String, String> map);

    @POST("set-sex")
    @FormUrlEncoded
    Observable<ResponseBody> setSex(@FieldMap Map<String, String> map);

    /**
     * The map carries the birth value as a plain string, so its format is left to the caller and
     * the server.
     */
    @POST("set-birth")
    @FormUrlEncoded
    Observable<ResponseBody> setBirth(@FieldMap Map<String, String> map);

    @POST("set-edu")
    @FormUrlEncoded
    Observable<ResponseBody> setEdu(@FieldMap Map<String, String> map);

    /**
     * The method is named setCareers, but the path is set-career.
     */
    @POST("set-career")
    @FormUrlEncoded
    Observable<ResponseBody> setCareers(@FieldMap Map<String, String> map);

    /**
     * The method inputInviteCode posts to input-teacher.
     */
    @POST("input-teacher")
    @FormUrlEncoded
    Observable<ResponseBody> inputInviteCode(@FieldMap Map<String, String> map);
}
