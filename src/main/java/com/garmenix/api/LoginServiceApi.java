/*
 * Declares seven form-encoded POST endpoints for password login, registration, SMS code requests
 * and the reset-password and change-password steps. Each one takes its form fields from the given
 * map and returns the raw response body in an RxJava Observable for the caller to parse.
 */
package com.garmenix.api;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface LoginServiceApi {

    @POST("user-login-by-pwd")
    @FormUrlEncoded
    Observable<ResponseBody> loginByPwd(@FieldMap Map<String, String> map);

    @POST("user-reg")
    @FormUrlEncoded
    Observable<ResponseBody> register(@FieldMap Map<String, String> map);

    @POST("sms-send-reg-code")
    @FormUrlEncoded
    Observable<ResponseBody> getSmsRegCode(@FieldMap Map<String, String> params);

    @POST("sms-send-reset-password-code")
    @FormUrlEncoded
    Observable<ResponseBody> getForgetPwdCode(@FieldMap Map<String, String> map);

    /**
     * Nothing in this interface ties the reset steps together, so callers set the order of the
     * code request, the code check and the reset.
     */
    @POST("want-to-reset-password")
    @FormUrlEncoded
    Observable<ResponseBody> checkForgetPwdCode(@FieldMap Map<String, String> map);

    @POST("reset-password")
    @FormUrlEncoded
    Observable<ResponseBody> resetForgetPwd(@FieldMap Map<String, String> map);

    @POST("change-password")
    @FormUrlEncoded
    Observable<ResponseBody> changePassword(@FieldMap Map<String, String> map);
}
